/*
 * Fetches all print records from materialRepository; it must be called from a coroutine.
 */
package com.zalteria.alraskon.ui.print

import com.zalteria.alraskon.datab.Tprint

internal suspend fun print.loadAllPrints(): List<Tprint> {
    return materialRepository.getAllPrints()
}
