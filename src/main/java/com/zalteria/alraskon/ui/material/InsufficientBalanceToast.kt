/*
 * Shows a long toast with a fixed message, using the fragment's context, which must be attached.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

class InsufficientBalanceToast(private val fragment: MaterialListFragment) {

    fun show() {
        Toast.makeText(
            fragment.requireContext(),
            "عذراً، ليس لديك رصيد كافي لإتمام الاشتراك",
            Toast.LENGTH_LONG
        ).show()
    }
}
