/*
 * Checks MainActivity's entry and navigation: SplashActivity forwarding a stored user, the bottom
 * bar's four screens, and the drawer's entries. Those entries are the balance refresh, the two
 * user-data screens, logout and night mode. Users are written into AppDatabase before any activity
 * is built, because the activity takes the stored user's id when no extra is given. The test
 * registers itself on the default EventBus around each test and counts get_rssed_event posts in
 * rseedPosts. nextStarted and screen let queued main-looper work run before their assertions.
 */
package com.zalteria.alraskon.main

import com.zalteria.alraskon.Device
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.SplashActivity
import com.zalteria.alraskon.auth.AuthActivity
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.get_rssed_event
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so every access reads the current test's application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getInstance(app)
    /**
     * Begins at zero for each test, since JUnit builds a new instance per test method.
     */
    private var rseedPosts = 0

    /**
     * Called by EventBus for each get_rssed_event while this instance is registered.
     */
    @Subscribe
    fun onRseed(event: get_rssed_event) { rseedPosts++ }

    @Before
    fun setUp() {
        Device.boot()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        Device.settle()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Blocks until the user row is written, so the activity built next finds it.
     */
    private fun storeUser(id: Int) = runBlocking {
        db.tuserDao().insertUser(Tuser(id = id, name = "name", phone = "+963912345678", email = "", status = "ok", note = ""))
    }

    private fun nextStarted(): Intent {
        // Up to 100 rounds of 50 ms, about five seconds, before failing.
        repeat(100) {
            // Idling runs posted main-looper tasks, so a start scheduled from a callback gets its
            // chance to happen.
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("no activity started")
    }

    private fun host(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun nav(main: MainActivity): NavController = host(main).navController

    /** The fragment on screen, which must be the current destination's class. */
    private fun screen(main: MainActivity): String {
        val shown = host(main).childFragmentManager.primaryNavigationFragment!!.javaClass.name
        // The fragment on screen must match the destination's class, which catches navigation that
        // changed the graph but not the fragment.
        assertEquals((nav(main).currentDestination as FragmentNavigator.Destination).className, shown)
        return shown
    }

    @Test
    fun splashOpensMainForStoredVerifiedUser() {
        storeUser(7)
        // setup runs the splash through create, start and resume; the splash then starts
        // MainActivity on its own.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val intent = nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The splash's intent is reused, so MainActivity gets whatever extras the splash put on
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(7, main.user_id)
        // The balance begins as "0".
        assertEquals("0", main.main_rseed)
        assertEquals(R.id.nav_home, nav(main).currentDestination?.id)
    }

    @Test
    fun bottomBarOpensEachScreen() {
        storeUser(9)
        // Started without the extra, as verification does: the stored user's id is taken.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(9, main.user_id)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val nav = nav(main)
        for ((item, name) in listOf(
            R.id.nav_news_b to "news.NewsFragment2",
            R.id.nav_notifications_b to "notifications.NotificationsFragment",
            R.id.nav_cart_b to "cart.CartFragment",
            R.id.nav_home_b to "home.HomeFragment"
        )) {
            // Setting selectedItemId goes through the bar's listener, as a tap would.
            bar.selectedItemId = item
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("com.zalteria.alraskon.ui.$name", screen(main))
        }
        // Home is the top again: the bar's screens do not pile up.
        assertEquals(null, nav.previousBackStackEntry)
    }

    @Test
    fun drawerEntries() {
        storeUser(5)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = nav(main)
        val menu = main.findViewById<NavigationView>(R.id.nav_view).menu

        // Opening the drawer without animation posts the first refresh event; the balance entry
        // posts the second.
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        assertEquals(1, rseedPosts)
        menu.performIdentifierAction(R.id.nav_balance_item, 0)
        assertEquals(2, rseedPosts)

        // Both entries open the same user_data fragment; only the "screen_type" argument tells
        // them apart.
        for (type in listOf("profile", "verification")) {
            menu.performIdentifierAction(if (type == "profile") R.id.nav_user_data else R.id.nav_verification, 0)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("com.zalteria.alraskon.ui.user_data.user_data", screen(main))
            assertEquals(type, nav.currentBackStackEntry?.arguments?.getString("screen_type"))
        }

        menu.performIdentifierAction(R.id.nav_logout, 0)
        // Logout starts AuthActivity and clears the stored users.
        assertEquals(AuthActivity::class.java.name, nextStarted().component?.className)
        assertTrue(runBlocking { db.tuserDao().getAllUsers() }.isEmpty())

        menu.performIdentifierAction(R.id.nav_night_mode, 0)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The default night mode is process-wide, so it is set back to follow the system and does
        // not carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
