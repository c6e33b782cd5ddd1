/*
 * Shows Tprint items as checkbox rows of code, name and price, and tracks checked items in a set
 * that the caller passes in. Each toggle adds or removes the row's item in that set, then posts a
 * print_updateSelectedSummary event. Listeners read the set directly, since the event carries no
 * data. A row whose active value is 0 is disabled, tinted gray, and shows a fixed label in place
 * of its price.
 */
package com.zalteria.alraskon.ui.print

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Tprint
import com.zalteria.alraskon.print_updateSelectedSummary

import org.greenrobot.eventbus.EventBus

/**
 * selectedItems is changed in place and never copied, so the caller's set always matches the
 * checkboxes.
 */
class PrintAdapter(
    private val prints: List<Tprint>,
    private val selectedItems: MutableSet<Tprint> // Hold selected items
) : RecyclerView.Adapter<PrintAdapter.PrintViewHolder>() {

    inner class PrintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.print_checkbox)
        val tvCode: TextView = itemView.findViewById(R.id.print_tv_code)
        val tvName: TextView = itemView.findViewById(R.id.print_tv_name)
        val tvPrice: TextView = itemView.findViewById(R.id.print_tv_price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrintViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_print, parent, false)
        return PrintViewHolder(view)
    }

    override fun onBindViewHolder(holder: PrintViewHolder, position: Int) {
        val print = prints[position]
        holder.tvCode.text = print.m_code
        holder.tvName.text = print.m_name
        holder.tvPrice.text = print.sy_price.toString()

        // Remove any existing listener
        holder.checkBox.setOnCheckedChangeListener(null)
        // Set the checked state AFTER removing the listener
        holder.checkBox.isChecked = selectedItems.contains(print)


        // Only an active value of exactly 0 disables the row. Null, 1 or any other value leaves
        // the checkbox usable.
        if (print.active == null ||  print.active!=0) {
            holder.checkBox.isEnabled = true
            holder.checkBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.radio_button_tint)) // Normal color
        } else {
            holder.checkBox.isEnabled = false
            holder.checkBox.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.gray)) // Disabled color
            // The price text is set again on every bind, so a recycled row gets its real price
            // back once it shows an active item.
            holder.tvPrice.text="غير متوفر"
        }






        // Handle checkbox state change
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                selectedItems.add(print)
            } else {
                selectedItems.remove(print)
            }
            // The event is posted after the set changes, so a listener that counts or sums the set
            // sees the new state.
            EventBus.getDefault().post(print_updateSelectedSummary()) // Notify selection change

        }
    }

    override fun getItemCount(): Int = prints.size

    /**
     * The set is cleared before it is refilled. Passing the same set instance therefore leaves it
     * empty.
     */
    fun updateSelectedItems(newSelectedItems: Set<Tprint>) {
        selectedItems.clear()
        selectedItems.addAll(newSelectedItems)
        notifyDataSetChanged()
    }
}
