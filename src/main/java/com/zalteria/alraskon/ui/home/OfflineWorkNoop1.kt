package com.zalteria.alraskon.ui.home

/**
 * Does nothing and never suspends, so any call is harmless.
 */
suspend fun HomeFragment.offlineWorkNoop1() {
}
