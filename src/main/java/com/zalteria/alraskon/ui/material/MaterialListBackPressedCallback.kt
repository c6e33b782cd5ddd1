/*
 * Back presses first close a visible subscription message and reset the price and option count;
 * otherwise back passes to the activity.
 */
package com.zalteria.alraskon.ui.material

import android.view.View
import androidx.activity.OnBackPressedCallback

// Custom back press handler
class MaterialListBackPressedCallback(private val fragment: MaterialListFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (fragment.binding.materialAshtrakMessage.visibility == View.VISIBLE) {
            fragment.binding.materialAshtrakMessage.visibility = View.GONE
            fragment.totalPrice = 0.0
            fragment.selectedOptionsCount = 0
        } else {
            // Disabled first, or re-dispatching back would reach this callback again and loop.
            isEnabled = false
            fragment.requireActivity().onBackPressed()
        }
    }
}
