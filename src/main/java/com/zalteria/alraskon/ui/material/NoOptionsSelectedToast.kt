/*
 * Shows a fixed long toast; it needs the fragment attached, since requireContext throws otherwise.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

class NoOptionsSelectedToast(private val fragment: MaterialListFragment) {

    fun show() {
        Toast.makeText(
            fragment.requireContext(),
            "لم يتم اختيار أي خيارات للاشتراك",
            Toast.LENGTH_LONG
        ).show()
    }
}
