/*
 * Tests the material screen of material 1, opened through StudyTest.openMaterial, which starts
 * without subscriptions unless asked. The first test taps units: a locked one only toasts, while
 * the open one starts the Viewer activity and raises StandIn's view_count for that unit. The
 * second walks the subscribe dialog from too little balance, through an unverified account, to a
 * purchase stored on StandIn and locally. The third opens quizzes from the four question lists and
 * shows which ones need the quiz subscription.
 */
package com.zalteria.alraskon.study

import android.app.AlertDialog
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.zalteria.alraskon.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import standin.StandIn

/** A material's units, the subscribe dialog, the question lists (material 1 of the stand-in). */
@RunWith(RobolectricTestRunner::class)
class MaterialAshtrakTest : StudyTest() {

    @Test fun unitsLockedOrOpenInTheViewerCountingTheView() {
        val f = openMaterial()
        val units = f.binding.materialAshtrakUnitlist
        val names = (0..2).map { holder(units, it).itemView.findViewById<TextView>(R.id.unitNameTextView).text.toString() }
        assertEquals(listOf("الوحدة الأولى: الدولة", "الوحدة الثانية: الدستور", "الوحدة الثالثة: السلطات"), names)

        // Without a subscription the unit at position 1 is locked, so tapping it only shows a
        // toast.
        assertEquals("غير مشترك", toastAfter { holder(units, 1).itemView.performClick() })
        holder(units, 0).itemView.performClick()
        // The unit at position 0 opens without a subscription. nextStartedActivity returns the
        // intent that the tap started.
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals("com.zalteria.alraskon.ui.Viewer.Viewer", intent.component!!.className)
        assertEquals("doc-const-1", intent.getStringExtra("url"))
        assertEquals(1, intent.getIntExtra("unit_num", 0))
        assertEquals("القانون الدستوري", intent.getStringExtra("material_name"))
        // The view is counted in the background, so StandIn's units row with id 1 is polled until
        // its view_count reaches 1.
        waitUntil("view counted") { StandIn.rows("units").first { it["id"].asInt == 1 }["view_count"].asInt == 1 }
    }

    @Test fun subscribeDialogDiscountsAndChecksBalanceAndAccountThenBuys() {
        val f = openMaterial()
        // Each call opens a fresh dialog from the subscribe button and checks the mokarar and
        // whole-quiz options: two choices in all.
        fun dialog(): AlertDialog {
            f.binding.btnSubscribe.performClick()
            waitUntil("dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            return ShadowAlertDialog.getLatestAlertDialog().also { d ->
                d.findViewById<CheckBox>(R.id.Radio_mokarar).isChecked = true
                d.findViewById<CheckBox>(R.id.Radio_quiz_all).isChecked = true
            }
        }
        // The subscribe button only gets its listener once the material data is in, so an earlier
        // click would do nothing.
        waitUntil("material loaded") { f.binding.btnSubscribe.hasOnClickListeners() }
        var d = dialog()
        assertEquals("المجموع: 25200 ل.س", d.findViewById<TextView>(R.id.textTotalPrice).text.toString())
        // With two options checked the dialog shows 10%, the same value setUp stores as ashtrak2.
        assertEquals("خصم 10%", d.findViewById<TextView>(R.id.textDiscount).text.toString())
        // User 1 starts with no balance, so the purchase is refused.
        assertEquals("رصيدك غير كافي", toastAfter { d.findViewById<Button>(R.id.subscribe_btn).performClick() })

        StandIn.credit(1, 30000.0)
        // The balance is raised both on StandIn and in the activity's main_rseed field before the
        // next dialog opens.
        controller.get().main_rseed = "30000"
        d = dialog()
        // With enough balance, the refusal now concerns verification, and nothing is bought.
        assertTrue(toastAfter { d.findViewById<Button>(R.id.subscribe_btn).performClick() }.startsWith("يجب توثيق حسابك"))
        assertTrue(StandIn.rows("subscriptions").isEmpty())

        StandIn.verify(1)
        // StandIn and the local user are both marked verified before the third attempt.
        setLocalUserType("موثوق")
        d = dialog()
        d.findViewById<Button>(R.id.subscribe_btn).performClick()
        waitUntil("bought") { ShadowToast.getTextOfLatestToast() == "تم تحديث الاشتراك بنجاح" }
        // The stored type1 joins the two chosen options. The recorded expense equals the dialog's
        // total of 25200.
        assertEquals("مقرر، اسئلة", StandIn.rows("subscriptions").single()["type1"].asString)
        assertEquals(25200.0, StandIn.rows("expenses").single()["amount"].asDouble, 0.0)
        assertEquals("مقرر، اسئلة", runBlocking(Dispatchers.IO) { db.TsubscribeDao().get_material_by_id(1) })
        // After the purchase the fragment's flags are set, the button reads as subscribed, and the
        // unit at position 1 now opens its own document.
        assertTrue(f.mokarar1 && f.quiz1)
        assertEquals("مشترك", f.binding.btnSubscribe.text.toString())
        holder(f.binding.materialAshtrakUnitlist, 1).itemView.performClick()
        assertEquals("doc-const-2", shadowOf(controller.get()).nextStartedActivity.getStringExtra("url"))
    }

    @Test fun questionListsOpenTheQuizByKindOnlyWithTheQuizSubscription() {
        val f = openMaterial()
        val list = f.binding.ashtrakQuizListRecycle
        // Taps the list button, waits until position i exists, and returns that row's open button.
        fun row(button: android.view.View, i: Int): Button {
            button.performClick()
            waitUntil("list") { (list.adapter?.itemCount ?: 0) > i }
            return holder(list, i).itemView.findViewById(R.id.quiz_list_item_btn)
        }
        // Without quiz1, rows of the models and unit lists are refused, except unit 1's.
        assertEquals("غير مشترك", toastAfter { row(f.binding.ahstrakBtnOpenAllQuiz, 1).performClick() })
        assertEquals("غير مشترك", toastAfter { row(f.binding.ahstrakBtnOpenUnitQuiz, 2).performClick() })
        assertNull(quizIn(f))
        row(f.binding.ahstrakBtnOpenUnitQuiz, 1).performClick() // unit 1 is free
        waitUntil("free unit's quiz") { quizIn(f) != null }
        // The free unit's row opens a quiz of type1 "unit".
        assertEquals("unit", quizIn(f)!!.requireArguments().getString("type1"))

        // quiz1 is set straight on the fragment, with no purchase, so that every kind of list
        // opens.
        f.quiz1 = true
        for ((button, type, num) in listOf(Triple(f.binding.ahstrakBtnOpenPageQuiz, "page", 12), Triple(f.binding.ahstrakBtnOpenAllQuiz, "models", 2),
            Triple(f.binding.ahstrakBtnOpenImportentQuiz, "unit", 2))) {
            // The previous quiz is closed first so that quizIn finds the one just opened.
            f.close_quiz_fragment()
            row(button, 2).performClick()
            waitUntil("quiz $type") { quizIn(f) != null }
            val args = quizIn(f)!!.requireArguments()
            assertEquals(type, args.getString("type1"))
            // Page rows pass page_num and the others pass unit_num. Position 2 gives page 12 and
            // unit 2.
            assertEquals(num, if (type == "page") args.getInt("page_num") else args.getInt("unit_num"))
        }
        // The last loop pass used the important list, so the quiz left open carries importent = 1.
        assertEquals(1, quizIn(f)!!.requireArguments().getInt("importent"))
    }
}
