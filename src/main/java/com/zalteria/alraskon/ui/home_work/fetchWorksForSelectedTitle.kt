/*
 * Fetches works matching the fragment's current selectedTitleId and selectedYear from the
 * repository, logging how many came back.
 */
package com.zalteria.alraskon.ui.home_work

import android.util.Log

import com.zalteria.alraskon.datab.Thome_work

suspend fun HomeWorkFragment.fetchWorksForSelectedTitle(): List<Thome_work> {
    val works = homeWorkRepository.getHomeworkByTitleIdAndYear(selectedTitleId, selectedYear)
    Log.d("HomeworkFragment", "Retrieved ${works.size} works from DB")
    return works
}
