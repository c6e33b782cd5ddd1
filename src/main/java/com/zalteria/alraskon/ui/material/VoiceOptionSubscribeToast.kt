/*
 * Warns in a short toast that voice requires a course subscription, then unchecks the voice option
 * again.
 */
package com.zalteria.alraskon.ui.material

import android.widget.Toast

fun voiceOptionSubscribeToast(
    fragment: MaterialListFragment
) {
    Toast.makeText(fragment.requireContext(), "يجب الاشتراك في المقرر أولاً لتفعيل خيار الصوت", Toast.LENGTH_SHORT).show()
    fragment.binding.RadioVoice.isChecked = false
}
