/*
 * Shows a short toast with a fixed Arabic message, using the context of the given fragment.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

internal fun showSubscribeFirstToast(materialSubfolderFragment: MaterialListFragment) {
    // requireContext throws if the fragment is detached, so call this only while it is attached.
    Toast.makeText(materialSubfolderFragment.requireContext(), "يجب الاشتراك في المقرر أولاً لتفعيل خيار الصوت", Toast.LENGTH_SHORT).show()
}
