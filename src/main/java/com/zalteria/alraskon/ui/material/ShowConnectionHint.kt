/*
 * Shows a short toast with fixed text in the fragment's context; requireContext throws if the
 * fragment is detached.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

suspend fun MaterialListFragment.showConnectionHint() {
    Toast.makeText(
        requireContext(),
        "تأكد من اتصالك بالانترنت",
        Toast.LENGTH_SHORT
    ).show()
}
