/*
 * Suspends while fragment.api_quiz returns the quiz list for the given material id.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import com.zalteria.alraskon.datab.Tquiz

internal suspend fun fetchQuizResponse(fragment: MaterialAshtrakFragment, currentMaterialId: Int): List<Tquiz> {
    return fragment.api_quiz.getunit(currentMaterialId)
}
