/*
 * Fills the level_quiz RecyclerView with an adapter chosen by type1, loading that kind of quiz
 * entry for the fragment's materialId from materialRepository and giving each adapter quiz1 and
 * the fragment context. Being suspend, it must run inside a coroutine; "all" and unknown types
 * leave the current adapter untouched.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

suspend fun MaterialAshtrakFragment.navigateToquiz(type1: String, level_quiz: RecyclerView, importent: Int) {
    when(type1)
    {
        "all" -> {
        }
        "models" -> {
            // Only this branch catches repository failures; an empty list or an exception keeps
            // the old adapter and shows a toast instead.
            try {
                val models = materialRepository.getQuizq_code(materialId)
                if (models.isNotEmpty()) {
                    level_quiz.adapter = QuizModelsAdapter(models,quiz1,requireContext())
                    System.out.println("tamer models : " + models)
                } else {
                    // Show message that no models found
                    Toast.makeText(requireContext(), "لا توجد نماذج متاحة", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(requireContext(), "حدث خطأ في جلب النماذج", Toast.LENGTH_SHORT).show()
                System.out.println("tamer models error: " + e.message)
            }
        }
        "parent" -> {
         val patent=  materialRepository.getQuizparent(materialId)
            // Unlike the page and unit branches, an empty result keeps the previous adapter and
            // shows no message.
            if (patent.isNotEmpty()) {
                level_quiz.adapter = quiz_adapter_parent(patent,quiz1,requireContext())
            }
            System.out.println("tamer unit : " + patent)

        }

        "page" -> {
            // جلب البيانات من قاعدة البيانات
            val pages =         materialRepository.getQuizPages(materialId, importent)

                // Update adapter with pages data
                level_quiz.adapter = QuizPagesAdapter_page(pages,quiz1,requireContext())
            System.out.println("tamer pageis : " + pages)

        }
        "unit" -> {
            // جلب البيانات من قاعدة البيانات
            val units =         materialRepository.getQuizunit(materialId, importent)

            // importent is passed only to the page and unit queries, and their adapters are set
            // even when the list is empty.
            level_quiz.adapter=quiz_unit_adapter(units,quiz1,requireContext())
            System.out.println("tamer unit : " + units)
        }
        else -> {
        }
    }
}
