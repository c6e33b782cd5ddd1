/*
 * Shows a long toast with the exception's message appended.
 */
package com.zalteria.alraskon.ui.print

import android.widget.Toast

fun print.showInvoiceError(e: Exception) {
    Toast.makeText(requireContext(), "حدث خطأ أثناء معالجة الفاتورة: ${e.message}", Toast.LENGTH_LONG).show()
}
