/*
 * Shows a list of Tnews items as rows of the item_uni_material layout, with the title in the
 * material_code view and the body in the material_name view. A tapped row posts a show_news event
 * on the default EventBus, carrying the item's text. Rows with no text do nothing when tapped.
 * updateData swaps in a whole new list and redraws every row.
 */
package com.zalteria.alraskon.ui.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Tnews
import com.zalteria.alraskon.show_news

import org.greenrobot.eventbus.EventBus

/**
 * The list is held by reference and can only be swapped as a whole through updateData.
 */
class NewsAdapter(private var news: List<Tnews>) :
    RecyclerView.Adapter<NewsAdapter.NewsViewHolder>() {

    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val codeTextView: TextView = itemView.findViewById(R.id.material_code)
        val nameTextView: TextView = itemView.findViewById(R.id.material_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_uni_material, parent, false)
        return NewsViewHolder(view)
    }

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        // Each bind installs a new click listener that captures this position's item, so a
        // recycled view never keeps the previous row's item.
        val new = news[position]
        holder.codeTextView.text = new.title
        holder.nameTextView.text = new.body

        // Add click listener to the item view
        holder.itemView.setOnClickListener {
            // A null or empty text ends the listener early, so no event is posted for that row.
            if (new.text.isNullOrEmpty()) return@setOnClickListener
            EventBus.getDefault().post(show_news(new.text.toString()))
        }
    }

    override fun getItemCount() = news.size

    fun updateData(newNews: List<Tnews>) {
        news = newNews
        // With no per-item change information, every visible row is rebound and positions are not
        // animated.
        notifyDataSetChanged()
    }
}
