/*
 * A second entry point that simply delegates to the fragment's checkUserData.
 */
package com.zalteria.alraskon.ui.home

internal suspend fun HomeFragment.syncUserDataCheckUserSecond() {
    checkUserData()
}
