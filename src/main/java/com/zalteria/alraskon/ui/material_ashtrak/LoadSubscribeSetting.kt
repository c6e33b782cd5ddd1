/*
 * Returns the first stored setting row; a null value or empty list falls back to a built-in
 * default row.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import com.zalteria.alraskon.datab.Tsetting

import kotlin.collections.firstOrNull

suspend fun loadSubscribeSetting(fragment: MaterialAshtrakFragment): Tsetting {
    return fragment.materialRepository.getAllsetting().value?.firstOrNull()
        ?: Tsetting(0, "15", "20", "20", null,null,null,null,null,null,null,null, null, null, null)
}
