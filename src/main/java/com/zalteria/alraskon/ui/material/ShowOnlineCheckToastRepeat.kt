/*
 * Shows a short toast with a fixed Arabic message in the fragment's context. The function is
 * private to this file.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

private fun showOnlineCheckToastRepeat(materialSubfolderFragment: MaterialListFragment) {
    // requireContext throws if the fragment is detached, so call this only while it is attached.
    Toast.makeText(materialSubfolderFragment.requireContext(), "تأكد من اتصال بالانترنت", Toast.LENGTH_SHORT).show()
}
