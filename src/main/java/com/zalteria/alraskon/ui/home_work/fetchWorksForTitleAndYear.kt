/*
 * Fetches works for the current selectedTitleId and selectedYear, reading both at call time.
 */
package com.zalteria.alraskon.ui.home_work

import com.zalteria.alraskon.datab.Thome_work

suspend fun HomeWorkFragment.fetchWorksForTitleAndYear(): List<Thome_work> {
    return homeWorkRepository.getHomeworkByTitleIdAndYear(selectedTitleId, selectedYear)
}
