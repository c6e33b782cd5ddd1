/*
 * Shows CategoryItem titles in a RecyclerView. Each row is inflated from material_ashtrak_top_list
 * and passes its item to onItemClick when tapped. The list is kept as given and has no update
 * methods.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zalteria.alraskon.R

class CategoriesAdapter(
    private val categories: List<CategoryItem>,
    private val onItemClick: (CategoryItem) -> Unit
) : RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder>() {

    // ViewHolder
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per holder and not again on each bind.
         */
        private val titleTextView: TextView = itemView.findViewById(R.id.material_ahstrak_top_text)

        fun bind(item: CategoryItem) {
            titleTextView.text = item.title

            // The listener is replaced on every bind, so a recycled row reports its current item
            // and not one it showed earlier.
            itemView.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    // تحديد نموذج البيانات
    data class CategoryItem(
        val id: Int,
        val title: String,
        val iconRes: Int? = null
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.material_ashtrak_top_list, parent, false)
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(categories[position])
    }
    override fun getItemCount(): Int = categories.size
}
