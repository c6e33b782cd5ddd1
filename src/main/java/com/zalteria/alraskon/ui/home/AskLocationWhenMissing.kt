package com.zalteria.alraskon.ui.home

/**
 * No location update is stored yet: ask for the location.
 */
suspend fun HomeFragment.askLocationWhenMissing() {
    show_location_permission_mes()
}
