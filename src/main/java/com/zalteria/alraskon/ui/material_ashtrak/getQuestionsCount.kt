/*
 * Returns the Int that materialRepository.getQuizbymaterial gives for the material id.
 */
package com.zalteria.alraskon.ui.material_ashtrak

internal suspend fun getQuestionsCount(fragment: MaterialAshtrakFragment, currentMaterialId: Int): Int {
    return fragment.materialRepository.getQuizbymaterial(currentMaterialId)
}
