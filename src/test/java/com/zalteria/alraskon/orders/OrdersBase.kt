/*
 * Gives the orders tests a common setup: each test boots Device, then registers lifecycle
 * callbacks so that any FragmentActivity created later builds a plain Fragment wherever
 * HomeFragment is requested. Tests store a local user with storeUser, create MainActivity with
 * main, and reach screens through nav and current. until polls the main looper with short real
 * sleeps until a check yields a value. app and db are looked up on each access, not cached.
 */
package com.zalteria.alraskon.orders

import com.zalteria.alraskon.Device
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.ui.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStoreProvider
import standin.StandIn

/** Shared set-up of the orders tests: a fresh database and stand-in, MainActivity hosting the screens. */
abstract class OrdersBase {
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val db get() = AppDatabase.getInstance(app)

    @After
    fun settle() = Device.settle()

    @Before
    fun setUpOrders() {
        // Device.boot runs before the callbacks are registered and before any test builds an
        // activity.
        Device.boot()
        // Home, the start screen, runs its own sync and checks (tested on their own): here it is an
        // empty fragment, and the tests navigate as home does.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // onActivityPreCreated runs before the activity's own onCreate, so the factory is in
            // place before the nav host creates its start destination. Set any later, HomeFragment
            // would already have been built.
            override fun onActivityPreCreated(activity: Activity, state: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.fragmentFactory = object : FragmentFactory() {
                    // Only the exact HomeFragment class name is swapped. Every other fragment,
                    // including the screens under test, is built by the default instantiation.
                    override fun instantiate(loader: ClassLoader, name: String): Fragment =
                        if (name == HomeFragment::class.java.name) Fragment() else super.instantiate(loader, name)
                }
            }
            // These callbacks do nothing and are present only because the interface declares them.
            override fun onActivityCreated(activity: Activity, state: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    protected fun storeUser(id: Int, userType: String) = runBlocking {
        // Deleting first leaves exactly one local user row, with the given id and type, whatever
        // an earlier step stored.
        db.tuserDao().deleteAllUsers()
        db.tuserDao().insertUser(Tuser(id = id, name = "name", phone = "+963912345678", email = "", status = "ok", note = "", user_type = userType))
    }

    /**
     * setup drives the activity through create, start and resume, so its views and nav host exist
     * when it returns.
     */
    protected fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    protected fun nav(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The nav host's child manager marks the shown destination as its primary navigation fragment,
     * so this is the current screen or null. The !! fails if the layout has no nav host.
     */
    protected fun current(main: MainActivity): Fragment? =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * Advances the paused main looper's clock by 20 ms and runs every task that becomes due.
     */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper until [get] gives a value (background work of the app runs meanwhile). */
    protected fun <T> until(get: () -> T?): T {
        // Up to 200 rounds of 20 ms of looper time plus 25 ms of real sleep, about five seconds of
        // real time, during which the app's background threads can deliver. The first non-null
        // value from get is returned at once.
        repeat(200) {
            idle()
            get()?.let { return it }
            Thread.sleep(25)
        }
        // Reached only if get gave null in all 200 rounds.
        throw AssertionError("timed out")
    }
}
