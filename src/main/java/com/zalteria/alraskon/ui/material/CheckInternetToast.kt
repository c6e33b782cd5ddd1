/*
 * Shows a short toast with a fixed message; requireContext throws if the fragment is detached.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

class CheckInternetToast(private val fragment: MaterialListFragment) {

    fun show() {
        Toast.makeText(
            fragment.requireContext(),
            "تأكد من اتصال بالانترنت",
            Toast.LENGTH_SHORT
        ).show()
    }
}
