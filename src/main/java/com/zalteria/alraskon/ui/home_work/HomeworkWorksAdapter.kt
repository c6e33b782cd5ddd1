/*
 * Shows works as rows of name and note. Tapping a row starts the Viewer activity with the work's
 * url1, or shows a short toast when there is no url. The Context given to the constructor is used
 * for both the toast and startActivity. updateData replaces the list and rebinds every row.
 */
package com.zalteria.alraskon.ui.home_work

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Thome_work
import com.zalteria.alraskon.ui.Viewer.Viewer

class HomeworkWorksAdapter(
    private val context: Context,
    private var works: List<Thome_work>
) : RecyclerView.Adapter<HomeworkWorksAdapter.WorkViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_homework_work, parent, false)
        return WorkViewHolder(view)
    }

    override fun onBindViewHolder(holder: WorkViewHolder, position: Int) {
        val work = works[position]
        // A null name or note shows as empty text rather than the string "null".
        holder.workName.text = work.name1 ?: ""
        holder.workNote.text = work.note ?: ""

        // The listener captures the work bound at this position. Rebinding sets a new listener, so
        // a recycled row opens its current work.
        holder.itemView.setOnClickListener {
            // A null url and an empty url both lead to the toast, and nothing is opened.
            if (work.url1.isNullOrEmpty()) {
                Toast.makeText(context, "ليس هنالك بيانات لعرضها", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(context, Viewer::class.java)
                // Every extra except "url" is a fixed zero, empty or false value; only the url
                // comes from the work.
                intent.putExtra("year1", 0)
                intent.putExtra("materialId", 0)
                intent.putExtra("material_name", "")
                intent.putExtra("unit_name", "")
                intent.putExtra("unit_num", 0)
                intent.putExtra("voice", false)
                intent.putExtra("free", 0)
                intent.putExtra("url", work.url1)
                intent.putExtra("eng", 0)
                context.startActivity(intent)
            }
        }

    }

    override fun getItemCount(): Int = works.size

    inner class WorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val workName: TextView = itemView.findViewById(R.id.work_name)
        val workNote: TextView = itemView.findViewById(R.id.work_note)
    }

    /**
     * Changing the whole data set rebinds every row, so the click listeners pick up the new works.
     */
    fun updateData(newWorks: List<Thome_work>) {
        works = newWorks
        notifyDataSetChanged()
    }
}
