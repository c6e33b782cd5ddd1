package com.zalteria.alraskon.ui.material

import retrofit2.Response

/**
 * Exceptions from the request reach the caller. The price is sent as `Double.toString`, so 15
 * becomes "15.0".
 */
private suspend fun addSubscriptionRequest(
    materialSubfolderFragment: MaterialListFragment,
    selectedTypes:String,
    lastPrice:Double,

): Response<Unit> {
    val response = materialSubfolderFragment.apiSubscribe.addSubscription(
        user_id = materialSubfolderFragment.user_id,
        material_id = materialSubfolderFragment.currentSelectedMaterialId,
        subscription_type = selectedTypes,
        price = lastPrice.toString()
    )
    return response
}
