package com.zalteria.alraskon.chat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.Device
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.ui.chat.ChatFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import standin.StandIn
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * Set by openChat, which must run before any helper that uses it.
     */
    private lateinit var chat: ChatFragment

    @After fun settle() = Device.settle()

    private fun openChat() {
        Device.boot()
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(app, MainActivity::class.java).putExtra("user_id", 1)).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        host.navController.navigate(R.id.action_home_to_chat, bundleOf("user_id" to 1, "type1" to "", "unit_num" to ""))
        // Navigation commits the fragment later, so the test waits until it is the primary
        // navigation fragment before keeping it.
        Device.until { host.childFragmentManager.primaryNavigationFragment is ChatFragment }
        chat = host.childFragmentManager.primaryNavigationFragment as ChatFragment
    }

    private fun send(text: String) {
        chat.requireView().findViewById<EditText>(R.id.etMessage).setText(text)
        chat.requireView().findViewById<View>(R.id.btnSend).performClick()
    }

    /**
     * Reads the status column straight from SQLite by message text; null means there is no local
     * row, which is how a deletion shows.
     */
    private fun localStatus(text: String): String? =
        AppDatabase.getInstance(chat.requireContext()).openHelper.readableDatabase
            .query("SELECT status FROM Tchat WHERE text1 = ?", arrayOf(text)).use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * The first server chat row with this text, or null.
     */
    private fun server(text: String) = StandIn.rows("chat").firstOrNull { it.get("text1").asString == text }

    private fun longPress(text: String, item: Int) {
        val list = chat.requireView().findViewById<RecyclerView>(R.id.rvMessages)
        // Rows are bound on a later pass, so the test waits for the row showing the text before
        // long-pressing it.
        Device.until { (0 until list.childCount).any { i -> list.getChildAt(i).findViewById<android.widget.TextView>(R.id.messageText).text == text } }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.messageText).text == text }.performLongClick()
        val menu: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        // The item's click listener is called directly on the shadowed popup, as a tap on that
        // menu item would call it.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
    }

    @Test
    fun sendReplyDeleteAndRefresh() {
        openChat()
        send("مرحبا")
        Device.until { localStatus("مرحبا") == "sent" }
        // The server records user 1 as the sender.
        assertEquals("1", server("مرحبا")!!.get("sender").asString)

        longPress("مرحبا", R.id.menu_reply)
        Device.until { chat.requireView().findViewById<View>(R.id.replyLayout).visibility == View.VISIBLE }
        send("رد")
        Device.until { localStatus("رد") == "sent" }
        // A reply carries the quoted text and is_reply 1 on the server.
        assertEquals("مرحبا", server("رد")!!.get("replied_message").asString)
        assertEquals(1, server("رد")!!.get("is_reply").asInt)

        longPress("مرحبا", R.id.menu_delete)
        // Deleting removes the local row while the server row stays, marked is_deleted 1.
        Device.until { localStatus("مرحبا") == null && server("مرحبا")!!.get("is_deleted").asInt == 1 }

        // The support message exists only on the server at first; advancing the looper clock 30
        // seconds runs the screen's delayed work before waiting for it to arrive locally.
        StandIn.supportMessage("أهلا", "", "")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        Device.until { localStatus("أهلا") == "sent" }
    }

    @Test
    fun aSendThatFailsIsMarkedFailed() {
        Device.boot()
        val port = StandIn.port.toString()
        System.setProperty("standin.port", "1") // the server can't be reached
        try {
            openChat()
            send("لن يصل")
            // With no server reachable, the send ends as "failed" rather than "sent".
            Device.until { localStatus("لن يصل") == "failed" }
        } finally {
            System.setProperty("standin.port", port)
        }
    }
}
