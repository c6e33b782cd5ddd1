/*
 * Turns the checked radio buttons into label-and-price pairs, priced from currentMaterial. It then
 * passes them to calculateAndProcessSubscription or shows a confirmation step on the main thread.
 * The caller owns both arguments: the function only appends to the list, and sets the flag when
 * the Mokarar radio is checked, so the caller sees both after return.
 */
package com.zalteria.alraskon.ui.material

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun MaterialListFragment.confirmSubscription(
    selectedOptions: MutableList<Pair<String, String>>,
    hasMokarar: Ref.BooleanRef
) {
    // The subscription is checked once, on the IO dispatcher, and both voice checks below reuse
    // the result.
    val isSubscribedToMokarar = withContext(Dispatchers.IO) {
        isSubscribedToMokarar(this@confirmSubscription)
    }
    if (binding.RadioMokarar.isChecked) {
        // A missing price becomes the string "0", so the option is still listed.
        selectedOptions.add("مقرر" to (currentMaterial.unit_price ?: "0"))
        hasMokarar.element = true
    } else if (binding.RadioVoice.isChecked && !isSubscribedToMokarar) {
        withContext(Dispatchers.Main) {
            confirmSubscriptionStep1()
        }
        return
    }

    if (binding.RadioQuizAll.isChecked) {
        selectedOptions.add("اسئلة" to (currentMaterial.quizall_price ?: "0"))
    }

    if (binding.RadioQuiz.isChecked) {
        selectedOptions.add("اختبارات" to (currentMaterial.quiz_price ?: "0"))
    }

    // Voice is only allowed together with the Mokarar option or an existing Mokarar subscription
    if (binding.RadioVoice.isChecked) {
        if (!hasMokarar.element && !isSubscribedToMokarar) {
            withContext(Dispatchers.Main) {
                confirmSubscriptionStep2()
            }
            return
        } else {
            selectedOptions.add("صوت" to (currentMaterial.voice_price ?: "0"))
        }

    }

    if (selectedOptions.isNotEmpty()) {
        calculateAndProcessSubscription(selectedOptions)
    } else {
        withContext(Dispatchers.Main) {
            confirmSubscriptionStep3()
        }
    }
}
