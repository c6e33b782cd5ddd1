package com.zalteria.alraskon.ui.material_ashtrak

// عدد الاختبارات الخاصة بالمادة
suspend fun MaterialAshtrakFragment.countQuizByMaterial(): Int {
    // Counts only quizzes for the fragment's current materialId.
    return materialRepository.getQuizbymaterial(materialId)

}
