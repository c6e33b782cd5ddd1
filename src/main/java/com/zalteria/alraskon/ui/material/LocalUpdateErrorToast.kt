/*
 * Shows a short toast with a fixed message through the fragment's context, which must be attached
 * when called.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

class LocalUpdateErrorToast(private val fragment: MaterialListFragment) {

    fun show() {
        Toast.makeText(
            fragment.requireContext(),
            "تم الاشتراك ولكن حدث خطأ في التحديث المحلي",
            Toast.LENGTH_SHORT
        ).show()
    }
}
