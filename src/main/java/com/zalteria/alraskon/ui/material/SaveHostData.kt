/*
 * Stores the three fetched lists through materialRepository: categories, then materials, then
 * settings. Each insert finishes before the next starts, so an exception skips the later ones.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tashtrak
import com.zalteria.alraskon.datab.Tmaterial
import com.zalteria.alraskon.datab.Tsetting

suspend fun MaterialListFragment.saveHostData(
    categoriesResponse: List<Tashtrak>,
    materialsResponse: List<Tmaterial>,
    settingsResponse: List<Tsetting>
) {
    materialRepository.insertCategories(categoriesResponse)
    materialRepository.insertMaterials(materialsResponse)
    materialRepository.insertsetting(settingsResponse)
}
