/*
 * Opens the year-1 materials list from home for user 1 and tests two flows. The first filters by
 * category and year and opens a material's units pane. The second walks the subscription panel's
 * checks through to a successful purchase. Server rows are read and changed through StandIn, and
 * local rows through AppDatabase. Waits go through waitUntil on the main looper, and RecyclerViews
 * are laid out at a fixed size so that each row has a holder. setUp rewrites local user 1 with an
 * empty user_type, and tearDown destroys the activity if one was built.
 */
package com.zalteria.alraskon.material

import com.zalteria.alraskon.Device
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.event_open_min_unit
import com.zalteria.alraskon.ui.material.MaterialListFragment
import com.zalteria.alraskon.ui.material_ashtrak.MaterialAshtrakFragment
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.StandIn

/** A year's materials by category, and subscribing from the list (user 1 of the stand-in). */
@RunWith(RobolectricTestRunner::class)
class MaterialListTest {
    /**
     * Set only by openList; tearDown checks isInitialized before destroying it.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Collects each event_open_min_unit received while this test is registered, which is only just
     * before the units tap.
     */
    private val opened = mutableListOf<event_open_min_unit>()
    @Subscribe fun onOpen(e: event_open_min_unit) { opened += e }

    @Before fun setUp() {
        Device.boot()
        // Local user 1 starts with an empty type; the subscription test sets a type later, once
        // the account has been verified.
        setLocalUserType("")
    }

    @After fun tearDown() {
        Device.settle()
        EventBus.getDefault().unregister(this)
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /**
     * Writes on the IO dispatcher and blocks until the row is stored.
     */
    private fun setLocalUserType(type: String) = runBlocking(Dispatchers.IO) {
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).tuserDao()
            .insertUser_data(Tuser(id = 1, name = "name", phone = "+963912345678", email = "", status = "main", note = "", user_type = type))
    }

    private fun waitUntil(what: String, cond: () -> Boolean) {
        // Up to 400 rounds of 25 ms, about ten seconds.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out: $what")
    }

