/*
 * Tests the notifications and news tabs opened from the bottom bar. For notifications it checks
 * which rows user 1 sees under each tab, and the empty-state text when the table has none. For
 * news it checks the two tabs and the full-text overlay. open selects a bar item and waits until
 * the navigation host's primary fragment is of the wanted class, then returns its view for
 * binding.
 */
package com.zalteria.alraskon.news

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalteria.alraskon.Device
import com.zalteria.alraskon.R
import com.zalteria.alraskon.databinding.FragmentNews2Binding
import com.zalteria.alraskon.databinding.FragmentNotificationsBinding
import com.zalteria.alraskon.news.Screens.rows
import com.zalteria.alraskon.news.Screens.until
import com.zalteria.alraskon.ui.news.NewsFragment2
import com.zalteria.alraskon.ui.notifications.NotificationsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
class NewsNotificationsTest {
    @Before fun setUp() = Screens.start()
    @After fun settle() = Device.settle()

    private fun open(item: Int, screen: Class<*>): View {
        val a = Screens.main()
        // Setting selectedItemId acts as a tap on the bar item.
        a.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = item
        until("$screen") { screen.isInstance(Screens.shown<Fragment>(a)) }
        return Screens.shown<Fragment>(a)!!.requireView()
    }

    @Test fun notificationTabs() {
        // Beside the seed (1 "الكل", 2 general for subscribers of 1, 3 for user 1): one for subscribers
        // of 1 sent to user 2, one of user 2 with no subscription (ashtrak ""), one "الكل" with ashtrak 1.
        StandIn.add("notifications", "title" to "للمشتركين", "body" to "b", "user_id" to 2, "ashtrak" to "1", "user_type" to "0")
        StandIn.add("notifications", "title" to "لغيري", "body" to "b", "user_id" to 2, "ashtrak" to "", "user_type" to "0")
        StandIn.add("notifications", "title" to "للجميع بمادة", "body" to "b", "user_id" to 0, "ashtrak" to "1", "user_type" to "الكل")
        // The general tab must show the row added last first, and neither row sent to user 2
        // without a general audience.
        val b = FragmentNotificationsBinding.bind(open(R.id.nav_notifications_b, NotificationsFragment::class.java))
        rows(b.notifRecyclerView, R.id.material_code, listOf("للجميع بمادة", "حسابك", "مادة جديدة", "أهلاً بك"))
        b.appNotifBtn.performClick()
        // The second tab shows the subscribers' row for material 1 in place of the general one.
        rows(b.notifRecyclerView, R.id.material_code, listOf("للمشتركين", "حسابك", "مادة جديدة", "أهلاً بك"))
        assertEquals(View.GONE, b.emptyNotifText.visibility)
    }

    @Test fun noNotifications() {
        // An empty notifications table must give the empty-state text and no rows.
        StandIn.db.t("notifications").clear()
        val b = FragmentNotificationsBinding.bind(open(R.id.nav_notifications_b, NotificationsFragment::class.java))
        until("empty text") { b.emptyNotifText.visibility == View.VISIBLE && b.notifRecyclerView.adapter!!.itemCount == 0 }
    }

    @Test fun newsTabsAndFullText() {
        val b = FragmentNews2Binding.bind(open(R.id.nav_news_b, NewsFragment2::class.java))
        rows(b.newsRecyclerView, R.id.material_code, listOf("مواعيد الامتحانات", "التسجيل"))
        Screens.row(b.newsRecyclerView, 1).performClick() // no full text: nothing opens
        // A condition that is already true idles the main looper once, so a tap that opens nothing
        // has had time to act.
        until("idle") { true }
        assertEquals(View.GONE, b.newsShowLay.visibility)
        b.appNewsBtn.performClick()
        rows(b.newsRecyclerView, R.id.material_code, listOf("ميزة جديدة"))
        // The app-news row has full text, so tapping it shows the overlay.
        Screens.row(b.newsRecyclerView, 0).performClick()
        until("overlay") { b.newsShowLay.visibility == View.VISIBLE }
        assertEquals("أصبح الشرح الصوتي متوفراً لمواد السنة الأولى.", b.newsTextShow.text.toString())
        b.newsShowIcoBack.performClick()
        assertEquals(View.GONE, b.newsShowLay.visibility)
    }
}
