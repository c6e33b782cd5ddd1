package com.zalteria.alraskon.ui.material_ashtrak

import retrofit2.Response

/**
 * Price goes out as Double text, e.g. 12.5 → "12.5".
 */
private suspend fun MaterialAshtrakFragment.requestSubscription(selectedSubscriptionType: String?, calculatedPrice: Double): Response<Unit> = apiSubscribe.ApiSubscribe_new(
    user_id = user_id, material_id = materialId, subscribe_end = selectedSubscriptionType, price = calculatedPrice.toString()
)
