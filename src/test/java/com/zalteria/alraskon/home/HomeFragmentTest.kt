/*
 * Tests the home screen of MainActivity for signed-in user 1. It covers the year buttons and
 * service row, the ad slider, the drawer balance, and syncing server data with sign-out when
 * another device holds the session. It also covers notification pop-ups with the update prompt,
 * and the offline, country and location checks. setUp boots the device and gives the server and
 * local database the same device_uuid "dev-1", today as both stored dates, and settings that show
 * print and the calculator. Each test then changes the server or database and launches
 * MainActivity, and its own waitFor advances the looper clock as well as draining it, so timed
 * work runs too.
 */
package com.zalteria.alraskon.home

import com.zalteria.alraskon.Device
import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.SplashActivity
import com.zalteria.alraskon.auth.AuthActivity
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tadv
import com.zalteria.alraskon.datab.Tlocal_setting
import com.zalteria.alraskon.datab.Tnotif
import com.zalteria.alraskon.datab.Tsetting
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.ui.home.HomeFragment
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowDialog
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getInstance(app)
    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form that the stored dates are compared with.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        Device.boot()
        // The signed-in user as the server and the device know it, connected today.
        for ((field, value) in listOf("device_uuid" to "dev-1", "f_name" to "Sami", "status" to "ok"))
            // The server row gets the same device_uuid as the local user, so the session check
            // finds this device signed in.
            StandIn.set("users", 1, field, value)
        runBlocking {
            db.tuserDao().insertUser(Tuser(id = 1, name = "name", phone = "+963912345678", email = "", status = "ok",
                note = "", f_name = "Sami", device_uuid = "dev-1"))
            // Both stored dates are today, so neither the offline dialog nor a location request is
            // due; tests that want them overwrite this row.
            db.Tlocal_settingDao().insertOrUpdate(Tlocal_setting(0, today, today))
            // print_show and calc_show at 1 make the service row show two entries.
            db.TsettingDao().insertAll(listOf(Tsetting(id = 1, print_show = 1, calc_show = 1, version = "1.0",
                max_offline_date = 7, max_location_update = 30)))
        }
    }

    /**
     * user_id 1 matches the user stored in setUp.
     */
    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("user_id", 1))
            .setup().get()

    @After
    fun tearDown() = Device.settle()

    private fun waitFor(what: String, cond: () -> Boolean) {
        // Up to 300 rounds, each advancing the looper clock 100 ms, checking, then sleeping 20 ms.
        // That allows 30 s of looper time and at least 6 s of real time before the AssertionError.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (cond()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out: $what")
    }

    private fun nav(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The first child of the nav host is HomeFragment only while home is the current destination.
     */
    private fun home(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as HomeFragment

    /**
     * The newest showing AlertDialog with exactly this title, or null.
     */
    private fun dialog(title: String): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && shadowOf(it).title?.toString() == title }

    /** Waits for home's location request (the dialog without a title) and presses its button. */
    private fun acceptLocationRequest() {
        // Home's location request is told apart by having no title.
        fun shown() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .lastOrNull { it.isShowing && shadowOf(it).title.isNullOrEmpty() }
        waitFor("location request") { shown() != null }
        shown()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * The table name is put into the SQL text as it stands, so callers pass a plain table name.
     */
    private fun count(table: String) = db.openHelper.readableDatabase.query("SELECT count(*) FROM $table")
        .use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun yearButtonsAndServiceRowOpenTheirScreens() {
        val main = launch()
        val nav = nav(main)
        // The first year button opens the material list with year1 2.
        home(main).binding.button1.performClick()
        assertEquals(R.id.nav_material_list, nav.currentDestination?.id)
        assertEquals(2, nav.currentBackStackEntry?.arguments?.getInt("year1"))
        // Popping back and draining the looper puts HomeFragment back before home(main) is read
        // again.
        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()

        // The settings enable print and the calculator only.
        val row = home(main).binding.horizontalRecyclerView
        // Both the adapter count and the laid-out children are awaited, since getChildAt(1) needs
        // the second row bound.
        waitFor("service row") { row.adapter?.itemCount == 2 && row.childCount == 2 }
        // The second entry is the calculator.
        row.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.nav_calc, nav.currentDestination?.id)
    }

    @Test
    fun adSliderShowsStoredAdsElseDefaults() {
        val pager = home(launch()).binding.bannerViewPager
        // With no ads stored yet, the slider shows three default banners.
        waitFor("default banners") { pager.adapter?.itemCount == 3 }
        // The server's two ads are fetched into the database; the next home shows them.
        waitFor("ads stored") { count("Tadv") == 2 }
        assertEquals("connected today: no offline dialog", null, dialog("جلسة منتهية"))
        // A second launch reads the two stored ads in place of the defaults.
        val pager2 = home(launch()).binding.bannerViewPager
        waitFor("stored banners") { pager2.adapter?.itemCount == 2 }
    }

    @Test
    fun drawerShowsTheServerBalance() {
        // Gives user 1 a balance of 2500.0 on the server.
        StandIn.credit(1, 2500.0)
        val main = launch()
        val item = main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_balance_item)
        // The drawer title is built from the server balance, and main_rseed keeps the same value
        // as text.
        waitFor("balance") { item.title.toString() == "الرصيد 2500.0 ل.س" }
        assertEquals("2500.0", main.main_rseed)
    }

    @Test
    fun syncStoresServerDataAndOtherDeviceSignsOut() {
        // The server gets a new first name, one subscription and one bill for user 1 before
        // launch.
        StandIn.set("users", 1, "f_name", "Samer")
        StandIn.add("subscriptions", "id" to 1, "userid" to 1, "materialid" to 1, "type1" to "mokarar", "price1" to "100")
        StandIn.add("bills", "id" to 1, "user_id" to 1, "total" to "3000", "status" to "false")
        launch()
        // Sync fills Tsubscribe and Tbill from the server and brings Tnotif to three rows.
        waitFor("synced") { count("Tsubscribe") == 1 && count("Tbill") == 1 && count("Tnotif") == 3 }
        assertEquals("Samer", runBlocking { db.tuserDao().getUserById1(1) }.f_name)

        // Moving the server's device_uuid to another device makes the next launch find the session
        // taken.
        StandIn.set("users", 1, "device_uuid", "dev-2")
        launch()
        waitFor("session expired") { dialog("جلسة منتهية") != null }
        dialog("جلسة منتهية")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming the dialog starts AuthActivity, and the local user table is then emptied.
        assertEquals(AuthActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        waitFor("data cleared") { count("Tuser") == 0 }
    }

    @Test
    fun newNotificationsPopUpAndNewVersionAsksToUpdate() {
        // Notification 1 is already stored before launch, and the pop-up count of 3 leaves it out.
        runBlocking { db.TnotifDao().insertnotf(listOf(Tnotif(id = 1, ashtrak = "0", user_type = "الكل"))) }
        // A server version of 2.0 against the stored 1.0 brings the update dialog.
        StandIn.setting("version", "2.0")
        // A notification without a category must not stop the others from showing.
        StandIn.add("notifications", "id" to 4, "title" to "t", "note1" to "n", "body" to "b", "url1" to "", "user_id" to 1, "ashtrak" to "", "user_type" to "0")
        val binding = home(launch()).binding
        waitFor("pop-up") { binding.notificationsContainer.visibility == View.VISIBLE }
        // Notification 2 is in a category the user follows, 3 and 4 are the user's own.
        assertEquals(3, binding.notificationsRecyclerView.adapter?.itemCount)
        waitFor("update dialog") { dialog("تحديث جديد متوفر") != null }

        // A card without a link shows its notification when tapped.
        val list = binding.notificationsRecyclerView
        // Measuring and laying the list out at 4000 by 1000 pixels binds the holders for positions
        // 0 to 2 that findViewHolderForAdapterPosition reads.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 4000, 1000)
        (0 until 3).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.notification_body).text == "b" }.performClick()
        // The tapped card opens a dialog titled with the notification's title "t" that has its
        // body "b" as the message.
        assertEquals("b", dialog("t")?.let { shadowOf(it).message.toString() })
    }

    @Test
    fun offlineTooLongAndOutsideSyriaShowTheirDialogs() {
        // The last connection is ten days back, more than the max_offline_date of 7 from setUp,
        // and the location date is empty.
        runBlocking { db.Tlocal_settingDao().insertOrUpdate(Tlocal_setting(0, LocalDate.now().minusDays(10).toString(), "")) }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // A network country of "tr" rather than "sy" leads to the account-ban dialog once the
        // location request is answered.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("tr")
        launch()
        waitFor("offline dialog") { dialog("جلسة منتهية") != null }
        // No location stored yet: the location request comes, then the country is checked.
        acceptLocationRequest()
        waitFor("account banned") { dialog("حظر الحساب") != null }
    }

    @Test
    fun approximateLocationIsEnough() {
        // An empty location date makes home ask for location, while today's connection date keeps
        // the offline dialog away.
        runBlocking { db.Tlocal_settingDao().insertOrUpdate(Tlocal_setting(0, today, "")) }
        // Only coarse location is granted, yet the check still completes and stores today's date.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("sy")
        launch()
        acceptLocationRequest()
        waitFor("country stored") { runBlocking { db.Tlocal_settingDao().get_last_location_update() == today } }
    }

    @Test
    fun grantedLocationPermissionReachesHome() {
        runBlocking { db.Tlocal_settingDao().insertOrUpdate(Tlocal_setting(0, today, "")) }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("sy")
        // The test starts from the splash screen, as a device does, and opens MainActivity with
        // the intent that splash started.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var intent: Intent? = null
        waitFor("main started") { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        acceptLocationRequest()
        shadowOf(Looper.getMainLooper()).idle()
        // The permission request home made after the dialog is answered below by calling the
        // result callback directly.
        val request = shadowOf(main).lastRequestedPermission
        // One denial for each of the two requested permissions.
        val denied = IntArray(2) { PackageManager.PERMISSION_DENIED }
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        waitFor("denial dialog") { dialog("تم رفض الصلاحية بشكل دائم") != null }

        // Granting on the shadow application first makes permission checks after the callback see
        // them as granted.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        // The country is written first, then the date of this location check.
        waitFor("country stored") { runBlocking { db.Tlocal_settingDao().get_last_location_update() == today } }
    }
}
