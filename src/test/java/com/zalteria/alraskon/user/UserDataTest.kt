/*
 * Tests the user data screen reached from the drawer, through both the profile entry and the
 * verification entry. It runs for local user 1, stored as sign-in stores it, and for its row on
 * StandIn. open stores the user, builds MainActivity, fires the drawer item, waits for user_data
 * and then lets the stored user load. The tests type into fields, save, and read the toast,
 * StandIn's users row and the local user. They cover field checks, saving to both sides, keeping a
 * stored title, the lock on a verified account, and the card upload that verification needs before
 * it saves.
 */
package com.zalteria.alraskon.user

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import com.zalteria.alraskon.Device
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.ui.user_data.user_data
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandIn
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserDataTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var screen: View

    @Before
    fun setUp() {
        Device.boot()
    }

    @After
    fun tearDown() = Device.settle()

    /** User 1 of the stand-in, stored as sign-in stores it; the drawer entry opens the screen. */
    private fun open(entry: Int, userType: String = "", gender: String? = null, title: String? = null) {
        // gender and title stay null unless a test passes them.
        runBlocking { AppDatabase.getInstance(app).tuserDao().insertUser(
            Tuser(id = 1, name = "طالب", phone = "+963912345678", email = "", status = "ok", note = "", user_type = userType,
                gender = gender, title = title)) }
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("user_id", 1)).setup().get()
        // performIdentifierAction fires the drawer item as a tap would, without opening the
        // drawer.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(entry, 0)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        Device.until { host.childFragmentManager.primaryNavigationFragment is user_data }
        screen = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the stored user is loaded after 100 ms
        // The clock has passed the 100 ms mark. A real 200 ms sleep then lets background work
        // finish, and the final idle runs what it posted back.
        Thread.sleep(200); shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(id: Int, text: String) = screen.findViewById<EditText>(id).setText(text)
    /**
     * The idle runs main-thread work posted by the save click before the toast is read.
     */
    private fun save() { screen.findViewById<View>(R.id.btnSave).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private fun serverUser() = StandIn.rows("users").first { it.get("id").asInt == 1 }
    /**
     * first() throws if no local user is stored.
     */
    private fun localUser() = runBlocking { AppDatabase.getInstance(app).tuserDao().getAllUsers().first() }

    @Test
    fun profileIsCheckedThenSaved() {
        open(R.id.nav_user_data)
        save()
        assertEquals("الرجاء إدخال الاسم الأول", toast())
        type(R.id.etFirstName, "Ahmad")
        save()
        // An empty first name is refused first. A name in Latin letters is then refused with a
        // second message.
        assertEquals("الرجاء إدخال الاسم الأول باللغة العربية فقط", toast())

        type(R.id.etFirstName, "أحمد")
        type(R.id.etLastName, "علي")
        // Picks index 1 in each of the five spinners. For the year spinner, that becomes year1 "1"
        // on StandIn.
        for (spinner in listOf(R.id.spinnerYear, R.id.spinner_univer, R.id.spinnerGender, R.id.spinnerlakeb, R.id.spinnerCity)) {
            Device.choose(screen.findViewById(spinner), 1)
            shadowOf(Looper.getMainLooper()).idle()
        }
        save()
        // The save reaches the local database in the background, so it is polled before StandIn's
        // row is read.
        Device.until { localUser().f_name == "أحمد" }
        assertEquals("أحمد", serverUser().get("f_name").asString)
        assertEquals("علي", serverUser().get("last_name").asString)
        assertEquals("1", serverUser().get("year1").asString)
        // The drawer header must show the new first name.
        Device.until { main.findViewById<android.widget.TextView>(R.id.nav_head_name_txt).text == "أحمد" }
    }

    @Test
    fun aStoredProfileKeepsItsTitle() {
        open(R.id.nav_user_data, gender = "ذكر", title = "السيد")
        // With a stored gender and title, the title spinner opens on the stored title.
        assertEquals("السيد", screen.findViewById<Spinner>(R.id.spinnerlakeb).selectedItem)
    }

    @Test
    fun aVerifiedAccountCannotBeEdited() {
        open(R.id.nav_user_data, userType = "موثوق")
        type(R.id.etFirstName, "أحمد")
        save()
        assertEquals("حسابك موثق، لا يمكنك التعديل", toast())
        // A verified account is refused, and StandIn keeps its empty f_name.
        assertEquals("", serverUser().get("f_name").asString)
    }

    @Test
    fun verificationNeedsAnUploadedCard() {
        // The verification entry opens the same user_data screen. Saving a date without a card is
        // refused.
        open(R.id.nav_verification)
        type(R.id.edit_date1, "2000-01-15")
        save()
        assertEquals("الرجاء تحديد صورة للتوثيق", toast())

        // Writes a six-byte file to the cache to act as the picked card.
        val card = File(app.cacheDir, "card.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, 1, 2, 3)) }
        screen.findViewById<View>(R.id.user_data_btn_upload_card).performClick()
        // The upload button starts an ACTION_PICK for a result. The test answers it with the
        // file's URI as a successful pick.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(card)))
        Device.until { toast() == "تم الرفع بنجاح" }
        val upload = StandIn.rows("uploads").single()
        assertEquals("card", upload.get("type").asString)
        // StandIn records one upload of type "card", sized at the six bytes written.
        assertEquals(6, upload.get("size").asInt)

        save()
        // With the card uploaded, saving stores date1 on StandIn and then locally.
        Device.until { serverUser().get("date1")?.asString == "2000-01-15" }
        Device.until { localUser().date1 == "2000-01-15" }
    }
}
