/*
 * Hides the progress bar and re-enables the delivery accept and close buttons.
 */
package com.zalteria.alraskon.ui.print

import android.view.View

fun print.resetDeliveryButtons() {
    // إعادة تمكين أزرار التوصيل
    binding.progressBar.visibility = View.GONE
    binding.printAcceptDelvBtn.isEnabled = true
    binding.icoPrintLayClose.isEnabled = true
}
