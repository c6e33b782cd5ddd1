/*
 * Shared helpers for the screen tests. start boots the device, and main or mainController build
 * MainActivity for a user id passed in the "user_id" extra. until polls the main looper against a
 * deadline. rows, texts and row read a RecyclerView after laying it out at a fixed size. service
 * finds an entry of home's horizontal service row by its text, taps it and waits for the target
 * fragment; shown returns the navigation host's primary fragment.
 */
package com.zalteria.alraskon.news

import com.zalteria.alraskon.Device
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Test helper: a fresh app and stand-in, MainActivity for user 1, and waits on the main looper. */
object Screens {
    fun start() {
        Device.boot()
    }

    fun main(userId: Int = 1): MainActivity = mainController(userId).get()

    /**
     * setup drives the activity through create, start and resume before it is returned.
     */
    fun mainController(userId: Int = 1): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("user_id", userId)).setup()

    fun until(what: String, cond: () -> Boolean) {
        // Deadline of 20 seconds from the first call.
        val end = System.currentTimeMillis() + 20000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // An exception in cond, such as !! on a holder not yet bound, counts as not met yet.
            if (runCatching(cond).getOrDefault(false)) return
            // The deadline is checked after cond, so a condition met at the last moment still
            // passes.
            check(System.currentTimeMillis() < end) { "timed out: $what" }
            Thread.sleep(40)
        }
    }

    /**
     * With type erasure, the as? F cast checks only Fragment at run time, so callers test the
     * class themselves with isInstance.
     */
    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> shown(a: MainActivity): F? =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment as? F

    /** Waits until the screen's list shows [want] (texts of view [id] of each row). */
    fun rows(rv: RecyclerView, id: Int, want: List<String>) = until("rows $want, got ${texts(rv, id)}") { texts(rv, id) == want }

    fun texts(rv: RecyclerView, id: Int): List<String> {
        // An 8000-pixel-tall layout binds every row of these short lists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        return (0 until (rv.adapter?.itemCount ?: 0)).map { row(rv, it).findViewById<TextView>(id).text.toString() }
    }

    /**
     * Fails with a null pointer if the position was not laid out.
     */
    fun row(rv: RecyclerView, i: Int): View = rv.findViewHolderForAdapterPosition(i)!!.itemView

    /** Taps the item [title] of home's service row and waits for [screen]; returns its view. */
    fun service(a: MainActivity, title: String, screen: Class<*>): View {
        val rv = a.findViewById<RecyclerView>(R.id.horizontalRecyclerView)
        var item: View? = null
        until("service $title") {
            // An 8000-pixel width gives the horizontal list room to lay out every entry as a
            // child.
            rv.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 8000, 600)
            // Only laid-out children are searched; the match is on text anywhere inside each
            // child.
            item = (0 until rv.childCount).map { rv.getChildAt(it) }.find { has(it, title) }
            item != null
        }
        item!!.performClick()
        until("$screen") { screen.isInstance(shown<Fragment>(a)) }
        return shown<Fragment>(a)!!.requireView()
    }

    /**
     * Recurses through view groups; newlines become spaces, so a title wrapped over two lines
     * still matches.
     */
    private fun has(v: View, text: String): Boolean = (v is TextView && v.text.toString().replace("\n", " ") == text) ||
        (v is android.view.ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it), text) })
}
