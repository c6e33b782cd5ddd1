/*
 * Shows a short toast with a fixed Arabic message asking the user to pick at least one
 * subscription type.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

internal fun showSelectSubscriptionTypeToast(materialSubfolderFragment: MaterialListFragment) {
    // requireContext throws if the fragment is detached.
    Toast.makeText(materialSubfolderFragment.requireContext(), "الرجاء اختيار نوع اشتراك واحد على الأقل", Toast.LENGTH_SHORT).show()
}
