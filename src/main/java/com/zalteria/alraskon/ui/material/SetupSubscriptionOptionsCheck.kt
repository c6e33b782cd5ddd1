package com.zalteria.alraskon.ui.material

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setupSubscriptionOptionsCheck(
    fragment: MaterialListFragment
) {
    // The database lookup runs on IO so the main thread is not blocked.
    val isSubscribed = withContext(Dispatchers.IO) {
        isSubscribedToMokarar(fragment)
    }

    // Voice is refused only when it is checked, there is no subscription and the course option is
    // not being picked now.
    if (fragment.binding.RadioVoice.isChecked && !isSubscribed && !fragment.binding.RadioMokarar.isChecked) {
        withContext(Dispatchers.Main) {
            voiceOptionSubscribeToast(fragment)
        }
    } else {
        val checkboxes = listOf(
            fragment.binding.RadioMokarar,
            fragment.binding.RadioQuizAll,
            fragment.binding.RadioQuiz,
            fragment.binding.RadioVoice
        )
        // Every checked option is counted, and that count feeds the price calculation.
        fragment.selectedOptionsCount = checkboxes.count { it.isChecked }
        fragment.calculateTotalPrice()
    }
}
