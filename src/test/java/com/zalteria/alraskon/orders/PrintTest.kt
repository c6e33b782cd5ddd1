/*
 * Exercises the print order screen, opened through navigation with a user_id, or with a bill_uid
 * to edit a stored bill. open waits for the type spinner to fill, pick selects a spinner entry by
 * its text, and fillDelivery opens the delivery panel and fills it until the delivery price shows.
 * The first test checks listing by type, year and semester, and the running count and sum. The
 * second checks that sending needs a verified account, that a sent bill lands in StandIn and the
 * local database, and that editing it replaces the same bill and its details.
 */
package com.zalteria.alraskon.orders

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.Device
import com.zalteria.alraskon.R
import com.zalteria.alraskon.ui.print.print
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.StandIn

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PrintTest : OrdersBase() {

    /**
     * The default arguments carry only user_id 1. The edit case passes bill_uid instead.
     */
    private fun open(args: Bundle = Bundle().apply { putInt("user_id", 1) }): print {
        val main = main()
        nav(main).navigate(R.id.nav_print, args)
        val f = until { current(main) as? print }
        // A non-empty type spinner is taken as the sign that the screen's data has loaded.
        until { f.binding.printTypeSpinner.adapter?.takeIf { it.count > 0 } }
        return f
    }

    private fun codes(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.print_tv_code).text.toString() }

    /**
     * Unlike the cart test's version, this accepts any item count. An empty adapter yields an
     * empty list at once, and only a missing adapter or an unbound position keeps it polling.
     */
    private fun rows(list: RecyclerView) = until {
        list.adapter?.let { a -> (0 until a.itemCount).map { list.findViewHolderForAdapterPosition(it)?.itemView ?: return@until null } }
    }

    private fun pick(spinner: Spinner, text: String) {
        // Waits for more than one entry so that a spinner holding only its first entry is not
        // used. first() throws if text is not among the entries.
        val a = until { spinner.adapter?.takeIf { it.count > 1 } }
        Device.choose(spinner, (0 until a.count).first { a.getItem(it) == text })
        idle()
    }

    private fun fillDelivery(f: print, name: String) {
        // The print button must reveal the delivery panel before its fields are filled.
        f.binding.printPrintButton.performClick()
        assertEquals(View.VISIBLE, f.binding.printLayDelv.visibility)
        f.binding.printCusNameTxt.setText(name)
        f.binding.printCusPhoneTxt.setText("0933000000")
        pick(f.binding.printDelvSpinner, "توصيل")
        pick(f.binding.printDelvSpinner2, "حلب")
        // With delivery type and city picked, the price field must become 7000. The same fee shows
        // up again in the bill total of the second test.
        until { f.binding.printDelvPrice.text.toString().takeIf { it == "7000" } }
    }

    @Test
    fun typeAndYearListItemsPerSemesterAndSelectionSumsUp() {
        val f = open()
        pick(f.binding.printTypeSpinner, "ملخصات")
        until { codes(f.binding.recyclerViewPrint).takeIf { it == listOf("LAW101") } }
        // Semester 2 of year 1 lists two rows, the second with a disabled checkbox.
        val sem2 = until { rows(f.binding.recyclerViewPrintSeme2).takeIf { it.size == 2 } }
        assertTrue(!sem2[1].findViewById<CheckBox>(R.id.print_checkbox).isEnabled) // inactive item

        rows(f.binding.recyclerViewPrint)[0].findViewById<CheckBox>(R.id.print_checkbox).performClick()
        sem2[0].findViewById<CheckBox>(R.id.print_checkbox).performClick()
        idle()
        assertEquals("العدد: 2", f.binding.printTxtCount.text.toString())
        // Checking LAW101's summary, priced 3000 as the second test shows, plus the first
        // semester-2 item gives a count of 2 and a sum of 5500. So that item costs 2500.
        assertEquals("المجموع: 5500", f.binding.printTxtAllprice.text.toString())

        // Year 2 lists only LAW201 in the first list and nothing for semester 2.
        f.binding.printToolbarYear2.performClick()
        idle()
        until { codes(f.binding.recyclerViewPrint).takeIf { it == listOf("LAW201") } }
        assertEquals(0, until { f.binding.recyclerViewPrintSeme2.adapter }.itemCount)

        fillDelivery(f, "أحمد")
        // Choosing the city spinner's prompt entry again resets the delivery price to "0".
        pick(f.binding.printDelvSpinner2, "اختر المدينة")
        assertEquals("0", f.binding.printDelvPrice.text.toString())
    }

    @Test
    fun sendIsRefusedUntilVerifiedThenStoredAndEditReplacesIt() {
        // The local user is stored with an empty user_type, and the send below is refused for it.
        storeUser(1, "")
        var f = open()
        pick(f.binding.printTypeSpinner, "ملخصات")
        // LAW101 is listed for books too: wait for the summary's price.
        until { rows(f.binding.recyclerViewPrint).map { it.findViewById<TextView>(R.id.print_tv_price).text.toString() }.takeIf { it == listOf("3000") } }
        rows(f.binding.recyclerViewPrint)[0].findViewById<CheckBox>(R.id.print_checkbox).performClick()
        fillDelivery(f, "أحمد")
        f.binding.printAcceptDelvBtn.performClick()
        until { ShadowToast.getTextOfLatestToast()?.takeIf { it == "يجب توثيق حسابك" } }
        // The button being enabled again shows that the refused send has fully finished.
        until { f.binding.printAcceptDelvBtn.takeIf { it.isEnabled } }
        // A refused send leaves StandIn without any bill.
        assertTrue(StandIn.rows("bills").isEmpty())

        StandIn.verify(1)
        // Both copies of user 1 are marked verified before the retry: StandIn's through verify,
        // the local one by copying StandIn's user_type.
        storeUser(1, StandIn.rows("users")[0].get("user_type").asString) // as home's sync stores it
        f.binding.printAcceptDelvBtn.performClick()
        until { f.binding.printLayDelvFinishMsg.takeIf { it.visibility == View.VISIBLE } }
        val bill = StandIn.rows("bills").single()
        // The total 10000 is the 3000 summary plus the 7000 delivery fee.
        assertEquals("10000", bill.get("total").asString)
        // The bill has exactly one detail row, for the one checked item, m_id 1.
        assertEquals(listOf(1), StandIn.rows("bill_details").map { it.get("m_id").asInt })
        val billId = bill.get("billId").asString
        // The same bill is stored locally under its billId with the entered name.
        assertEquals("أحمد", runBlocking { db.TbillDao().getBillByBillId1(billId) }.rec_name)
        f.binding.printFinishDelvBtn.performClick()
        assertEquals(View.GONE, f.binding.printLayDelvFinishMsg.visibility)

        // From the cart's edit: the form is filled from the stored bill; sending replaces it.
        f = open(Bundle().apply { putString("bill_uid", billId) })
        // Editing starts from the stored bill: the name is filled in and the count is 1 for its
        // single detail, which stays selected.
        until { f.binding.printCusNameTxt.text.toString().takeIf { it == "أحمد" } }
        assertEquals("العدد: 1", f.binding.printTxtCount.text.toString())
        pick(f.binding.printTypeSpinner, "ملخصات")
        // Checking the first semester-2 row adds a second item, m_id 2 in the assertions below, to
        // the stored m_id 1.
        until { rows(f.binding.recyclerViewPrintSeme2).takeIf { it.size == 2 } }[0].findViewById<CheckBox>(R.id.print_checkbox).performClick()
        fillDelivery(f, "سامر")
        f.binding.printAcceptDelvBtn.performClick()
        until { f.binding.printLayDelvFinishMsg.takeIf { it.visibility == View.VISIBLE } }
        // Sending in edit mode keeps a single bill with the same billId and the new name, instead
        // of adding a second bill.
        assertEquals(listOf(billId to "سامر"), StandIn.rows("bills").map { it.get("billId").asString to it.get("rec_name").asString })
        assertEquals(setOf(1, 2), StandIn.rows("bill_details").map { it.get("m_id").asInt }.toSet())
        // The details are replaced both on StandIn and locally, now holding m_id 1 and 2.
        assertEquals(setOf(1, 2), runBlocking { db.TbillDetailsDao().getByBillId(billId) }.map { it.m_id }.toSet())
        assertEquals("سامر", runBlocking { db.TbillDao().getBillByBillId1(billId) }.rec_name)
    }
}
