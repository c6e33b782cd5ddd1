/*
 * Holds one server snapshot of titles and homework and writes it into the fragment's repository
 * through suspending calls run in sequence.
 */
package com.zalteria.alraskon.ui.home_work

import com.zalteria.alraskon.datab.Thome_work
import com.zalteria.alraskon.datab.Thome_work_title

internal class HomeWorkFragmentRefreshWrite(
    private val fragment: HomeWorkFragment,
    private val serverTitles: List<Thome_work_title>,
    private val allHomeworks: List<Thome_work>
) {
    // Replaces the locally stored titles and homework with the server data
    suspend fun execute() {
        // Deleting first means rows absent from this snapshot are dropped, and empty lists leave
        // both stores empty.
        fragment.homeWorkRepository.deleteAllHomeworkTitles()
        fragment.homeWorkRepository.deleteAllHomework()
        fragment.homeWorkRepository.insertHomeworkTitles(serverTitles)
        fragment.homeWorkRepository.insertHomework(allHomeworks)
    }
}
