/*
 * Fetches from the fragment's homework API the homework for one title, looked up by that title's
 * id.
 */
package com.zalteria.alraskon.ui.home_work

import com.zalteria.alraskon.datab.Thome_work
import com.zalteria.alraskon.datab.Thome_work_title

internal class HomeworkByTitleLoader(
    private val fragment: HomeWorkFragment,
    private val title: Thome_work_title
) {
    suspend fun load(): List<Thome_work> {
        return fragment.apiHomework.getHomeworkByTitleId(title.id)
    }
}
