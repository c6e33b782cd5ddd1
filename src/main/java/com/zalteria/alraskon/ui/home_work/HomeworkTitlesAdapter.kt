/*
 * An adapter for a list of titles with one highlighted row, marked through itemView.isSelected. A
 * tap moves the highlight, rebinds only the old and new rows, and reports the tapped title's id
 * through onTitleSelected. updateData moves the highlight back to the first row without calling
 * the callback. selectTitle finds the row by id, highlights it and then calls the callback.
 */
package com.zalteria.alraskon.ui.home_work

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Thome_work_title

class HomeworkTitlesAdapter(
    private var titles: List<Thome_work_title>,
    private val onTitleSelected: (Int) -> Unit
) : RecyclerView.Adapter<HomeworkTitlesAdapter.TitleViewHolder>() {

    /**
     * Index of the highlighted row, starting on the first one. onTitleSelected is called when a
     * row is tapped or selectTitle picks one.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_homework_title, parent, false)
        return TitleViewHolder(view)
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val title = titles[position]
        holder.titleText.text = title.name1 ?: ""
        // isSelected lets the row's selector state show the highlight. Every bind sets it, so
        // recycled rows do not keep an old highlight.
        holder.itemView.isSelected = position == selectedPosition

        holder.itemView.setOnClickListener {
            // The position is read when the click happens, because the bound position can be out
            // of date. NO_POSITION, during a pending layout, ignores the click.
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                val oldSelected = selectedPosition
                selectedPosition = pos
                // Tapping the already highlighted row notifies the same index twice and still
                // fires the callback.
                notifyItemChanged(oldSelected)
                notifyItemChanged(selectedPosition)
                onTitleSelected(title.id)
            }
        }
    }

    override fun getItemCount(): Int = titles.size

    fun updateData(newTitles: List<Thome_work_title>) {
        titles = newTitles
        // Only the highlight moves to row 0 here; onTitleSelected is not called.
        selectedPosition = 0
        notifyDataSetChanged()
    }

    fun selectTitle(titleId: Int) {
        // For example, with ids [3, 7, 9], selectTitle(7) gives position 1. selectTitle(4) finds
        // -1, which is raised to 0, so row 0 is highlighted even though the callback still
        // receives 4.
        selectedPosition = titles.indexOfFirst { it.id == titleId }.coerceAtLeast(0)
        notifyDataSetChanged()
        onTitleSelected(titleId)
    }

    inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(R.id.title_text)
    }
}
