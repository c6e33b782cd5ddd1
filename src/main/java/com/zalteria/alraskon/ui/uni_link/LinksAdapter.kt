/*
 * Shows a list of link records as a scrollable list of titles, one row per record, and passes a
 * tapped record back to the caller through onLinkClick. Rows are inflated from item_link and
 * filled in onBindViewHolder, and updateData swaps the whole list and redraws every row.
 */
package com.zalteria.alraskon.ui.uni_link

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Tuni_link

class LinksAdapter(
    private var links: List<Tuni_link>,
    private val onLinkClick: (Tuni_link) -> Unit
) : RecyclerView.Adapter<LinksAdapter.LinkViewHolder>() {

    class LinkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.link_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_link, parent, false)
        return LinkViewHolder(view)
    }

    override fun onBindViewHolder(holder: LinkViewHolder, position: Int) {
        val link = links[position]
        holder.titleTextView.text = link.url_name
        // The listener is set again on every bind and captures this position's record, so a
        // recycled row reports the item it now shows, not the one it showed before.
        holder.itemView.setOnClickListener { onLinkClick(link) }
    }

    override fun getItemCount(): Int = links.size

    fun updateData(newLinks: List<Tuni_link>) {
        links = newLinks
        notifyDataSetChanged()
    }
}
