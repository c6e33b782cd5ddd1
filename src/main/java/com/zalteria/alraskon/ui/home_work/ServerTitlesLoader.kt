/*
 * Suspending fetch of the homework titles from the fragment's homework API, returned as given.
 */
package com.zalteria.alraskon.ui.home_work

import com.zalteria.alraskon.datab.Thome_work_title

internal class ServerTitlesLoader(private val fragment: HomeWorkFragment) {
    suspend fun load(): List<Thome_work_title> {
        return fragment.apiHomework.getHomeworkTitles()
    }
}
