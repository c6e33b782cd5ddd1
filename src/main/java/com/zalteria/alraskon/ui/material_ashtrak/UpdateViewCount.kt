package com.zalteria.alraskon.ui.material_ashtrak

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.URL

/**
 * Blocks the caller; any failure is only printed, so callers never learn whether the count
 * changed.
 */
fun updateViewCount(unitId: Int) {
    try {
        // Prepare the connection to the PHP update script
        val url = URL("https://portal.example/units/update_unit_script.php?unit_id=$unitId")
        val connection = url.openConnection()
        // Limits add up: one call can wait about ten seconds.
        connection.connectTimeout = 5000  // 5 seconds timeout for connection
        connection.readTimeout = 5000     // 5 seconds timeout for reading response

        // Read the server response
        val response = BufferedReader(InputStreamReader(connection.getInputStream(), Charsets.UTF_8), 8192).use { it.readText() }
        println("devlog View count updated: $response")
    } catch (e: Exception) {
        println("devlog Failed to update view count: ${e.message}")
    }
}
