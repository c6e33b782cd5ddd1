/*
 * Lists the detail rows of one bill. The price is bound at once. The item's name is filled in
 * later by a coroutine on the owner's lifecycleScope, which calls
 * MaterialRepositoryImpl.get_print_m_name on the IO dispatcher. Each bind starts its own lookup,
 * and a result is dropped if its row has been rebound in the meantime.
 */
package com.zalteria.alraskon.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.Tbill_detlis

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The rows of one bill: the print item's name (looked up in the stored print items) and its price.
 */
class BillDetailsAdapter(
    private val details: List<Tbill_detlis>,
    private val lifecycleOwner: LifecycleOwner,
    private val materialRepository: MaterialRepositoryImpl
) : RecyclerView.Adapter<BillDetailsAdapter.DetailViewHolder>() {

    class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemName: TextView = itemView.findViewById(R.id.itemNameText)
        val itemPrice: TextView = itemView.findViewById(R.id.itemPriceText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bill_detail, parent, false)
        return DetailViewHolder(view)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val detail = details[position]
        // Shows the stored price as it is, followed by a fixed suffix.
        holder.itemPrice.text = "${detail.m_price} ل.س"
        // Cleared first so a recycled row does not show the previous detail's name while the new
        // lookup runs.
        holder.itemName.text = ""
        lifecycleOwner.lifecycleScope.launch {
            val name = try {
                // Runs off the main thread; a null m_id is looked up as 0. Coming back from
                // withContext, the result is applied on the scope's main dispatcher.
                withContext(Dispatchers.IO) { materialRepository.get_print_m_name(detail.m_id ?: 0) }
            } catch (e: Exception) {
                // An item no longer in the print list shows its number.
                "#${detail.m_id}"
            }
            // By the time the lookup returns, the holder may have been recycled for another row.
            // For example, a holder bound at 3 and then rebound at 7 drops the name from the first
            // lookup.
            if (holder.bindingAdapterPosition == position) holder.itemName.text = name
        }
    }

    override fun getItemCount(): Int = details.size
}
