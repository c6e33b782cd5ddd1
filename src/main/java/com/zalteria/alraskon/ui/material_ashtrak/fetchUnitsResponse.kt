/*
 * Suspends while fragment.apiService_unit returns the unit list for the given material id.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import com.zalteria.alraskon.datab.Tunits

internal suspend fun fetchUnitsResponse(fragment: MaterialAshtrakFragment, currentMaterialId: Int): List<Tunits> {
    return fragment.apiService_unit.getunit(currentMaterialId)
}
