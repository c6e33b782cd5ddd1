/*
 * Drives the cart screen of MainActivity through its two lists, subscriptions and bills, with data
 * put into the local database and into StandIn before the tab is used. openCart stores a local
 * user and switches the bottom navigation to the cart. rows then polls a RecyclerView until
 * exactly the expected number of rows have bound view holders. The bills test checks the row texts
 * and the expandable details, and that delete and edit are refused for a completed bill. It then
 * checks that deleting a pending bill removes it from StandIn and the local bill table, and that
 * edit hands the remaining pending bill to the print screen.
 */
package com.zalteria.alraskon.orders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.Tmaterial
import com.zalteria.alraskon.datab.Tprint
import com.zalteria.alraskon.datab.Tsubscribe
import com.zalteria.alraskon.ui.cart.BillsAdapter
import com.zalteria.alraskon.ui.cart.CartFragment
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
class CartTest : OrdersBase() {

    /**
     * The local user gets the same user_type the study tests store after verification. The cart is
     * then reached through the bottom navigation, as a tap would, and the wait ends once the nav
     * host's current fragment is the CartFragment.
     */
    private fun openCart(): Pair<MainActivity, CartFragment> {
        storeUser(1, "موثوق")
        val main = main()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.nav_cart_b
        return main to until { current(main) as? CartFragment }
    }

    /**
     * Gives null, so until retries, while any of the first n positions has no view holder yet or
     * the adapter holds other than n items. For example, a list of 3 with n = 2 keeps waiting
     * until the timeout.
     */
    private fun rows(list: RecyclerView, n: Int) = until {
        (0 until n).map { list.findViewHolderForAdapterPosition(it)?.itemView ?: return@until null }
            .takeIf { list.adapter?.itemCount == n }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun subscriptionsListAndTapOpensTheMaterial() {
        val (main, cart) = openCart()
        runBlocking {
            // The flags asserted below are expected from these rows: material 10 in year 2, and a
            // subscription whose type1 is "مقرر صوت", giving mokarar and voice true and quiz
            // false.
            db.TmaterialDao().insert(Tmaterial(id = 10, category_id = 1, material_name = "القانون الدستوري", year1 = 2))
            db.TsubscribeDao().insert(Tsubscribe(userid = 1, materialid = 10, type1 = "مقرر صوت", price1 = "5000"))
        }
        cart.binding().ashtrakBtn.performClick()
        val row = rows(cart.binding().cartRecyclerView, 1)[0]
        assertEquals("القانون الدستوري", row.text(R.id.sub_item_material_name))
        row.performClick()
        // Lets the navigation started by the row tap finish before the back stack is read.
        idle()
        val entry = nav(main).currentBackStackEntry!!
        assertEquals(R.id.nav_material_ashtrak, entry.destination.id)
        val args = entry.arguments!!
        assertEquals(listOf(2, 1, 10), listOf(args.getInt("year1"), args.getInt("user_id"), args.getInt("material_id")))
        assertEquals(listOf(true, true, false), listOf(args.getBoolean("mokarar"), args.getBoolean("voice"), args.getBoolean("quiz")))
    }

    @Test
    fun billsFromServerWithDetailsDeleteRefuseAndEdit() {
        // Three bills for user 1: ids 1 and 3 pending, 2 completed, with totals "1000", "2000" and
        // "3000". Each gets one detail for m_id 1 at 3000.
        for ((id, status) in listOf(1 to "pending", 2 to "completed", 3 to "pending")) {
            StandIn.add("bills", "id" to id, "billId" to "b$id", "user_id" to 1, "delv_type" to "توصيل", "delv_price" to "0",
                "rec_name" to "زبون$id", "rec_phone" to "0933", "note" to "", "total" to "${id}000", "status" to status, "city" to "دمشق")
            StandIn.add("bill_details", "billId" to "b$id", "m_id" to 1, "m_price" to 3000, "status" to status)
        }
        val (main, cart) = openCart()
        // The local print row with id 1 is the entry whose name the expanded detail for m_id 1
        // must show.
        runBlocking { db.TprintDao().insertAllprint(listOf(Tprint(id = 1, m_name = "القانون الدستوري", sy_price = "3000"))) }
        cart.binding().printBtn.performClick()
        val list = cart.binding().cartRecyclerView
        var bills = rows(list, 3)
        // The print button swaps the shared RecyclerView to BillsAdapter. Row 0 is bill 1 and row
        // 1 is the completed bill 2.
        assertTrue(list.adapter is BillsAdapter)
        assertEquals(listOf("الفاتورة #1", "قيد الانتظار", "مكتمل"),
            listOf(bills[0].text(R.id.billNumberText), bills[0].text(R.id.billStatusText), bills[1].text(R.id.billStatusText)))

        bills[0].findViewById<View>(R.id.expandIcon).performClick()
        // The outer rows are fetched again after the expand click, and the first bill's inner
        // details list must settle at exactly one row.
        val detail = rows(rows(list, 3)[0].findViewById(R.id.detailsRecyclerView), 1)[0]
        // The item name can arrive after the inner row is bound, so it is polled rather than read
        // once.
        until { detail.text(R.id.itemNameText).takeIf { it == "القانون الدستوري" } }
        assertEquals("3000 ل.س", detail.text(R.id.itemPriceText))

        // A completed bill can't be deleted or edited.
        bills[1].findViewById<Button>(R.id.cart_delete_bill_btn).performClick()
        // Lets the refusal toast be posted before ShadowToast reads it.
        idle()
        assertEquals("لا يمكنك حذف الفاتورة الأن", ShadowToast.getTextOfLatestToast())
        bills[1].findViewById<Button>(R.id.cart_edit_bill_btn).performClick()
        idle()
        assertEquals("لا يمكنك التعديل الأن", ShadowToast.getTextOfLatestToast())

        // Deleting pending bill 1 must drop it from StandIn and from the local bill table and
        // reload the list to two rows.
        bills[0].findViewById<Button>(R.id.cart_delete_bill_btn).performClick()
        // Reassigned so that later indexes point at the reloaded rows: index 1 is now bill b3, not
        // the completed b2.
        bills = rows(list, 2)
        assertEquals(listOf("b2", "b3"), StandIn.rows("bills").map { it.get("billId").asString })
        until { runBlocking { db.TbillDao().getPrintBillsByUserId(1) }.map { it.billId }.takeIf { it == listOf("b2", "b3") } }
        // Once the reload is done, the progress bar must be hidden.
        assertEquals(View.GONE, cart.binding().prograssbarCart.visibility)

        bills[1].findViewById<Button>(R.id.cart_edit_bill_btn).performClick()
        // Edit of the pending b3 opens the print screen. Its name field fills from b3's rec_name,
        // and the bill id arrives as the bill_uid argument.
        val f = until { current(main) as? print }
        until { f.binding.printCusNameTxt.text.toString().takeIf { it == "زبون3" } }
        assertEquals("b3", f.arguments?.getString("bill_uid"))
    }

    /**
     * Binds FragmentCartBinding onto the fragment's current view on every call, so reads always
     * hit the views on screen. It throws if the fragment has no view.
     */
    private fun CartFragment.binding() = com.zalteria.alraskon.databinding.FragmentCartBinding.bind(requireView())
}
