/*
 * Fetches categories, then materials for the captured year, then settings, one after another on
 * the IO dispatcher, and hands all three to processData. It then reloads the category that was
 * selected when the refresh started. A failure at any step skips the rest and shows a load error
 * instead.
 */
package com.zalteria.alraskon.ui.material

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MaterialListFragment.getDataFromHost() {
    try {
        // Captured before the first suspension, so the reload uses the category chosen at the
        // start.
        val currentCatId = currentCategoryId
        val currentYear = year1
            val categoriesResponse = withContext(Dispatchers.IO) {
                categoriesResponse()
            }
            val materialsResponse = withContext(Dispatchers.IO) {
                materialsResponse(currentYear)
            }
            val settingsResponse = withContext(Dispatchers.IO) {
                settingsResponse()
            }
            withContext(Dispatchers.IO) {
                processData(categoriesResponse, materialsResponse, settingsResponse)
            }
        Log.d("API", "Data update completed successfully")
        // Reload current category after update
        loadMaterials(currentCatId)
        } catch (e: Exception) {
            Log.e("API", "Error fetching data", e)
        withContext(Dispatchers.Main) {
            showLoadError()
        }
        }
}
