package com.zalteria.alraskon.ui.material

import androidx.lifecycle.asFlow
import com.zalteria.alraskon.datab.Tsetting
import kotlinx.coroutines.flow.first

/**
 * Only the first settings row is used, and its values are strings.
 */
suspend fun defaultSettingLoader(fragment: MaterialListFragment): Tsetting {
    // Falls back to built-in values when no settings row is loaded yet
    return fragment.materialRepository.getAllsetting().asFlow().first().firstOrNull()
        ?: Tsetting(ashtrak2 = "15", ashtrak3 = "20", ashtrak4 = "20")
}
