/*
 * Fetches works for the current selectedYear alone, ignoring the selected title.
 */
package com.zalteria.alraskon.ui.home_work

import com.zalteria.alraskon.datab.Thome_work

suspend fun HomeWorkFragment.fetchWorksForYear(): List<Thome_work> {
    return homeWorkRepository.getHomeworkByYear(selectedYear)
}
