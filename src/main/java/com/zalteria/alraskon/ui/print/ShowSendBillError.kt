/*
 * Shows a long toast saying the bill could not be sent to the server.
 */
package com.zalteria.alraskon.ui.print

import android.widget.Toast

fun print.showSendBillError() {
    Toast.makeText(
        requireContext(),
        "فشل إرسال الفاتورة إلى السيرفر",
        Toast.LENGTH_LONG
    ).show()
}
