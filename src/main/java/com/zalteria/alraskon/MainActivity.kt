/*
 * Runs the signed-in part of the app. onCreate first settles user_id from the launching intent or
 * the stored user. It then inflates the layout and ties the toolbar, bottom bar and drawer to one
 * NavController, with bottomDestinations linking bottom items to destinations in both directions.
 * Drawer items navigate, post get_rssed_event on the default EventBus, flip night mode or log out.
 * Permission results are passed on to the fragments inside nav_host_fragment.
 */
package com.zalteria.alraskon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.zalteria.alraskon.auth.AuthActivity
import com.zalteria.alraskon.databinding.ActivityMainBinding
import com.zalteria.alraskon.datab.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Hosts every screen after sign-in: the navigation graph mobile_navigation in nav_host_fragment,
 * the drawer nav_view and the bottom bar bottom_nav. The fragments read user_id and main_rseed
 * from here.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Stays 0 until onCreate resolves it, and stays 0 when neither the intent extra nor the stored
     * user gives an id.
     */
    var user_id: Int = 0
    // The balance as text; read with toDouble(), so it starts as a number.
    var main_rseed: String = "0"

    /**
     * These three are lateinit and are set in onCreate before any listener can fire, so reading
     * them earlier throws.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    // bottom bar item -> destination
    private val bottomDestinations = mapOf(
        R.id.nav_home_b to R.id.nav_home,
        R.id.nav_news_b to R.id.nav_news,
        R.id.nav_notifications_b to R.id.nav_notifcation,
        R.id.nav_cart_b to R.id.nav_cart_b
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before the layout creates HomeFragment, which reads it. Verification and the
        // forgotten-password screen start this activity without a real id: the stored user has it.
        user_id = intent.getIntExtra("user_id", 0)
        if (user_id == 0) {
            // Blocks the calling thread until the DAO answers on the IO dispatcher, so the id is
            // known before setContentView; a null id or any exception ends as 0.
            user_id = runBlocking(Dispatchers.IO) {
                try {
                    AppDatabase.getInstance(this@MainActivity).tuserDao().getUserId() ?: 0
                } catch (e: Exception) {
                    println("main user_id error $e")
                    0
                }
            }
        }

        // setContentView creates nav_host_fragment; the cast below would throw if the lookup ran
        // before this.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.appBarMain.toolbar)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // On these four destinations the toolbar shows the drawer button instead of an Up arrow.
        appBarConfiguration = AppBarConfiguration(
            setOf(R.id.nav_home, R.id.nav_news, R.id.nav_notifcation, R.id.nav_cart_b),
            binding.drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)

        binding.bottomNav.setOnItemSelectedListener { item ->
            val destination = bottomDestinations[item.itemId] ?: return@setOnItemSelectedListener false
            // Reselecting the destination already shown does nothing but still returns true, so
            // the item stays checked.
            if (navController.currentDestination?.id != destination) {
                navController.navigate(destination, null, topLevelOptions())
            }
            true
        }
        // Keeps the checked item in step when navigation comes from the drawer, Back or Up. A
        // destination with no bottom item, such as nav_user_data, leaves the last checked item as
        // it was.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomDestinations.entries.firstOrNull { it.value == destination.id }?.let {
                binding.bottomNav.menu.findItem(it.key)?.isChecked = true
            }
        }

        binding.navView.setNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // Home replaces this with its own listener once the balance is loaded.
                R.id.nav_balance_item -> EventBus.getDefault().post(get_rssed_event())
                R.id.nav_user_data -> open_user_data("profile")
                R.id.nav_verification -> open_user_data("verification")
                // Any mode other than MODE_NIGHT_YES, follow-system included, goes to YES; YES
                // goes to NO.
                R.id.nav_night_mode -> AppCompatDelegate.setDefaultNightMode(
                    if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
                        AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_YES
                )
                R.id.nav_logout -> logout()
                else -> return@setNavigationItemSelectedListener false
            }
            // Reached only for handled items; unknown ids return false above and leave the drawer
            // open.
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            true
        }

        // The drawer shows the balance item: reload the balance each time it opens.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                EventBus.getDefault().post(get_rssed_event())
            }
        })
    }

    /**
     * Single top stops a second copy of the destination already on top. Popping to nav_home, which
     * is kept, trims the stack: opening home, then news, then cart leaves home and cart, so Back
     * from any tab reaches home.
     */
    private fun topLevelOptions() = NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setPopUpTo(R.id.nav_home, false)
        .build()

    private fun open_user_data(screen_type: String) {
        val bundle = Bundle().apply { putString("screen_type", screen_type) }
        navController.navigate(R.id.nav_user_data, bundle)
    }

    private fun logout() {
        lifecycleScope.launch {
            // withContext suspends until the delete returns, so the stored users are gone before
            // AuthActivity starts.
            withContext(Dispatchers.IO) { AppDatabase.getInstance(this@MainActivity).tuserDao().deleteAll() }
            startActivity(Intent(this@MainActivity, AuthActivity::class.java).apply {
                // Clearing the task removes this activity and its back stack, so Back from the
                // auth screen cannot come here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            finish()
        }
    }

    // Home asks for the location permission through this activity: the answer goes on to the screen shown.
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each fragment in the nav host's child fragment manager gets the same request code,
        // permissions and results.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.fragments
            ?.forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
    }

    override fun onSupportNavigateUp(): Boolean {
        // On a top-level destination this opens the drawer. Elsewhere it goes up, and it falls
        // back to the default only when neither applies.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }
}
