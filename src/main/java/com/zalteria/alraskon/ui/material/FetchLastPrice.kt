/*
 * Reads the stored price for the fragment's selected material from the local database and returns
 * it as a Double, falling back to 0.0 on any failure.
 */
package com.zalteria.alraskon.ui.material

import android.content.Context
import android.util.Log

import com.zalteria.alraskon.datab.AppDatabase

internal fun fetchLastPrice(context: Context?, materialSubfolderFragment: MaterialListFragment):Double {
    var lastPrice = 0.0
    try {
        // A null context makes the non-null assertion throw, which the catch below turns into a
        // 0.0 result.
        val lastPriceDatabase = AppDatabase.getInstance(context!!)
        val tsubscribeDao = lastPriceDatabase.TsubscribeDao()
        // Text that cannot be parsed, such as "abc" or "", becomes 0.0 instead of throwing.
        lastPrice = tsubscribeDao.get_price_by_id(materialSubfolderFragment.currentSelectedMaterialId).toDoubleOrNull() ?: 0.0
    } catch (e: Exception) {
        // Any exception is logged, and lastPrice keeps its initial 0.0.
        Log.e("Subscription", "Error getting last price", e)
    }
    return lastPrice
}
