/*
 * Finishes a refresh: reloads the selected year's titles, shows the empty-homework text only for
 * an empty passed title list, then hides progress.
 */
package com.zalteria.alraskon.ui.home_work

import android.view.View
import com.zalteria.alraskon.datab.Thome_work_title

internal class HomeWorkFragmentRefreshReload(
    private val fragment: HomeWorkFragment,
    private val updatedTitles: List<Thome_work_title>
) {
    fun execute() {
        fragment.loadTitlesForSelectedYear()
        fragment.binding.emptyHomeworkText.visibility = if (updatedTitles.isEmpty()) View.VISIBLE else View.GONE
        fragment.showProgress(false)
    }
}
