package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tsetting

/**
 * Only the first settings row is used, and its values are strings.
 */
fun defaultSettingLoader(fragment: MaterialListFragment): Tsetting {
    // Falls back to built-in values when no settings row is loaded yet
    return fragment.materialRepository.getAllsetting().value?.firstOrNull()
        ?: Tsetting(ashtrak2 = "15", ashtrak3 = "20", ashtrak4 = "20")
}
