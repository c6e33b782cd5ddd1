/*
 * Suspending read of the stored homework titles from the fragment's repository, returned as given.
 */
package com.zalteria.alraskon.ui.home_work

import com.zalteria.alraskon.datab.Thome_work_title

internal class UpdatedTitlesLoader(private val fragment: HomeWorkFragment) {
    suspend fun load(): List<Thome_work_title> {
        return fragment.homeWorkRepository.getAllHomeworkTitles()
    }
}
