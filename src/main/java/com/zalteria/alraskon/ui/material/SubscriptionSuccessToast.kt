/*
 * Shows a short success toast, then sets the fragment's materialAshtrakMessage view to GONE so it
 * takes no layout space.
 */
package com.zalteria.alraskon.ui.material

import android.view.View
import android.widget.Toast

class SubscriptionSuccessToast(private val fragment: MaterialListFragment) {

    fun show() {
        Toast.makeText(
            fragment.requireContext(),
            "تم الاشتراك بنجاح",
            Toast.LENGTH_SHORT
        ).show()
        fragment.binding.materialAshtrakMessage.visibility = View.GONE
    }
}
