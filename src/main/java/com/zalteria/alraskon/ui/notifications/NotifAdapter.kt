/*
 * Shows a list of Tnotif items as rows of the shared item_uni_material layout. Each row puts the
 * title in the material_code view and the body in the material_name view. Rows have no click
 * handling. updateData swaps in a whole new list and redraws every row.
 */
package com.zalteria.alraskon.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Tnotif

class NotifAdapter(private var notif: List<Tnotif>) :
    RecyclerView.Adapter<NotifAdapter.NotifViewHolder>() {

    class NotifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val codeTextView: TextView = itemView.findViewById(R.id.material_code)
        val nameTextView: TextView = itemView.findViewById(R.id.material_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_uni_material, parent, false)
        return NotifViewHolder(view)
    }

    /**
     * The view IDs come from the shared material layout, so the title lands in the code view and
     * the body in the name view.
     */
    override fun onBindViewHolder(holder: NotifViewHolder, position: Int) {
        val new = notif[position]
        holder.codeTextView.text = new.title
        holder.nameTextView.text = new.body
    }

    override fun getItemCount() = notif.size

    fun updateData(newnotif: List<Tnotif>) {
        notif = newnotif
        // Every row is rebound, because the new list may differ in both size and order.
        notifyDataSetChanged()
    }
}
