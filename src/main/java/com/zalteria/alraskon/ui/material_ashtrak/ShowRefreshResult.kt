package com.zalteria.alraskon.ui.material_ashtrak

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.Toast

/**
 * On success the dialog is dismissed; on failure it stays open with the button re-enabled for
 * retry.
 */
private suspend fun MaterialAshtrakFragment.showRefreshResult(
    success: Boolean,
    alertDialog: AlertDialog,
    hasQuestions: Boolean,
    refreshButton: Button
) {
    binding.quizProgressBar.visibility = View.GONE

    if (success) {
        // إعادة تحميل الوحدات من قاعدة البيانات وعرضها
        loadUnitsFromDatabase()

        // إعادة تحميل الأسئلة إذا كان هناك RecyclerView للأسئلة مفتوح حالياً
        if (binding.ashtrakQuizListRecycle.visibility == View.VISIBLE) {
            // Questions are reloaded only while the quiz list is showing.
            get_quiz_data()
        }

        // إخفاء مؤشر التحميل
        alertDialog.dismiss()

        // عرض رسالة نجاح
        if (hasQuestions) {
            Toast.makeText(
                requireContext(), "تم التحديث بنجاح", Toast.LENGTH_SHORT
            ).show()
        } else {
            // With no questions, a longer toast carries the extra notice.
            Toast.makeText(
                requireContext(),
                "تم التحديث بنجاح - لا تتوفر أسئلة حالياً للمادة",
                Toast.LENGTH_LONG
            ).show()
        }
    } else {
        // عرض رسالة خطأ واضحة
        alertDialog.setMessage("فشل في التحديث. يرجى المحاولة مرة أخرى")

        // إعادة تفعيل الزر
        refreshButton.isEnabled = true
        refreshButton.text = "محاولة مرة أخرى"
    }
}
