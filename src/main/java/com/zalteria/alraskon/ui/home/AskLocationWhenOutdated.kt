package com.zalteria.alraskon.ui.home

/**
 * The last location update is older than max_location_update: ask for the location again.
 */
suspend fun HomeFragment.askLocationWhenOutdated() {
    show_location_permission_mes()
}
