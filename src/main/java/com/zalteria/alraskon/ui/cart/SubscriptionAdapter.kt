/*
 * Lists subscriptions, showing the material name, price and subscription type on each row. A row
 * tap posts an open_subscribe EventBus event carrying the year, material id, material name and
 * type. The list is swapped wholesale through updateSubscriptions, which redraws every row.
 */
package com.zalteria.alraskon.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.SubscriptionWithMaterial
import com.zalteria.alraskon.datab.Tsubscribe
import com.zalteria.alraskon.open_subscribe

import org.greenrobot.eventbus.EventBus

class SubscriptionAdapter(

    private var subscriptions: List<SubscriptionWithMaterial>,
    private val onSubscriptionClick: (Tsubscribe) -> Unit = {} // optional click handler

) : RecyclerView.Adapter<SubscriptionAdapter.SubscriptionViewHolder>() {

    // Caches the three text views once per inflated row.
    class SubscriptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val material_name = itemView.findViewById<TextView>(R.id.sub_item_material_name)
        val price_text = itemView.findViewById<TextView>(R.id.sub_item_price)
        val note_text = itemView.findViewById<TextView>(R.id.sub_item_note)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subscription, parent, false)
        return SubscriptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: SubscriptionViewHolder, position: Int) {
        val subscription = subscriptions[position]

        holder.material_name.text = subscription.materialName.toString()
        holder.price_text.text = "السعر: ${subscription.subscribe.price1}"
        holder.note_text.text = "نوع الإشتراك: ${subscription.subscribe.type1}"

        // Values are captured at bind time so the click listener posts the data of the row it was
        // bound to; a null materialid becomes 0 and type1 is sent in its string form.
        val year =subscription.year1
        val materialid = subscription.subscribe.materialid ?: 0
        val materialname = subscription.materialName
        val subscription_type = subscription.subscribe.type1

        holder.itemView.setOnClickListener{
            EventBus.getDefault().post(open_subscribe(year,materialid,materialname,subscription_type.toString()))
        }

    }

    override fun getItemCount(): Int = subscriptions.size

    fun updateSubscriptions(newSubscriptions: List<SubscriptionWithMaterial>) {
        // Replaces the list reference and redraws all rows, since the new list may differ in size
        // and order.
        subscriptions = newSubscriptions
        notifyDataSetChanged()
    }

}
