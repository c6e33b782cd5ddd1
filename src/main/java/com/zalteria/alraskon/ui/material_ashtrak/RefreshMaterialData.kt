package com.zalteria.alraskon.ui.material_ashtrak

import android.util.Log

/**
 * Returns (succeeded, local quiz count > 0); any failure in fetching or inserting is logged and
 * yields (false, false).
 */
private suspend fun MaterialAshtrakFragment.refreshMaterialData(): Pair<Boolean, Boolean> {
    return try {
        // Snapshot materialId so both fetches and both inserts use the same id across suspensions.
        val currentMaterialId = materialId

        // Insert/Update units from API - استخدام materialId من المتغير العام
        val unitsResponse = apiService_unit.getunit(currentMaterialId)
        
        // Insert/Update quiz questions from API - استخدام materialId من المتغير العام
        val quizResponse = api_quiz.getunit(currentMaterialId)
        
        // Update local database
        materialRepository.insertmaterial_unit(unitsResponse, currentMaterialId)
        materialRepository.insertquiz(quizResponse, currentMaterialId)
        
        // Check if quiz questions were actually fetched
        val questionsCount = materialRepository.getQuizbymaterial(currentMaterialId)
        val hasQuestions = questionsCount > 0
        
        Log.d("API", "Data update completed successfully for material: $currentMaterialId, questions: $questionsCount")
        Pair(true, hasQuestions)
    } catch (e: Exception) {
        Log.e("API", "Error updating data", e)
        Pair(false, false)
    }
}
