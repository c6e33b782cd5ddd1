/*
 * Hides the delivery panel and finish message, then calls showCustomDialog.
 */
package com.zalteria.alraskon.ui.print

import android.view.View

fun print.resetDeliveryUI() {
    binding.printLayDelvFinishMsg.visibility = View.GONE
    binding.printLayDelv.visibility = View.GONE
    showCustomDialog()
}
