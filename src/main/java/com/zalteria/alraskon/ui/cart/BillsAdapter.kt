/*
 * Shows a list of bills, each row with its number, total, recipient details, a colored status
 * label and an expandable panel of line items. onBindViewHolder fills the text and wires the edit
 * and delete buttons, then hands off to the holder's bind as its last step. The edit and delete
 * buttons post EventBus events only for pending bills and post a toast event otherwise. bind reads
 * the shared expandedPositions set. Tapping the icon flips that set and rebinds the row, which
 * starts an asynchronous detail load from the repository in the lifecycle owner's scope.
 */
package com.zalteria.alraskon.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalteria.alraskon.R
import com.zalteria.alraskon.cart_toast
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.Tbill
import com.zalteria.alraskon.delete_bill
import com.zalteria.alraskon.edit_bill

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

/**
 * bills is replaced only through updateBills, and onItemClick fires for a tap anywhere on a row.
 */
class BillsAdapter(
    private var bills: List<Tbill>,
    private val lifecycleOwner: LifecycleOwner,
    private val materialRepository: MaterialRepositoryImpl,
    private val onItemClick: (Tbill) -> Unit
) : RecyclerView.Adapter<BillsAdapter.BillViewHolder>() {

    /**
     * Expansion state is keyed by adapter position; updateBills remaps it by billId so the same
     * bills stay expanded.
     */
    private val expandedPositions = mutableSetOf<Int>()


    /**
     * Holds view lookups done once per inflated row; detailsJob tracks the single in-flight detail
     * load, so a rebind of a recycled holder can cancel it.
     */
    inner class BillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val billNumber: TextView = itemView.findViewById(R.id.billNumberText)
        val bill_detlis: TextView = itemView.findViewById(R.id.cart_bill_item_detlis)
        val billTotal: TextView = itemView.findViewById(R.id.billTotalText)
        val billStatus: TextView = itemView.findViewById(R.id.billStatusText)
        val expandIcon: ImageView = itemView.findViewById(R.id.expandIcon)
        val detailsLayout: LinearLayout = itemView.findViewById(R.id.detailsLayout)
        val detailsRecyclerView: RecyclerView = itemView.findViewById(R.id.detailsRecyclerView)
        val btn_delte: Button =itemView.findViewById(R.id.cart_delete_bill_btn)
        val btn_edit: Button = itemView.findViewById((R.id.cart_edit_bill_btn))
        private var detailsJob: Job? = null

        // Resets the whole expansion UI from expandedPositions on every call because holders are
        // reused across rows, so no state from the previous row may survive.
        fun bind(bill: Tbill, position: Int) {
            itemView.setOnClickListener { onItemClick(bill) }

            //-----------------------------------------------------
            // Expand/collapse functionality
            detailsJob?.cancel()
            val isExpanded = expandedPositions.contains(position)
            detailsLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE
            expandIcon.rotation = if (isExpanded) 180f else 0f

            // Details are fetched anew on each bind of an expanded row, not cached.
            if (isExpanded) {
                // Load details when expanded
                loadBillDetails(bill)
            }

            expandIcon.setOnClickListener {
                toggleExpansion(position)
            }
            }

        // Flips the row's membership in the shared set and asks RecyclerView to rebind it; that
        // rebind, not this method, shows or hides the panel and starts the load.
        private fun toggleExpansion(position: Int) {
            if (expandedPositions.contains(position)) {
                expandedPositions.remove(position)
            } else {
                expandedPositions.add(position)
            }
            notifyItemChanged(position)
        }

        // Hides both the list and the empty message while loading, then, back on the main thread,
        // shows either a fresh BillDetailsAdapter or the empty text.
        private fun loadBillDetails(bill: Tbill) {
            // Show loading state
            detailsRecyclerView.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.emptyDetailsText).visibility = View.GONE

            // Load bill details from the repository on the IO dispatcher

            detailsJob = lifecycleOwner.lifecycleScope.launch {
                try {
                    val details = withContext(Dispatchers.IO) {
                        // A null billId is queried as an empty string.
                        materialRepository.getBillDetailsByBillId(bill.billId ?: "")
                    }
                    if (details.isNotEmpty()) {
                        detailsRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
                        detailsRecyclerView.adapter = BillDetailsAdapter(details,lifecycleOwner,materialRepository)
                        detailsRecyclerView.visibility = View.VISIBLE
                    } else {
                        itemView.findViewById<TextView>(R.id.emptyDetailsText).visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    // Cancellation from a rebind or from the lifecycle ending is rethrown so the
                    // coroutine stops instead of showing the error text.
                    if (e is CancellationException) throw e
                    itemView.findViewById<TextView>(R.id.emptyDetailsText).apply {
                        text = "خطأ في تحميل التفاصيل"
                        visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bill, parent, false)
        return BillViewHolder(view)
    }

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        val bill = bills[position]

        holder.billNumber.text = "الفاتورة #${bill.id}"
        holder.billTotal.text = "المجموع: ${bill.total} ل.س"
        holder.bill_detlis.text = "${bill.rec_name} ${bill.rec_phone} ${bill.delv_type}"

        // status
        when (bill.status) {
            "pending" -> {
                holder.billStatus.text = "قيد الانتظار"
                holder.billStatus.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.gray)
                )
            }

            "processing" -> {
                holder.billStatus.text = "قيد المعالجة"
                holder.billStatus.setTextColor(
                    ContextCompat.getColor(holder.itemView.context,R.color.final_glod)
                )
            }
            "edit" -> {
                holder.billStatus.text = "قيد المعالجة معدلة"
                holder.billStatus.setTextColor(
                    ContextCompat.getColor(holder.itemView.context,R.color.final_glod)
                )
            }

            "completed" -> {
                holder.billStatus.text = "مكتمل"
                holder.billStatus.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.green)
                )
            }


            "cancelled" -> {
                holder.billStatus.text = "ملغاة"
                holder.billStatus.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.red_dark)
                )
            }

            else -> {
                // Covers a null status and any status string not matched above.
                holder.billStatus.text = "غير معروف"
                holder.billStatus.setTextColor(
                    ContextCompat.getColor(holder.itemView.context, R.color.gray)
                )
            }
        }

        // edit button action
        holder.btn_edit.setOnClickListener {

            // Edit is allowed only while the bill is pending; any other status, including null,
            // posts a toast event instead.
            if (bill.status == "pending"){
                EventBus.getDefault().post(edit_bill(bill))
            }else{
                EventBus.getDefault().post(cart_toast("لا يمكنك التعديل الأن"))

            }

        }

        // delete button action
        holder.btn_delte.setOnClickListener {
            // request deletion of this bill
            if (bill.status == "pending"){
                EventBus.getDefault().post(delete_bill(bill.billId))
            }else{
                EventBus.getDefault().post(cart_toast("لا يمكنك حذف الفاتورة الأن"))
            }
        }
        // Passes the adapter position, so expansion state lines up with the same index that
        // updateBills rebuilds.
        holder.bind(bill,position)
    }

    override fun getItemCount(): Int = bills.size

    /**
     * Example: bills A,B,C with positions {0,2} expanded give ids {A,C}; a new list C,A,D then
     * puts {0,1} in the set, so C and A stay open. Bills with a null billId never keep expansion.
     */
    fun updateBills(newBills: List<Tbill>) {
        val expandedIds = expandedPositions.mapNotNull { bills.getOrNull(it)?.billId }.toSet()
        bills = newBills
        expandedPositions.clear()
        newBills.forEachIndexed { i, b -> if (b.billId != null && b.billId in expandedIds) expandedPositions.add(i) }
        // Uses a full refresh because the new list may differ in length and order.
        notifyDataSetChanged()
    }
}
