/*
 * Finishes a data refresh by hiding the progress bar and the empty state and reloading units from
 * the database. The quiz list is refreshed only while it is visible. A toast then reports the
 * result, and its length depends on questionsCount.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.view.View
import android.widget.Toast

internal fun showUpdateResult(fragment: MaterialAshtrakFragment, questionsCount: Int) {
    fragment.binding.quizProgressBar.visibility = View.GONE
    fragment.showEmptyState(false, "")
    fragment.loadUnitsFromDatabase()
    if (fragment.binding.ashtrakQuizListRecycle.visibility == View.VISIBLE) {
        fragment.get_quiz_data()
    }
    // A count of 0 or below takes the second branch, which uses the long-duration toast.
    if (questionsCount > 0) {
        Toast.makeText(
            fragment.requireContext(),
            "تم تحديث البيانات بنجاح",
            Toast.LENGTH_SHORT
        ).show()
    } else {
        Toast.makeText(
            fragment.requireContext(),
            "تم التحديث بنجاح - لا تتوفر أسئلة حالياً للمادة",
            Toast.LENGTH_LONG
        ).show()
    }
}