    /** MainActivity for user 1, then home's year-1 button. */
    private fun openList(): MaterialListFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("user_id", 1)).setup()
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // button2 exists only once the home fragment's view is inflated.
        waitUntil("home") { controller.get().findViewById<View>(R.id.button2) != null }
        controller.get().findViewById<View>(R.id.button2).performClick()
        lateinit var f: MaterialListFragment
        // Captures the list fragment once it is the primary navigation fragment and has a view.
        waitUntil("list") { (host.childFragmentManager.primaryNavigationFragment as? MaterialListFragment)?.also { f = it }?.view != null }
        waitUntil("materials") { rowTexts(f.binding.verticalMaterialsRecycler, R.id.materialName).isNotEmpty() }
        return f
    }

    private fun holder(rv: RecyclerView, i: Int): RecyclerView.ViewHolder {
        // An exact 1080×1920 measure and layout make the RecyclerView bind its holders; an unbound
        // position gives null, which the !! turns into a failure.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(i)!!
    }

    /**
     * One text per adapter position, laying the list out again for each row.
     */
    private fun rowTexts(rv: RecyclerView, id: Int) =
        (0 until (rv.adapter?.itemCount ?: 0)).map { holder(rv, it).itemView.findViewById<TextView>(id).text.toString() }

    @Test fun listsYearMaterialsByCategoryAndOpensUnits() {
        val f = openList()
        val b = f.binding
        assertEquals(listOf("القانون العام", "القانون الخاص", "مواد عامة"), rowTexts(b.horizontalCategoriesRecycler, R.id.categoryName))
        assertEquals(listOf("القانون الدستوري"), rowTexts(b.verticalMaterialsRecycler, R.id.materialName))
        // The server is asked for this year's materials alone.
        val years = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
            .query("SELECT DISTINCT year1 FROM Tmaterial").use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }
        assertEquals(listOf(1), years)

        // The second category chip switches the list to that category's materials.
        holder(b.horizontalCategoriesRecycler, 1).itemView.performClick()
        waitUntil("category 2") { rowTexts(b.verticalMaterialsRecycler, R.id.materialName) == listOf("المدخل إلى القانون") }
        b.materialToolbarYear2.performClick()
        waitUntil("year 2") { rowTexts(b.verticalMaterialsRecycler, R.id.materialName) == listOf("القانون المدني - العقود") }

        EventBus.getDefault().register(this)
        holder(b.verticalMaterialsRecycler, 0).itemView.findViewById<View>(R.id.itemContainer).performClick()
        // The wait also requires material 4's show_count in StandIn's "materials" rows to reach 1,
        // so opening a material counts a view.
        waitUntil("units opened") { opened.isNotEmpty() && StandIn.rows("materials").first { it["id"].asInt == 4 }["show_count"].asInt == 1 }
        // The single event carries the year, user, material id and name, and three false flags.
        assertEquals(listOf(event_open_min_unit(2, 1, 4, "القانون المدني - العقود", false, false, false)), opened)
        val units = f.childFragmentManager.findFragmentById(R.id.material_mini_unit_container) as MaterialAshtrakFragment
        assertEquals(4, units.requireArguments().getInt("material_id"))
        assertEquals(View.VISIBLE, b.materialMiniUnitContainer.visibility)
        // The back icon closes the pane: the container hides and the units fragment is removed.
        units.requireView().findViewById<View>(R.id.ahstrak_icon_back).performClick()
        waitUntil("units closed") { b.materialMiniUnitContainer.visibility == View.GONE && !units.isAdded }
    }

    @Test fun subscribingChecksEachRuleThenBuysTheCourse() {
        val f = openList()
        val b = f.binding
        val activity = controller.get()
        // The toast history is reset first so an earlier toast cannot satisfy the wait.
        fun toastAfter(action: () -> Unit): String {
            ShadowToast.reset()
            action()
            waitUntil("toast") { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast().toString()
        }
        holder(b.verticalMaterialsRecycler, 0).itemView.findViewById<View>(R.id.material_list_ashtrak_btn).performClick()
        waitUntil("panel") { b.materialAshtrakMessage.visibility == View.VISIBLE }

        // Subscribing with no option chosen is refused.
        assertEquals("الرجاء اختيار نوع اشتراك واحد على الأقل", toastAfter { b.subscribeBtn.performClick() })
        // The voice option needs the course option, so checking it first is refused and the box is
        // unchecked again.
        assertEquals("يجب الاشتراك في المقرر أولاً لتفعيل خيار الصوت", toastAfter { b.RadioVoice.isChecked = true })
        assertTrue(!b.RadioVoice.isChecked)
        b.RadioMokarar.isChecked = true
        b.RadioQuizAll.isChecked = true
        waitUntil("the stand-in's discount for 2 options") { b.textDiscount.text.toString() == "خصم 10%" }
        // Only the course option is left for the purchase.
        b.RadioQuizAll.isChecked = false
        // At this point the balance is too low.
        assertEquals("عذراً، ليس لديك رصيد كافي لإتمام الاشتراك", toastAfter { b.subscribeBtn.performClick() })

        // Credit is raised both in StandIn and in the activity's main_rseed; the next attempt
        // still fails because the account is not verified.
        StandIn.credit(1, 25000.0)
        activity.main_rseed = "25000"
        assertEquals("يجب توثيق حسابك", toastAfter { b.subscribeBtn.performClick() })
        // A refused subscription writes neither a subscription nor an expense row.
        assertTrue(StandIn.rows("subscriptions").isEmpty() && StandIn.rows("expenses").isEmpty())

        // Verification is set both in StandIn and in the local user's user_type before the final
        // attempt.
        StandIn.verify(1)
        setLocalUserType("موثوق")
        assertEquals("تم الاشتراك بنجاح", toastAfter { b.subscribeBtn.performClick() })
        assertEquals(View.GONE, b.materialAshtrakMessage.visibility)
        // The course option alone costs 20000 out of the 25000 credited.
        assertEquals(20000.0, StandIn.rows("expenses").sumOf { it["amount"].asDouble }, 0.0)
        assertEquals("مقرر", StandIn.rows("subscriptions").single()["type1"].asString)
        // The local subscription row is written asynchronously, so it is polled rather than read
        // once.
        waitUntil("local subscription") {
            runBlocking(Dispatchers.IO) { AppDatabase.getInstance(activity).TsubscribeDao().get_material_by_id(1) } == "مقرر"
        }
    }
}

