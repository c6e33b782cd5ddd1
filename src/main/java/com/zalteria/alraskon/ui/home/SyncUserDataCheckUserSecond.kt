package com.zalteria.alraskon.ui.home

/**
 * Identical to syncUserDataCheckUserFirst; both only call checkUserData.
 */
private suspend fun HomeFragment.syncUserDataCheckUserSecond() {
    checkUserData()
}
