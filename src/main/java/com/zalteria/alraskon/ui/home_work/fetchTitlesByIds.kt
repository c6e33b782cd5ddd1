/*
 * Loads the titles matching the given ids from the repository; must run inside a coroutine.
 */
package com.zalteria.alraskon.ui.home_work

import com.zalteria.alraskon.datab.Thome_work_title

suspend fun HomeWorkFragment.fetchTitlesByIds(titleIds: List<Int>): List<Thome_work_title> {
    return homeWorkRepository.getHomeworkTitlesByIds(titleIds)
}
