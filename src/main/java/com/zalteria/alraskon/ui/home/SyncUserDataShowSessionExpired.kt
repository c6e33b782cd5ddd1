/*
 * Delegates to the fragment's showSessionExpiredDialog without extra work.
 */
package com.zalteria.alraskon.ui.home

internal suspend fun HomeFragment.syncUserDataShowSessionExpired() {
    showSessionExpiredDialog()
}
