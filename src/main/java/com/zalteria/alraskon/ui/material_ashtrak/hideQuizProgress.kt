/*
 * Hides the quiz progress bar and calls showEmptyState with false and an empty message.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.view.View

internal fun hideQuizProgress(fragment: MaterialAshtrakFragment) {
    fragment.binding.quizProgressBar.visibility = View.GONE
    fragment.showEmptyState(false, "")
}
