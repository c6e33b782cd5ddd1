/*
 * Drives the homework screen inside a Robolectric MainActivity. It first writes a local title and
 * work item into the repository, then opens the screen from home's service row. It checks that the
 * server refresh replaces the local titles and that the work list follows the selected title and
 * year. Finally it checks what a tap on a work opens: the document viewer, or a toast when the
 * work has no file.
 */
package com.zalteria.alraskon.homework

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.zalteria.alraskon.R
import com.zalteria.alraskon.databinding.FragmentHomeWorkBinding
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Thome_work
import com.zalteria.alraskon.datab.Thome_work_title
import com.zalteria.alraskon.news.Screens
import com.zalteria.alraskon.news.Screens.rows
import com.zalteria.alraskon.ui.Viewer.Viewer
import com.zalteria.alraskon.ui.home_work.HomeWorkFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeWorkTest {
    /**
     * The application whose shadow records the activities that taps start; nextStartedActivity is
     * read from it below.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() = Screens.start()

    @Test fun homeworkByYearAndTitle() {
        val a = Screens.main()
        val repo = RepositoryProvider.getRepository(a)
        runBlocking { // a stale local title, shown first and gone after the server refresh
            // Title id 9 is outside the ids [1, 2] asserted once the screen has loaded, so that
            // assertion fails if the refresh keeps local rows.
            repo.insertHomeworkTitles(listOf(Thome_work_title(9, "قديم")))
            repo.insertHomework(listOf(Thome_work(9, 9, "عمل قديم", "", "", 1)))
        }
        val b = FragmentHomeWorkBinding.bind(Screens.service(a, "وظائف الفصل", HomeWorkFragment::class.java))
        // rows polls until the texts match, so it also waits out the server refresh before the
        // repository is read.
        rows(b.homeworkTitlesRecycler, R.id.title_text, listOf("حلقات البحث", "الوظائف الفصلية"))
        // The ids are sorted because the repository's order is not what is being checked.
        assertEquals(listOf(1, 2), runBlocking { repo.getAllHomeworkTitles().map { it.id }.sorted() })
        rows(b.homeworkRecyclerView, R.id.work_name, listOf("بحث في السيادة"))
        // Tapping the second title (position 1) swaps the work list to that title's works.
        Screens.row(b.homeworkTitlesRecycler, 1).performClick()
        rows(b.homeworkRecyclerView, R.id.work_name, listOf("وظيفة المدخل إلى القانون"))
        Screens.row(b.homeworkRecyclerView, 0).performClick()
        // nextStartedActivity hands back the latest started intent; the viewer receives the
        // document key in the "url" extra rather than a full address.
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Viewer::class.java.name, it.component!!.className)
            assertEquals("doc-hw-3", it.getStringExtra("url"))
        }
        // Year 2's only row has no file, so the tap below shows a toast and starts no activity.
        b.homeworkYear2.performClick()
        rows(b.homeworkRecyclerView, R.id.work_name, listOf("بحث في العقود"))
        Screens.row(b.homeworkRecyclerView, 0).performClick() // no file
        assertEquals("ليس هنالك بيانات لعرضها", ShadowToast.getTextOfLatestToast())
    }
}
