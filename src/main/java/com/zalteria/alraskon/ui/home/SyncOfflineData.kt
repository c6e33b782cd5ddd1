package com.zalteria.alraskon.ui.home

import kotlinx.coroutines.delay

suspend fun HomeFragment.syncOfflineData() {
    // Load critical data first
    loadCriticalData()

    // Then load background data after a short delay
    delay(100)
    // Background loading starts only after critical loading returns, plus 100 ms.
    loadBackgroundData()
}
