/*
 * Asks the show-count API to increment one material's view counter off the main thread. The result
 * is only logged, so an HTTP error or exception never reaches the caller.
 */
package com.zalteria.alraskon.ui.material

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MaterialListFragment.increaseMaterialShowCount(materialId: Int) {
    try {
        val response = withContext(Dispatchers.IO) {
            getApiShowCount().increaseShowCount(materialId)
        }
        if (response.isSuccessful) {
            Log.d("ShowCount", "تم زيادة عداد المشاهدات للمادة: $materialId")
        } else {
            Log.e("ShowCount", "فشل في زيادة العداد: ${response.code()}")
        }
    } catch (e: Exception) {
        Log.e("ShowCount", "خطأ في الاتصال: ${e.message}")
    }
}
