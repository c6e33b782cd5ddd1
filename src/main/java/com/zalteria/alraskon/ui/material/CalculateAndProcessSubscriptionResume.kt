/*
 * Calls the fragment's calculateAndProcessSubscription with null from a suspending caller.
 */
package com.zalteria.alraskon.ui.material

class CalculateAndProcessSubscriptionResume(private val fragment: MaterialListFragment) {

    suspend fun resume() {
        fragment.calculateAndProcessSubscription(null)
    }
}
