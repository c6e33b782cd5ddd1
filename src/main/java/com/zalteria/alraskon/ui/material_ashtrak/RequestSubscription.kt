/*
 * Sends a subscription request for the fragment's user and material to the subscribe API and
 * returns the Retrofit response as is.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import retrofit2.Response

/**
 * A null subscription type is sent as an empty string, and the price is sent as the Double's text,
 * so 25.0 becomes "25.0".
 */
internal suspend fun MaterialAshtrakFragment.requestSubscription(selectedSubscriptionType: String?, calculatedPrice: Double): Response<Unit> = apiSubscribe.ApiSubscribe_new(
    userId = user_id, materialId = materialId, type = selectedSubscriptionType.orEmpty(), price = calculatedPrice.toString()
)
