/*
 * Prepares the study tests: each test boots Device, stores local user 1 with an empty user_type,
 * and seeds the settings row and StandIn's materials into the local database. Each test then calls
 * openMaterial, which builds MainActivity and navigates to material 1's screen with the arguments
 * the cart sends. waitUntil, toastAfter and holder let tests wait for background work, read the
 * toast an action produced, and reach a RecyclerView row without a real window. tearDown takes
 * down the activity that openMaterial built.
 */
package com.zalteria.alraskon.study

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.Device
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.google.gson.Gson
import com.zalteria.alraskon.datab.Tmaterial
import com.zalteria.alraskon.datab.Tsetting
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.ui.material_ashtrak.MaterialAshtrakFragment
import com.zalteria.alraskon.ui.quiz.QuizFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.StandIn

/** What the study tests share: user 1 of the stand-in in MainActivity, a material's screen opened as the cart opens it. */
abstract class StudyTest {
    /**
     * Only openMaterial sets this, and tearDown reads it, so every test must open a material
     * first.
     */
    lateinit var controller: ActivityController<MainActivity>
    val db get() = AppDatabase.getInstance(RuntimeEnvironment.getApplication())

    @Before fun setUp() {
        Device.boot()
        // Local user 1 starts with an empty user_type. Tests that buy change it through
        // setLocalUserType.
        setLocalUserType("")
        // What sign-in and the material list store before a material's screen opens: the settings and the materials.
        runBlocking(Dispatchers.IO) {
            db.TsettingDao().insertAll(listOf(Tsetting(id = 1, ashtrak2 = "10", ashtrak3 = "15", ashtrak4 = "20")))
            // Each StandIn materials row is turned into a Tmaterial by Gson, matching row keys to
            // field names.
            db.TmaterialDao().insertAll(StandIn.rows("materials").map { Gson().fromJson(it, Tmaterial::class.java) })
        }
    }

    @After fun tearDown() {
        Device.settle()
        // Drives the activity through pause, stop and destroy, so its screens end with the test.
        controller.pause().stop().destroy()
    }

    fun setLocalUserType(type: String) = runBlocking(Dispatchers.IO) {
        // Writes user 1 with the given user_type and otherwise fixed fields.
        db.tuserDao().insertUser_data(Tuser(id = 1, name = "name", phone = "+963912345678", email = "", status = "main", note = "", user_type = type))
    }

    fun waitUntil(what: String, cond: () -> Boolean) {
        // 400 rounds of a full idle of the main looper plus 25 ms of sleep: about ten seconds of
        // real time. The label names what was awaited.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    fun toastAfter(action: () -> Unit): String {
        // Resetting first stops a toast from an earlier step from ending the wait.
        ShadowToast.reset()
        action()
        waitUntil("toast") { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast().toString()
    }

    fun holder(rv: RecyclerView, i: Int): RecyclerView.ViewHolder {
        // A RecyclerView outside a laid-out window has no holders. Measuring and laying it out at
        // 1080 by 1920 binds the rows that fit, and the !! fails for a position beyond them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!
    }

    /** The cart's action to a material's screen (material 1), with the subscriptions it holds; waits for the units. */
    fun openMaterial(mokarar: Boolean = false, quiz: Boolean = false): MaterialAshtrakFragment {
        // The activity gets user_id 1 as an intent extra.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("user_id", 1)).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.nav_material_ashtrak, bundleOf("year1" to 1, "user_id" to 1, "material_id" to 1,
            "material_name" to "القانون الدستوري", "mokarar" to mokarar, "voice" to false, "quiz" to quiz))
        lateinit var f: MaterialAshtrakFragment
        waitUntil("fragment") { (host.childFragmentManager.primaryNavigationFragment as? MaterialAshtrakFragment)?.also { f = it }?.view != null }
        // Material 1 has three units, so three rows mean its data has arrived.
        waitUntil("units") { f.binding.materialAshtrakUnitlist.adapter?.itemCount == 3 }
        return f
    }

    /**
     * The newest QuizFragment among the screen's child fragments, or null when no quiz is open.
     */
    fun quizIn(f: MaterialAshtrakFragment) = f.childFragmentManager.fragments.filterIsInstance<QuizFragment>().lastOrNull()
}
