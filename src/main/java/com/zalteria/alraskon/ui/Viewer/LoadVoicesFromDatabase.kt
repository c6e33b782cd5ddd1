/*
 * Extension on Viewer that loads voices for the current material_id and unit_num into voicesList.
 * It then hands the list to voicesAdapter on the UI thread, with a toast when the list is empty.
 * Other errors are logged and reported by toast.
 */
package com.zalteria.alraskon.ui.Viewer

import android.util.Log
import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException

suspend fun Viewer.loadVoicesFromDatabase(page: Int) {
    try {

        // Page 0 loads every voice of the unit; any other value loads only that page.
        if (page != 0) {
            voicesList = materialRepository.getVoicesByMaterialPAGE(material_id, unit_num, page)
        } else {
            voicesList = materialRepository.getVoicesByMaterialAndUnit(material_id, unit_num)
        }

        // The adapter and toasts are UI objects, so they are touched only inside runOnUiThread.
        runOnUiThread {
            // تحديث الـ Adapter الخاص بالأصوات
            voicesAdapter.updateData(voicesList)

            if (voicesList.isEmpty()) {
                Toast.makeText(
                    this,
                    "لا توجد أصوات متاحة",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so that cancelling the coroutine is not caught as an ordinary load error below.
        throw e
    } catch (e: Exception) {
        // On failure the error is logged and the user is told; the adapter keeps its previous data.
        Log.e("Voices", "Error loading voices", e)
        runOnUiThread {
            Toast.makeText(
                this,
                "تعذر تحميل الأصوات",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
