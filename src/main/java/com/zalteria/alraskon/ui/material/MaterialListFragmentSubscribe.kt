/*
 * Loads the subscription panel for one material. The material, the discount settings and the
 * existing type values are fetched one after another on the IO dispatcher. The views are then
 * updated on the calling coroutine's dispatcher. Any exception is caught, shown as a short toast
 * and logged, and fields assigned before the failure keep their new values.
 */
package com.zalteria.alraskon.ui.material

import android.util.Log
import android.view.View
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MaterialListFragment.loadSubscribeData(materialname: String?, mat_id: Int) {
    try {
        // Get material data
        currentMaterial = withContext(Dispatchers.IO) {
            fetchMaterial(mat_id)
        }

        // Get discount settings
        discountSettings = withContext(Dispatchers.IO) {
            fetchDiscountSettings()
        }

        // Log for debugging
        Log.d("Discount", "Loaded settings: " +
                "${discountSettings.ashtrak2}%, " +
                "${discountSettings.ashtrak3}%, " +
                "${discountSettings.ashtrak4}%")

        val typeVal = withContext(Dispatchers.IO) {
            fetchTypeVal()
        }
        // Options whose type is already present are hidden, the rest stay visible
        binding.RadioMokarar.visibility = if (typeVal.contains("مقرر")) View.INVISIBLE else View.VISIBLE
        binding.RadioQuizAll.visibility = if (typeVal.contains("اسئلة")) View.INVISIBLE else View.VISIBLE
        binding.RadioQuiz.visibility = if (typeVal.contains("اختبارات")) View.INVISIBLE else View.VISIBLE
        // This line uses the negated form but has the same effect as the three lines above it.
        binding.RadioVoice.visibility = if (!typeVal.contains("صوت")) View.VISIBLE else View.INVISIBLE
        // Every option starts unchecked and the selection count starts at zero, so the total
        // computed at the end reflects no chosen option.
        binding.RadioMokarar.isChecked=false
        binding.RadioQuizAll.isChecked=false
        binding.RadioQuiz.isChecked=false
        binding.RadioVoice.isChecked=false
        selectedOptionsCount =0
        binding.ashtrakMaterialName.text = materialname
        // Display prices
        displayPrices(typeVal)

        binding.materialAshtrakMessage.visibility = View.VISIBLE
        calculateTotalPrice()

    } catch (e: Exception) {
        Toast.makeText(requireContext(), "خطأ في تحميل البيانات", Toast.LENGTH_SHORT).show()
        Log.e("Discount", "Error loading data", e)
    }
}
