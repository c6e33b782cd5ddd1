/*
 * Shows a long toast saying some of the bill's details failed to reach the server.
 */
package com.zalteria.alraskon.ui.print

import android.widget.Toast

fun print.showSendBillPartialError() {
    Toast.makeText(
        requireContext(),
        "فشل إرسال بعض تفاصيل الفاتورة إلى السيرفر",
        Toast.LENGTH_LONG
    ).show()
}
