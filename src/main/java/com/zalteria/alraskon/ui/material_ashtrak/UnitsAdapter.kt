/*
 * Lists Tunits rows in a RecyclerView and decides for each row whether a tap opens Viewer or only
 * shows a toast. submitList replaces the whole backing list and redraws it. onBindViewHolder hands
 * each row to UnitViewHolder.bind, which sets the labels, the lock icon and the click listener
 * from the constructor flags and the row's free field. A tap on an unlocked row also posts
 * update_unit_count_view with the row id to the default EventBus.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Tunits
import com.zalteria.alraskon.material_n
import com.zalteria.alraskon.ui.Viewer.Viewer
import com.zalteria.alraskon.update_unit_count_view

import org.greenrobot.eventbus.EventBus

class UnitsAdapter(
    private val context: Context,
    private val ashtrak: Boolean,
    private val voice: Boolean,
    private val quiz: Boolean,
    private val year1: Int
) : RecyclerView.Adapter<UnitsAdapter.UnitViewHolder>() {
    /**
     * Starts empty, so getItemCount is 0 until submitList is first called.
     */
    private var units = listOf<Tunits>()

    /**
     * Swaps the reference and calls notifyDataSetChanged, so every visible row is rebound with no
     * per-item diffing.
     */
    fun submitList(newUnits:List<Tunits>) {
        units = newUnits
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_units, parent, false)
        return UnitViewHolder(view)
    }

    override fun onBindViewHolder(holder: UnitViewHolder, position: Int) {
        val unit = units[position]
        holder.bind(unit)
    }

    override fun getItemCount(): Int = units.size

    inner class UnitViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val unitNameTextView: TextView = itemView.findViewById(R.id.unitNameTextView)
        private val unitPagesTextView: TextView = itemView.findViewById(R.id.unitPagesTextView)
        private val text_view_count: TextView = itemView.findViewById(R.id.unitviewTextView)
        private val img_lock: ImageView = itemView.findViewById(R.id.unit_item_lock_img)

        /**
         * The listener is replaced on every bind because holders are recycled: a holder that
         * showed a free row may next show a locked one, and it must not keep the old row's action.
         */
        fun bind(unit: Tunits) {
            unitNameTextView.text = unit.unit_name ?: "No Name"
            unitPagesTextView.text = unit.pages ?: "0"
            text_view_count.text = unit.view_count.toString()

            // A row is open when ashtrak is true for the whole list or the row's free equals 1;
            // for example, ashtrak false with free 0 gives the lock icon.
            if (ashtrak || unit.free == 1) {
                img_lock.setImageResource(R.drawable.ico_lock_open) // Show unlocked icon
                itemView.setOnClickListener {
                    // A null or empty url1 shows a short toast instead of starting Viewer.
                    if (unit.url1==""||unit.url1.isNullOrEmpty()){
                        Toast.makeText(context, "عذرا الوحدة غير متوفرة حالياً", Toast.LENGTH_SHORT).show()
                    }else{
                        val intent = Intent(context, Viewer::class.java)
                        intent.putExtra("year1", year1)
                        intent.putExtra("materialId", unit.material_id)  // material info
                        intent.putExtra("material_name", material_n)  // material info
                        intent.putExtra("unit_name", unit.unit_name)  // unit info
                        intent.putExtra("unit_num", unit.unit_num)  // unit info
                        intent.putExtra("voice", voice)
                        intent.putExtra("free", unit.free)
                        intent.putExtra("url", unit.url1)
                        intent.putExtra("eng", unit.english)
                        intent.putExtra("quiz", quiz)

                        context.startActivity(intent)
                    }
                    // Posted after both branches, so the event goes out even when url1 is empty
                    // and no screen opens.
                    EventBus.getDefault().post(update_unit_count_view(unit.id))
                }
            } else {
                img_lock.setImageResource(R.drawable.ico_lock) // Show lock icon
                // Locked rows only show a toast and post no event.
                itemView.setOnClickListener {
                    Toast.makeText(context, "غير مشترك", Toast.LENGTH_SHORT).show()

                }
            }
        }


    }
}
