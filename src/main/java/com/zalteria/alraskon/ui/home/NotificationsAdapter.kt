/*
 * Shows notification cards from a list of NotificationItem. Each card binds the title, the body
 * and an optional URL line. A tap on the card hands the whole item to the onClick function the
 * caller passed in.
 */
package com.zalteria.alraskon.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R

/**
 * Only title, body and url1 are shown by this adapter; the other fields travel with the item to
 * onClick.
 */
data class NotificationItem(
    val id: Int,
    val title: String,
    val body: String,
    val url1: String?,
    val ashtrak: String?,
    val note1: String?
)

/**
 * The new-notification cards of the home pop-up (layout item_notification).
 */
class NotificationsAdapter(
    private val items: MutableList<NotificationItem>,
    private val onClick: (NotificationItem) -> Unit
) : RecyclerView.Adapter<NotificationsAdapter.NotifViewHolder>() {

    class NotifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.notification_title)
        val body: TextView = itemView.findViewById(R.id.notification_body)
        val url1: TextView = itemView.findViewById(R.id.notification_url1_txt)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotifViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notification, parent, false)
        return NotifViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotifViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.body.text = item.body
        val url = item.url1
        holder.url1.text = url
        // The URL line is hidden when url1 is null, empty or exactly "0". A value such as "0 "
        // (with a space) is still shown.
        holder.url1.visibility = if (url.isNullOrEmpty() || url == "0") View.GONE else View.VISIBLE
        // Captures this position's item, so a recycled card reports the item it is currently bound
        // to.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
