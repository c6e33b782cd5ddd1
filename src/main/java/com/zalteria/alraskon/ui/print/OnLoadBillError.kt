package com.zalteria.alraskon.ui.print

import android.util.Log
import android.widget.Toast

/**
 * Shows error to user and logs it.
 */
internal fun print.onLoadBillError(e: Exception) {
    // The user sees a short notice, and the stack trace goes to the log.
    Toast.makeText(context, "خطأ في تحميل الفاتورة", Toast.LENGTH_SHORT).show()
    Log.e("PrintFragment", "Error loading bill", e)
}
