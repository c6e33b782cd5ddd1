/*
 * Tests three screens reached from home's service row. University links are filtered by year and
 * opened with ACTION_VIEW. University materials are filtered by year and semester, and a tap shows
 * a toast, opens the in-app viewer, or downloads a PDF into the app's downloads directory and
 * hands it to a chooser. The grade calculator's verdict text and colour are checked for pairs of
 * assignment and exam marks. Each test starts from Screens.start and ends with Device.settle.
 */
package com.zalteria.alraskon.links

import android.app.Application
import android.content.Intent
import android.os.Environment
import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import com.zalteria.alraskon.Device
import com.zalteria.alraskon.R
import com.zalteria.alraskon.databinding.FragmentCalcBinding
import com.zalteria.alraskon.databinding.FragmentHomeUnMaterialBinding
import com.zalteria.alraskon.databinding.FragmentUniLinkBinding
import com.zalteria.alraskon.news.Screens
import com.zalteria.alraskon.news.Screens.rows
import com.zalteria.alraskon.news.Screens.until
import com.zalteria.alraskon.ui.Viewer.Viewer
import com.zalteria.alraskon.ui.calc.calc
import com.zalteria.alraskon.ui.uni_link.UniLinkFragment
import com.zalteria.alraskon.ui.uni_material.home_un_material
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UniLinksMaterialsCalcTest {
    /**
     * Application whose shadow is read for started intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() = Screens.start()
    @After fun settle() = Device.settle()

    @Test fun linksByYear() {
        val b = FragmentUniLinkBinding.bind(Screens.service(Screens.main(), "روابط الجامعة", UniLinkFragment::class.java))
        rows(b.linksRecyclerView, R.id.link_title, listOf("موقع الجامعة", "نتائج السنة الأولى"))
        b.linksYear2.performClick() // the hidden link of year 2 stays out
        rows(b.linksRecyclerView, R.id.link_title, listOf("نتائج السنة الثانية"))
        Screens.row(b.linksRecyclerView, 0).performClick()
        // A link leaves the app: an ACTION_VIEW intent whose data is the link's address, not the
        // in-app viewer.
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://portal.example/results/2", open.dataString)
    }

    @Test fun materialsBySemesterAndPdf() {
        // The controller is kept, not only the activity, so the test can pause, stop and destroy
        // the activity while a download runs.
        val main = Screens.mainController()
        val b = FragmentHomeUnMaterialBinding.bind(Screens.service(main.get(), "مواد الجامعة", home_un_material::class.java))
        rows(b.materialsRecyclerView, R.id.material_code, listOf("LAW101"))
        b.semester2.performClick()
        rows(b.materialsRecyclerView, R.id.material_code, listOf("LAW102", "ENG103"))
        Screens.row(b.materialsRecyclerView, 1).performClick() // no file
        assertEquals("غير متوفر حالياً", ShadowToast.getTextOfLatestToast())
        Screens.row(b.materialsRecyclerView, 0).performClick() // not a PDF: the viewer
        shadowOf(app).nextStartedActivity.let {
            assertEquals(Viewer::class.java.name, it.component!!.className)
            assertEquals("doc-uni-102", it.getStringExtra("url"))
        }
        b.materialsYear2.performClick()
        // Year 2 with semester 2 still selected has no rows; rows with an empty list waits until
        // the adapter's item count is zero.
        rows(b.materialsRecyclerView, R.id.material_code, emptyList()) // year 2, semester 2
        b.semester1.performClick()
        rows(b.materialsRecyclerView, R.id.material_code, listOf("LAW201"))
        // The folder the downloaded PDFs are stored in.
        val dir = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AlRasKhooninLaw")
        for (tap in 1..2) { // downloaded once, then the stored copy opens at once
            Screens.row(b.materialsRecyclerView, 0).performClick()
            var chooser: Intent? = null
            // The chooser only starts once the download finishes, so nextStartedActivity is polled
            // until it is no longer null.
            until("pdf opened") { chooser = shadowOf(app).nextStartedActivity; chooser != null }
            // The started intent is a chooser; the PDF intent it wraps travels in EXTRA_INTENT.
            val pdf = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("application/pdf", pdf.type)
            // The file is shared through a content URI, not a file path.
            assertEquals("content", pdf.data!!.scheme)
            val files = dir.listFiles()!!
            // One file after each tap: the second tap opens the stored copy instead of writing
            // another.
            assertEquals(1, files.size)
            // The saved bytes begin with the PDF header, so real document content was written.
            assert(files[0].readBytes().decodeToString().startsWith("%PDF"))
        }
        // Left during a download: no viewer opens over a screen that is gone.
        dir.listFiles()!!.forEach { it.delete() }
        // With the folder emptied this tap starts a fresh download, and the activity is destroyed
        // before Device.settle lets it finish.
        Screens.row(b.materialsRecyclerView, 0).performClick()
        main.pause().stop().destroy()
        Device.settle()
        // Null means no intent was started after the screen was destroyed.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test fun calculator() {
        val b = FragmentCalcBinding.bind(Screens.service(Screens.main(), "حاسبة علاماتي", calc::class.java))
        // Each call sets both fields and checks the verdict straight away, so the evaluation must
        // run synchronously on each text change.
        fun enter(a: String, e: String, text: String, color: Int) {
            b.assignmentInput.setText(a)
            b.examInput.setText(e)
            assertEquals(text, b.evaluationText.text.toString())
            assertEquals(ContextCompat.getColor(app, color), b.evaluationText.currentTextColor)
        }
        // Assignment 60 and exam 60 give the green verdict, and the final score shows their total,
        // 60.
        enter("60", "60", "مبارك ناجح", R.color.green_dark)
        assertEquals("60", b.finalScore.text.toString())
        // Assignment 40 and exam 50 fall in the orange band.
        enter("40", "50", "تحتاج مساعدة من أجل النجاح", R.color.orange_dark)
        // An assignment of 30 gives the red message about not being allowed to sit the exam, even
        // with an exam mark of 90.
        enter("30", "90", "لا يستطيع الطالب أن يتقدم للامتحان", R.color.red_dark)
        enter("50", "20", "راسب", R.color.red_dark)
        // An empty exam is accepted: 39.5 alone already gives the red message about not being
        // allowed to sit the exam.
        enter("39.5", "", "لا يستطيع الطالب أن يتقدم للامتحان", R.color.red_dark)
        // An empty assignment with exam 37.5 gives the red fail verdict.
        enter("", "37.5", "راسب", R.color.red_dark)
        b.examInput.setText("38") // no assignment yet: the assignment it needs
        // Only the colour is checked here, since the text depends on the mark still needed.
        assertEquals(ContextCompat.getColor(app, R.color.yellow_dark), b.evaluationText.currentTextColor)
    }
}
