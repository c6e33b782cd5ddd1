/*
 * Hides the quiz progress bar and shows an alert dialog carrying the exception's message.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.view.View

// إظهار خطأ تحميل بيانات الاختبارات
fun MaterialAshtrakFragment.showQuizDataError(e: Exception) {
    binding.quizProgressBar.visibility = View.GONE
    showquizAlertDialog(
        "خطأ",
        "حدث خطأ في تحميل البيانات: ${e.message}"
    )
}
