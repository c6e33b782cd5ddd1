package com.zalteria.alraskon

import android.os.Looper
import android.view.View
import android.widget.Spinner
import com.squareup.picasso.PicassoProvider
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.RepositoryProvider
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.AndroidKeyStoreProvider
import standin.StandIn

/** What the app finds on a device before it runs, set up afresh for each test (and the start). */
object Device {
    fun boot() {
        AndroidKeyStoreProvider.install()
        StandIn.start().reset()
        // The app keeps one database, repository and event bus per process; each test is a new process.
        for ((c, f) in listOf(AppDatabase::class.java to "instance", RepositoryProvider::class.java to "repository", EventBus::class.java to "defaultInstance"))
            c.getDeclaredField(f).apply { isAccessible = true; (get(null) as? AppDatabase)?.close(); set(null, null) }
        // Picasso's provider from its library manifest; Robolectric starts providers only when asked.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Retrofit answers callbacks on the main thread when it finds the Android VM, as on a device.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try { Class.forName("retrofit2.Platform") } finally { System.setProperty("java.vm.name", vm) }
    }

    /** A person's choice in a spinner: the app hears it once, as on a device. Robolectric's
     *  setSelection(int) calls the listener at once and the next layout calls it again. */
    fun choose(spinner: Spinner, position: Int) {
        spinner.setSelection(position, false)
        spinner.measure(View.MeasureSpec.makeMeasureSpec(spinner.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(spinner.height, View.MeasureSpec.EXACTLY))
        spinner.layout(spinner.left, spinner.top, spinner.right, spinner.bottom)
    }

    /** Lets the work a test leaves running end while its screens still stand. The next test's set-up runs the main
     *  looper before its application exists, so a result posted then from this test's threads would fail that test. */
    fun settle() {
        val end = System.currentTimeMillis() + 15000
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        while (quiet < 5 && System.currentTimeMillis() < end) {
            looper.idle(); Thread.sleep(100)
            val busy = Thread.getAllStackTraces().keys.any {
                it.name == "kotlinx.coroutines.DefaultExecutor" ||
                    it.state == Thread.State.RUNNABLE && listOf("DefaultDispatcher", "OkHttp http", "arch_disk_io").any(it.name::startsWith)
            }
            quiet = if (busy || !looper.isIdle) 0 else quiet + 1
        }
    }

    /** Runs the main looper until [cond] holds, while the app's network and database threads work. */
    fun until(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!runCatching(cond).getOrDefault(false)) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20)
        }
    }
}
