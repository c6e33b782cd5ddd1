/*
 * Saves a subscription locally for the fragment's currentSelectedMaterialId: it inserts the given
 * Tsubscribe when no types are stored, or else appends subscriptionTypes and saves newPrice. Any
 * exception is logged and reported with LocalUpdateErrorToast on the main thread. This includes
 * the one thrown when context is null.
 */
package com.zalteria.alraskon.ui.material

import android.content.Context
import android.util.Log

import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tsubscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateLocalSubscription(
    private val context: Context?,
    private val fragment: MaterialListFragment,
    private val subscription: Tsubscribe,
    private val subscriptionTypes: String,
    private val newPrice: Double,
    private val userType: String,
    private val userBalance: Double,
    private val finalPrice: Double
) {

    suspend fun update() {
        try {
            val database = AppDatabase.getInstance(context!!)
            val subscribeDao = database.TsubscribeDao()

            val currentTypes = subscribeDao.get_material_by_id(fragment.currentSelectedMaterialId)

            // A null result and an empty string are handled the same way, and both lead to an
            // insert through materialRepository.
            if (currentTypes.isNullOrEmpty()) {
                fragment.materialRepository.insertSubscription(subscription)
            } else {
                // Joins with an Arabic comma and a space, so stored "A" plus "B" gives "A، B". The
                // price is stored as text, so 15.0 becomes "15.0".
                val newTypes = "$currentTypes، $subscriptionTypes"
                subscribeDao.updateMaterialType(
                    fragment.currentSelectedMaterialId,
                    newTypes,
                    newPrice.toString()
                )
            }

            if (userType != "موثوق") {
                val finalBalance = userBalance - finalPrice
            }
        } catch (e: Exception) {
            Log.e("Subscription", "Error updating local database", e)
            // A Toast must be shown on the main thread, while this code may run on another
            // dispatcher.
            withContext(Dispatchers.Main) {
                LocalUpdateErrorToast(fragment).show()
            }
        }
    }
}
