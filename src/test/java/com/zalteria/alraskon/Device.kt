package com.zalteria.alraskon

import com.squareup.picasso.PicassoProvider
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.RepositoryProvider
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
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
}
