package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tsetting

/**
 * Only the first settings row is used, and its values are strings.
 */
fun defaultSettingLoader(fragment: MaterialListFragment): Tsetting {
    // Falls back to built-in values when no settings row is loaded yet
    return fragment.materialRepository.allsetting.value?.firstOrNull()
        ?: Tsetting(value1 = "15", value2 = "20", value3 = "20")
}
