/*
 * Shows a short toast with a fixed Arabic message in the fragment's context. The function is
 * private, so it can be called only from this file.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

private fun showOnlineCheckToast(materialSubfolderFragment: MaterialListFragment) {
    Toast.makeText(materialSubfolderFragment.requireContext(), "تأكد من اتصال بالانترنت", Toast.LENGTH_SHORT).show()
}
