/*
 * Shows the fetched works, shows the empty message only for an empty list, then hides progress.
 */
package com.zalteria.alraskon.ui.home_work

import android.view.View

import com.zalteria.alraskon.datab.Thome_work

fun HomeWorkFragment.applyWorksForTitleAndYear(works: List<Thome_work>) {
    worksAdapter.updateData(works)
    binding.emptyHomeworkText.visibility = if (works.isEmpty()) View.VISIBLE else View.GONE
    showProgress(false)
}
