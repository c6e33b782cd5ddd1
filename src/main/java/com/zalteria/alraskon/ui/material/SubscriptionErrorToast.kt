/*
 * Shows a short toast with a fixed prefix followed by the exception's localized message, which
 * prints as "null" when absent.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

class SubscriptionErrorToast(private val fragment: MaterialListFragment, private val e: Exception) {

    fun show() {
        Toast.makeText(
            fragment.requireContext(),
            "حدث خطأ أثناء عملية الاشتراك: ${e.localizedMessage}",
            Toast.LENGTH_SHORT
        ).show()
    }
}
