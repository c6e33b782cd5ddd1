/*
 * A RecyclerView adapter that always shows exactly one container row holding three horizontal
 * lists: titles, the years 1 to 4, and the works matching the chosen title and year. Tapping a
 * title or a year calls setSelectedTitle or setSelectedYear. Each of these stores the choice and
 * calls notifyDataSetChanged, so onBindViewHolder runs again, builds all three nested adapters
 * anew and filters works again. updateData replaces the title and work lists in the same way and
 * keeps the current selection.
 */
package com.zalteria.alraskon.ui.home_work

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Thome_work
import com.zalteria.alraskon.datab.Thome_work_title

class HomeworkAdapter(
    private var titles: List<Thome_work_title>,
    private var works: List<Thome_work>
) : RecyclerView.Adapter<HomeworkAdapter.HomeworkViewHolder>() {

    /**
     * The value -1 means no title is chosen, and then works are filtered by year alone.
     */
    private var selectedTitleId: Int = -1
    /**
     * Starts at 1, so the first bind shows only works whose year1 is 1.
     */
    private var selectedYear: Int = 1

    /**
     * The selection is not reset. If the new titles no longer contain selectedTitleId, the works
     * list comes out empty.
     */
    fun updateData(newTitles: List<Thome_work_title>, newWorks: List<Thome_work>) {
        titles = newTitles
        works = newWorks
        notifyDataSetChanged()
    }

    /**
     * Called from the click lambda of TitlesAdapter. Changing the whole data set rebinds the
     * single container, which rebuilds every nested list.
     */
    fun setSelectedTitle(titleId: Int) {
        selectedTitleId = titleId
        notifyDataSetChanged()
    }

    /**
     * Called from the click lambda of YearsAdapter, with the same full rebind as setSelectedTitle.
     */
    fun setSelectedYear(year: Int) {
        selectedYear = year
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeworkViewHolder {
        return HomeworkViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_homework_container, parent, false)
        )
    }

    /**
     * Because getItemCount returns 1, position is always 0 and is not used. Each bind creates new
     * nested adapters and layout managers, so nested scroll positions do not survive a selection
     * change.
     */
    override fun onBindViewHolder(holder: HomeworkViewHolder, position: Int) {
        // Titles RecyclerView
        val titlesAdapter = TitlesAdapter(titles) { titleId ->
            setSelectedTitle(titleId)
        }
        holder.titlesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = titlesAdapter
        }

        // Years RecyclerView (1, 2, 3, 4)
        val years = listOf(1, 2, 3, 4)
        // The year values are fixed here and do not depend on the data in works.
        val yearsAdapter = YearsAdapter(years) { year ->
            setSelectedYear(year)
        }
        holder.yearsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = yearsAdapter
        }

        // Works RecyclerView (filtered by title and year)
        val filteredWorks = if (selectedTitleId == -1) {
            // For example, with no title chosen and selectedYear 2, every work with year1 == 2 is
            // kept, whatever its title.
            works.filter { it.year1 == selectedYear }
        } else {
            // For example, with title 5 and year 2, only works with title_id 5 and year1 2 remain.
            // No match gives an empty list.
            works.filter { it.title_id == selectedTitleId && it.year1 == selectedYear }
        }
        // WorksAdapter gets the filtered copy and never sees the full works list.
        val worksAdapter = WorksAdapter(filteredWorks)
        holder.worksRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = worksAdapter
        }
    }

    /**
     * A single container row; the real lists are the nested RecyclerViews inside it.
     */
    override fun getItemCount(): Int = 1

    // ViewHolder for the container item
    inner class HomeworkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The three ids must exist in item_homework_container. A missing one gives null, and
         * assigning null to these non-null properties throws when the holder is built.
         */
        val titlesRecyclerView: RecyclerView = itemView.findViewById(R.id.titlesRecyclerView)
        val yearsRecyclerView: RecyclerView = itemView.findViewById(R.id.yearsRecyclerView)
        val worksRecyclerView: RecyclerView = itemView.findViewById(R.id.worksRecyclerView)
    }

    // Nested adapter for titles
    inner class TitlesAdapter(
        private val titles: List<Thome_work_title>,
        private val onTitleClick: (Int) -> Unit
    ) : RecyclerView.Adapter<TitlesAdapter.TitleViewHolder>() {

        /**
         * Holds the single text view of an item_simple_text row.
         */
        inner class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val titleText: TextView = itemView.findViewById(R.id.titleText)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
            return TitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_simple_text, parent, false)
            )
        }

        /**
         * The click passes title.id rather than the row position, so the filter in the outer
         * adapter compares ids with title_id.
         */
        override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
            val title = titles[position]
            holder.titleText.text = title.name1
            holder.itemView.setOnClickListener {
                onTitleClick(title.id)
            }
        }

        /**
         * The nested title list shows every title, unfiltered.
         */
        override fun getItemCount(): Int = titles.size
    }

    // Nested adapter for works
    inner class WorksAdapter(
        private val works: List<Thome_work>
    ) : RecyclerView.Adapter<WorksAdapter.WorkViewHolder>() {

        /**
         * Rows only show text; no click listener is set.
         */
        inner class WorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val workName: TextView = itemView.findViewById(R.id.workName)
            val workNote: TextView = itemView.findViewById(R.id.workNote)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkViewHolder {
            return WorkViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_work, parent, false)
            )
        }

        /**
         * Reads from the already filtered list, so position indexes into the filtered works and
         * not the outer list.
         */
        override fun onBindViewHolder(holder: WorkViewHolder, position: Int) {
            val work = works[position]
            holder.workName.text = work.name1
            holder.workNote.text = work.note
        }

        override fun getItemCount(): Int = works.size
    }

    // Nested adapter for years (1, 2, 3, 4)
    inner class YearsAdapter(
        private val years: List<Int>,
        private val onYearClick: (Int) -> Unit
    ) : RecyclerView.Adapter<YearsAdapter.YearViewHolder>() {

        /**
         * Inflates the same item_simple_text layout as TitlesAdapter but looks up yearText instead
         * of titleText, so that layout must contain both ids.
         */
        inner class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val yearText: TextView = itemView.findViewById(R.id.yearText)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
            return YearViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_simple_text, parent, false)
            )
        }

        override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
            val year = years[position]
            // A fixed label prefix followed by the year number.
            holder.yearText.text = "السنة $year"
            holder.itemView.setOnClickListener {
                onYearClick(year)
            }
        }

        override fun getItemCount(): Int = years.size
    }
}
