/*
 * Gives the sign-in and splash tests one set-up. Before each test the device is booted afresh and
 * both whatsapp globals are set to "0", so a test can tell when the app has loaded its settings.
 * After each test the leftover work is settled. Helpers read and write the user table on the IO
 * dispatcher, poll the main looper until a condition holds and launch whichever activity an Intent
 * names. The view extensions type into fields, click and read field errors, and a click drains the
 * looper so its posted work has run before the next assertion.
 */
package com.zalteria.alraskon.auth

import com.zalteria.alraskon.Device
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.robolectric.RuntimeEnvironment
import com.google.android.material.textfield.TextInputLayout
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.whatsapp_api
import com.zalteria.alraskon.whatsapp_uuid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AndroidKeyStoreProvider
import standin.StandIn

/** Shared set-up for the sign-in tests: keystore and server stand-ins, a fresh database, waiting helpers. */
@RunWith(RobolectricTestRunner::class)
abstract class AuthTestBase {
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Resolved on each access, after boot has cleared the database instance that the app keeps.
     */
    val db get() = AppDatabase.getInstance(app)

    @Before fun upBase() {
        Device.boot()
        // Any value other than "0" shows that the settings have loaded; SignInTest waits on that
        // change.
        whatsapp_uuid = "0"; whatsapp_api = "0"
    }

    @After fun settle() = Device.settle()

    fun users(): List<Tuser> = runBlocking(Dispatchers.IO) { db.tuserDao().getAllUsers() }
    fun store(user: Tuser) = runBlocking(Dispatchers.IO) { db.tuserDao().insertUser(user) }

    /** Runs the main looper until [cond] holds (the app works on OkHttp, Room and IO threads). */
    fun waitFor(what: String, ms: Long = 10000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        // Each pass drains the main looper and sleeps 20 ms so the OkHttp, Room and IO threads can
        // post their results. A condition that never holds fails with "timed out waiting for …"
        // after ms milliseconds, 10000 by default.
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
        // One more drain runs whatever was posted as the condition came true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Only the newest toast is checked, and by substring.
     */
    fun waitToast(text: String) = waitFor("toast '$text'") { ShadowToast.getTextOfLatestToast()?.contains(text) == true }

    /** The next activity the app started, once it has started one. */
    fun started(): Intent {
        var i: Intent? = null
        // nextStartedActivity removes the intent it returns, so the condition keeps it in i;
        // calling it again would give the following start or null.
        waitFor("an activity start") { shadowOf(app).nextStartedActivity.also { i = it } != null }
        return i!!
    }

    /**
     * The Intent must name an explicit component. That class is built and taken through create,
     * start and resume.
     */
    fun <A : Activity> launch(intent: Intent): A =
        @Suppress("UNCHECKED_CAST") Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup().get()

    /** The fragment shown over the tabs (code screen, forgotten password), and the tab pages. */
    fun AppCompatActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
    /**
     * ViewPager2's FragmentStateAdapter tags its pages "f0", "f1"…; the page must already exist or
     * the !! throws.
     */
    fun AppCompatActivity.tab(i: Int): View = supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
    fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)
    /**
     * The error is read from a TextInputLayout when the id names one, otherwise from the TextView
     * itself; any other view type throws ClassCastException.
     */
    fun View.error(id: Int): String? = findViewById<View>(id).let { (it as? TextInputLayout)?.error ?: (it as TextView).error }?.toString()
    fun View.click(id: Int) { findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }
}
