package com.zalteria.alraskon

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tuser
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandIn
import java.io.File

/**
 * The program's start under Robolectric, as a device would run it (README: `mvn test -Pstart`; not
 * part of the test run): the device keystore and the stand-in server first, then the launcher
 * activity, each activity it starts in turn; prints the texts on screen and writes target/start.png.
 * With -Dstart.user=ID the device holds that stand-in user, signed in, and the start ends on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        Device.boot()
        // -Dstart.user=ID: the device has signed in before as the stand-in's user ID (status "ok").
        System.getProperty("start.user")?.toIntOrNull()?.let { id ->
            val row = StandIn.rows("users").first { it.get("id").asInt == id }.apply { addProperty("status", "ok") }
            runBlocking { AppDatabase.getInstance(RuntimeEnvironment.getApplication()).tuserDao().insertUser(Gson().fromJson(row, Tuser::class.java)) }
        }
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            val next = waitForStartedActivity() ?: break
            println("start: ${activity.javaClass.simpleName} -> ${next.component?.className}")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        settle()
        val root = activity.window.decorView
        println("start: on screen: ${activity.javaClass.name}")
        texts(root).forEach { println("  | $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("start: screen written to target/start.png")
    }

    /** Lets the app's background work and posted tasks run, for up to a few seconds. */
    private fun settle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
    }

    private fun waitForStartedActivity(): android.content.Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
