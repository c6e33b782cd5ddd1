/*
 * Puts the refresh dialog into a retry state after a failure: it hides the quiz progress bar,
 * shows the exception message and re-enables the refresh button with retry text.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.app.AlertDialog
import android.util.Log
import android.view.View
import android.widget.Button

private suspend fun MaterialAshtrakFragment.showRefreshError(
    alertDialog: AlertDialog,
    e: Exception,
    refreshButton: Button
): Int {
    binding.quizProgressBar.visibility = View.GONE
    alertDialog.setMessage("حدث خطأ أثناء التحديث: ${e.message}")
    // إعادة تفعيل الزر
    refreshButton.isEnabled = true
    refreshButton.text = "محاولة مرة أخرى"
    // The Int returned is simply the value from Log.e.
    return Log.e("Refresh", "Error in refresh process", e)
}
