/*
 * Suspending read of the stored homework entries from the fragment's repository, returned as
 * given.
 */
package com.zalteria.alraskon.ui.home_work

import com.zalteria.alraskon.datab.Thome_work

internal class UpdatedWorksLoader(private val fragment: HomeWorkFragment) {
    suspend fun load(): List<Thome_work> {
        return fragment.homeWorkRepository.getAllHomework()
    }
}
