/*
 * Logs how many works were fetched, shows them, and shows the empty message only when there are
 * none.
 */
package com.zalteria.alraskon.ui.home_work

import android.util.Log
import android.view.View

import com.zalteria.alraskon.datab.Thome_work

fun HomeWorkFragment.applyWorksForSelectedTitle(works: List<Thome_work>) {
    Log.d("HomeworkFragment", "Updating adapter with ${works.size} works")
    worksAdapter.updateData(works)
    binding.emptyHomeworkText.visibility = if (works.isEmpty()) View.VISIBLE else View.GONE
    // Progress is hidden only after the list and message are updated.
    showProgress(false)
}
