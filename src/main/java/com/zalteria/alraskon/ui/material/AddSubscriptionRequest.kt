/*
 * Sends a subscription request for the fragment's current user and selected material through its
 * apiSubscribe service and returns the raw Retrofit response.
 */
package com.zalteria.alraskon.ui.material

import retrofit2.Response

internal suspend fun addSubscriptionRequest(
    materialSubfolderFragment: MaterialListFragment,
    selectedTypes:String,
    lastPrice:Double,

): Response<Unit> {
    val response = materialSubfolderFragment.apiSubscribe.addSubscription(
        userId = materialSubfolderFragment.user_id,
        materialId = materialSubfolderFragment.currentSelectedMaterialId,
        type = selectedTypes,
        price = lastPrice.toString()
    )
    return response
}
