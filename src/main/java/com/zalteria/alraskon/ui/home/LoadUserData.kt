/*
 * Suspends the calling coroutine for 500 milliseconds without blocking its thread.
 */
package com.zalteria.alraskon.ui.home

import kotlinx.coroutines.delay

suspend fun HomeFragment.loadUserDataDelay() {
    delay(500)
}
