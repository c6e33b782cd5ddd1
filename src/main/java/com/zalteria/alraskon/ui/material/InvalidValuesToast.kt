/*
 * Displays a fixed long-duration toast; requireContext fails with an exception when the fragment
 * has no context.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

class InvalidValuesToast(private val fragment: MaterialListFragment) {

    fun show() {
        Toast.makeText(
            fragment.requireContext(),
            "توجد قيم غير صالحة في الخيارات المحددة",
            Toast.LENGTH_LONG
        ).show()
    }
}
