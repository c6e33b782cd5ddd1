/*
 * Waits for the first emission of the settings LiveData and keeps its first row as
 * discountSettings, then recalculates the total.
 */
package com.zalteria.alraskon.ui.material

import android.util.Log
import androidx.lifecycle.asFlow
import com.zalteria.alraskon.datab.Tsetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal suspend fun MaterialListFragment.loadDiscountSettings() {
    try {
        val settings = withContext(Dispatchers.IO) {
            materialRepository.getAllsetting().asFlow().first().firstOrNull()
        }
        // With no settings rows, the previous discountSettings and total are left unchanged.
        if (settings != null) {
            discountSettings = settings
            calculateTotalPrice()
        }
    } catch (e: Exception) {
        Log.e("Discount", "Error loading discount settings", e)
        // Fall back to zeroed discount settings
        discountSettings = Tsetting(0, "0", "0", "0")
    }
}
