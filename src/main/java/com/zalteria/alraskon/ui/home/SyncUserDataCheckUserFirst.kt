/*
 * Runs the fragment's user check by delegating straight to checkUserData.
 */
package com.zalteria.alraskon.ui.home

internal suspend fun HomeFragment.syncUserDataCheckUserFirst() {
    checkUserData()
}
