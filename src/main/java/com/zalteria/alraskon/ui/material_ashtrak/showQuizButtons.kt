/*
 * Ends the quiz loading indicator and then branches on count. A positive count opens the unit
 * questions and recolours the two buttons, gray for btnUnit and gold for btnQuiz. A count of zero
 * or below shows an alert instead.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat

import com.zalteria.alraskon.R

internal fun showQuizButtons(fragment: MaterialAshtrakFragment, count: Int, btnUnit: Button, btnQuiz: Button) {
    fragment.binding.quizProgressBar.visibility = View.GONE
    if (count > 0) {
        fragment.navigateToUnitQuestions()
        btnUnit.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.final_gray))
        btnQuiz.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.final_glod))
    } else {
        fragment.showquizAlertDialog("أسئلة", "لا تتوفر أسئلة لهذه المادة في الوقت الحالي...")
    }
}
