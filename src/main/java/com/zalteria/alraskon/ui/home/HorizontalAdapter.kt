/*
 * Shows the home service row. Each tap is mapped to a type string by the item's icon resource and
 * posted on the default EventBus as open_print_fragmant_event. Items whose icon has no mapping are
 * shown, but tapping them does nothing.
 */
package com.zalteria.alraskon.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.open_print_fragmant_event
import org.greenrobot.eventbus.EventBus

/**
 * The home service row (layout ser_item_horizontal). A tap posts open_print_fragmant_event with
 * the item's type, which HomeFragment turns into navigation.
 */
class HorizontalAdapter(
    private val items: List<HomeFragment.ser_HorizontalItem>
) : RecyclerView.Adapter<HorizontalAdapter.ItemViewHolder>() {

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.itemImage)
        val title: TextView = itemView.findViewById(R.id.itemTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ser_item_horizontal, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // The icon set here is also the key typeOf uses to choose the event type.
        holder.image.setImageResource(item.imageRes)
        holder.title.text = item.title
        holder.itemView.setOnClickListener {
            // Only subscribers registered on the default EventBus receive this.
            typeOf(item)?.let { EventBus.getDefault().post(open_print_fragmant_event(it)) }
        }
    }

    override fun getItemCount(): Int = items.size

    // Each service is known by its icon, as HomeFragment builds the row.
    private fun typeOf(item: HomeFragment.ser_HorizontalItem): String? = when (item.imageRes) {
        // A new service in the row needs its icon added to this list; any other icon gives null,
        // and its tap is ignored.
        R.drawable.ico_night -> "print"
        R.drawable.ico_home -> "home_work"
        R.drawable.ico_note -> "calc"
        R.drawable.ico_univer -> "uni_material"
        R.drawable.ico_link -> "uni_link"
        else -> null
    }
}
