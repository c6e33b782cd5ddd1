/*
 * Pairs a subscription row with its material name and year.
 */
package com.zalteria.alraskon.datab

data class SubscriptionWithMaterial(
    val subscribe: Tsubscribe,
    val materialName: String ,
    val year1: Int
)
