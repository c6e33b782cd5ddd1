package com.zalteria.alraskon.ui.home

/**
 * Identical to syncUserDataCheckUserSecond; both only call checkUserData.
 */
private suspend fun HomeFragment.syncUserDataCheckUserFirst() {
    checkUserData()
}
