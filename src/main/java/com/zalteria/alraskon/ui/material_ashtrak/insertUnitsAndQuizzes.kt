/*
 * Saves fetched units, then quizzes, through the repository in that order under one material id.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import com.zalteria.alraskon.datab.Tquiz
import com.zalteria.alraskon.datab.Tunits

internal suspend fun insertUnitsAndQuizzes(
    fragment: MaterialAshtrakFragment,
    unitsResponse: List<Tunits>,
    currentMaterialId: Int,
    quizResponse: List<Tquiz>
) {
    fragment.materialRepository.insertmaterial_unit(unitsResponse, currentMaterialId)
    // Not reached if the unit insert throws.
    fragment.materialRepository.insertquiz(quizResponse, currentMaterialId)
}
