/*
 * Shows the loaded titles; a non-empty list selects the first title and loads its works, while an
 * empty list clears the works and shows the empty message.
 */
package com.zalteria.alraskon.ui.home_work

import android.view.View

import com.zalteria.alraskon.datab.Thome_work_title

fun HomeWorkFragment.applyLoadedTitles(titles: List<Thome_work_title>) {
    titlesAdapter.updateData(titles)

    if (titles.isNotEmpty()) {
        selectedTitleId = titles.first().id // Select first title by default
        loadWorksForSelectedTitleAndYear()
    } else {
        worksAdapter.updateData(emptyList())
        binding.emptyHomeworkText.visibility = View.VISIBLE
    }
}
