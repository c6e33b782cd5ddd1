/*
 * Records the last connection, stores the fetched settings, then checks the app version on the
 * main thread using the first setting. response must be non-empty, because element 0 is read.
 */
package com.zalteria.alraskon.ui.home

import com.zalteria.alraskon.datab.Tsetting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.syncUserDataUpdateSettings(response: List<Tsetting>) {
    update_last_connect_setting()
    materialRepository.insertsetting(response.toMutableList())
    val v = response.get(0).version.toString()
    val v_url = response.get(0).version_url.toString()
    withContext(Dispatchers.Main) {
        check_version(v, v_url)
    }
}
