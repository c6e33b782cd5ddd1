/*
 * Robolectric tests for the Viewer screen, each reaching it through the same click on a units-list
 * row that starts it in the app. open() builds that click from a one-row UnitsAdapter, takes the
 * intent it starts and launches Viewer with it. The tests then act through the views, the
 * WebView's JavaScript interface (by reflection) and the Room database. Network, database and
 * decryption work finish off the test thread, so waitFor() runs the main looper until a condition
 * holds. Every activity built is recorded in controllers so tearDown can destroy it.
 */
package com.zalteria.alraskon.viewer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.zalteria.alraskon.Device
import com.zalteria.alraskon.R
import com.zalteria.alraskon.close_quiz_frame
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tquiz
import com.zalteria.alraskon.datab.Tunits
import com.zalteria.alraskon.material_n
import com.zalteria.alraskon.ui.material_ashtrak.UnitsAdapter
import com.zalteria.alraskon.datab.Tvoice
import com.zalteria.alraskon.ui.Viewer.AudioManager
import com.zalteria.alraskon.ui.Viewer.Viewer
import com.zalteria.alraskon.ui.quiz.QuizFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by open(); tearDown pauses, stops and destroys each entry so no Viewer outlives its
     * test.
     */
    private val controllers = mutableListOf<ActivityController<Viewer>>()

    @Before
    fun setUp() {
        Device.boot()
        // Every data source the shadow player opens reports a 60000 ms duration and no preparation
        // delay, which is why the seek-bar label later reads "01:00".
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
    }

    @After
    fun tearDown() {
        Device.settle()
        controllers.forEach { it.pause().stop().destroy() }
    }

    // Opened as the material screen's units list opens it: a tap on the seed's unit 1 of material 1.
    private fun open(voice: Boolean = false, quiz: Boolean = false, free: Int = 0): Viewer {
        // The global material name is set before the click because the toolbar title shown in the
        // first test begins with it.
        material_n = "دستوري"
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The voice and quiz flags pass through unchanged; free goes into the row below, so the
        // tests can open a free unit without a voice subscription.
        val units = UnitsAdapter(host, true, voice, quiz, 1)
        units.submitList(listOf(Tunits(1, 1, "الوحدة الأولى", 1, "1-40", free, "doc-const-1", 0)))
        val row = units.createViewHolder(FrameLayout(host), 0).also { units.bindViewHolder(it, 0) }
        row.itemView.performClick()
        // Robolectric does not start the activity; the intent is read back from the host's shadow
        // so Viewer receives exactly the extras the row click puts in it.
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(Viewer::class.java, intent).also { controllers += it }.setup().get()
    }

    /**
     * Up to 200 rounds: each advances the main looper's clock by 50 ms to run posted results, then
     * sleeps 50 ms of real time for background threads, about 10 s in all before error() throws.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(50)
        }
        error("timed out waiting for $what")
    }

    private fun voicesOf(material: Int) =
        runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).TvoiceDao().getVoicesByMaterialAndUnit(material, 1) }
    /**
     * single() throws unless exactly one such file exists, so each use also checks that no earlier
     * decrypted copy is left.
     */
    private fun Viewer.decrypted() = cacheDir.listFiles()!!.single { it.name.startsWith("decrypted") }
    private val Viewer.web get() = shadowOf(findViewById<WebView>(R.id.viewer_webView))
    private fun Viewer.js(name: String = "AndroidWebInterface") = web.getJavascriptInterface(name)
    private fun Viewer.call(method: String, arg: String) =
        js().javaClass.getDeclaredMethod(method, String::class.java).apply { isAccessible = true }.invoke(js(), arg)
    private val Viewer.voices get() = findViewById<ListView>(R.id.voicesListView).adapter
    /**
     * Reads the private audioManager field and then its private mediaPlayer field, so renaming
     * either one breaks these tests.
     */
    private fun Viewer.player() = (Viewer::class.java.getDeclaredField("audioManager").apply { isAccessible = true }
        .get(this) as AudioManager).let { am ->
        AudioManager::class.java.getDeclaredField("mediaPlayer").apply { isAccessible = true }.get(am) as MediaPlayer
    }

    @Test
    fun opensTheUnitsDocumentWithFontSearchAndOfflineCopy() {
        val v = open()
        // The document id "doc-const-1" from the Tunits row is placed into the preview URL.
        assertEquals("https://docs.google.com/document/d/doc-const-1/preview?rm=minimal&embedded=true&rtl=1&usp=sharing",
            v.web.lastLoadedUrl)
        assertEquals("دستوري>الوحدة الأولى", v.findViewById<TextView>(R.id.viwer_toolbar_text).text.toString())
        // The shadow WebView loads nothing, so the page-finished callback is called by hand to
        // hide the progress view and trigger the link hook.
        v.web.webViewClient.onPageFinished(v.findViewById(R.id.viewer_webView), v.web.lastLoadedUrl)
        assertEquals(View.GONE, v.findViewById<View>(R.id.viwer_lay_prograss1).visibility)
        // Lets work posted up to 100 ms later run before the injected link script is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(v.web.lastEvaluatedJavascript.contains("AndroidWebInterface.showLink(link.href)"))

        v.findViewById<View>(R.id.btnFontIncrease).performClick()
        // One tap on increase gives a text zoom of 112 and a label of 18px.
        assertEquals(112, v.findViewById<WebView>(R.id.viewer_webView).settings.textZoom)
        assertEquals("18px", v.findViewById<TextView>(R.id.tvFontSize).text.toString())

        // Search: the count the page script answers fills the results, so Next moves to the second.
        v.findViewById<TextView>(R.id.searchInput).text = "الدولة"
        v.findViewById<View>(R.id.btnSearch).performClick()
        // evaluateJavascript hands back its result as JSON text, so the count arrives as the
        // string "3".
        v.web.lastEvaluatedJavascriptCallback.onReceiveValue("3")
        assertEquals("تم العثور على 3 نتيجة", ShadowToast.getTextOfLatestToast())
        v.findViewById<View>(R.id.btnNext).performClick()
        // Next after a fresh search of three results points at index 1, the second result.
        assertTrue(v.web.lastEvaluatedJavascript.contains("window.searchResults[1]"))
        v.findViewById<View>(R.id.btnCloseSearch).performClick()
        assertTrue(v.web.lastEvaluatedJavascript.contains("window.searchResults = [];"))
        assertEquals("", v.findViewById<TextView>(R.id.searchInput).text.toString())

        v.findViewById<View>(R.id.btn_download).performClick()
        assertEquals("document.documentElement.outerHTML", v.web.lastEvaluatedJavascript)
        // The page comes back as a WebView hands a script's result: a JSON string.
        v.web.lastEvaluatedJavascriptCallback.onReceiveValue("\"\\u003Chtml>ص5\\u003C/html>\"")
        assertEquals("<html>ص5</html>", File(v.getExternalFilesDir(null), "cached_doc.html").readText())

        // Offline: the stored copy is shown; without one, a message.
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, every Viewer opened after this line takes the offline path.
        shadowOf(cm).setActiveNetworkInfo(null)
        // A second Viewer shows the stored copy through loadDataWithBaseURL rather than loading
        // the URL.
        assertEquals("<html>ص5</html>", open().web.lastLoadDataWithBaseURL.data)
        File(v.getExternalFilesDir(null), "cached_doc.html").delete()
        val none = open()
        // Once the copy is deleted, nothing is loaded and only the toast remains.
        assertNull(none.web.lastLoadDataWithBaseURL)
        assertEquals("لا يوجد نسخة مخزنة", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun listsTheVoicesOfTheUnitAndOfAPage() {
        val other = Tvoice(id = 99, material_id = 2, unit_num = 1, page_num = 3, voice_path = "x.wav")
        runBlocking { AppDatabase.getInstance(app).TvoiceDao().insertvoice(other) }
        val v = open()
        // Opening the unit fills material 1 with two voices, while the material-2 row inserted
        // before opening is left as it was.
        waitFor("get_voice.php") { voicesOf(1).size == 2 }
        assertEquals(listOf(other), voicesOf(2))

        v.findViewById<ImageButton>(R.id.btn_voice_unit).performClick()
        // Two voices give four entries, a page header before each voice: header 5, voice 5, header
        // 12, voice 12. Item 3 is therefore the page-12 voice.
        waitFor("the unit's list") { v.voices.count == 4 }
        assertEquals(View.VISIBLE, v.findViewById<FrameLayout>(R.id.voicesContainer).visibility)
        val list = v.findViewById<ListView>(R.id.voicesListView)
        assertEquals("الصفحة: 5", v.voices.getView(0, null, list).findViewById<TextView>(R.id.pageHeaderTextView).text)
        assertEquals("const-u1-p12.wav", (v.voices.getItem(3) as Tvoice).voice_path)
        v.findViewById<ImageView>(R.id.btnCloseVoices).performClick()
        assertEquals(View.GONE, v.findViewById<FrameLayout>(R.id.voicesContainer).visibility)

        // The page script asks for page 12 only, which gives one header and one voice, a count of
        // 2.
        v.call("onAudioButtonClicked", "12")
        waitFor("the page's list") { v.voices.count == 2 }
        assertEquals("الصفحة: 12", v.voices.getView(0, null, list).findViewById<TextView>(R.id.pageHeaderTextView).text)
    }

    @Test
    fun aVoiceDownloadsEncryptedDecryptsToPlayAndTheNextFollows() {
        val v = open(voice = true)
        waitFor("get_voice.php") { voicesOf(1).size == 2 }
        v.findViewById<ImageButton>(R.id.btn_voice_unit).performClick()
        waitFor("the unit's list") { v.voices.count == 4 }
        val list = v.findViewById<ListView>(R.id.voicesListView)
        // Item 1 is the page-5 voice, whose file is the one downloaded below.
        v.voices.getView(1, null, list).findViewById<ImageView>(R.id.miniPlayButton).performClick()
        assertEquals(View.VISIBLE, v.findViewById<FrameLayout>(R.id.floatingAudioBubble).visibility)

        val stored = File(v.filesDir, "encrypted_audio/const-u1-p5.wav")
        val player = shadowOf(v.player())
        waitFor("the download") { stored.exists() && player.state == ShadowMediaPlayer.State.STARTED }
        val served = URL("https://audio.example/voices/const-u1-p5.wav").readBytes()
        // Past a 16-byte prefix, the stored file does not begin with the served bytes, so it is
        // not kept in plain form.
        assertFalse(stored.readBytes().copyOfRange(16, 32).contentEquals(served.copyOfRange(0, 16)))
        // A 16-byte prefix plus the data padded to whole 16-byte blocks, with a full extra block
        // when already aligned; for example, 100 bytes gives 16 + 7*16 = 128.
        assertEquals(16 + (served.size / 16 + 1) * 16L, stored.length())
        val decrypted = v.decrypted()
        assertEquals(DataSource.toDataSource(decrypted.absolutePath), player.dataSource)
        assertArrayEquals(served, decrypted.readBytes())
        assertTrue(v.player().isPlaying)
        val time = v.findViewById<TextView>(R.id.audio_tvTime)
        // With the 60000 ms duration set up in setUp, the label reads 01:00 for the total.
        waitFor("the seek bar") { time.text.toString() == "00:00 / 01:00" }
        v.findViewById<View>(R.id.audio_btnPlayPause).performClick()
        assertFalse(v.player().isPlaying)
        v.findViewById<View>(R.id.audio_btnPlayPause).performClick()
        assertTrue(v.player().isPlaying)

        // Firing completion by hand deletes the decrypted copy and moves on to the next voice in
        // the list, the page-12 file from the other server.
        player.invokeCompletionListener()
        assertFalse(decrypted.exists())
        val next = File(v.filesDir, "encrypted_audio/const-u1-p12.wav")
        waitFor("the next voice") { next.exists() && player.state == ShadowMediaPlayer.State.STARTED }
        assertArrayEquals(URL("https://media-server.example/files/const-u1-p12.wav").readBytes(),
            v.decrypted().readBytes())
        // One seek-bar thread for both voices.
        assertEquals(1, Thread.getAllStackTraces().keys.count { t -> t.stackTrace.any { "Audio_updateSeekBar" in it.methodName } })
        v.findViewById<View>(R.id.audio_btnClose).performClick()
        assertEquals(View.GONE, v.findViewById<FrameLayout>(R.id.floatingAudioBubble).visibility)
        // Closing the bubble puts the player back in the IDLE state.
        assertEquals(ShadowMediaPlayer.State.IDLE, player.state)
    }

    @Test
    fun aVoiceLinkInTheDocumentPlaysOnlyWithTheVoiceSubscriptionOrAFreeUnit() {
        // A voice file link wrapped in a Google redirect URL, as links in the document arrive.
        val link = "https://www.google.com/url?q=https://media-server.example/files/voices/const-u1-p5.zalteria&sa=D"
        val locked = open()
        locked.call("showLink", link)
        assertEquals("غير مسترك", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, locked.findViewById<View>(R.id.floatingAudioBubble).visibility)
        for (v in listOf(open(voice = true), open(free = 1))) {
            // A link whose target is not a voice file leaves the bubble hidden even when playing
            // is allowed.
            v.call("showLink", "https://www.google.com/url?q=https://example.com/page&sa=D") // no voice in it
            assertEquals(View.GONE, v.findViewById<View>(R.id.floatingAudioBubble).visibility)
            v.call("showLink", link)
            assertEquals(View.VISIBLE, v.findViewById<View>(R.id.floatingAudioBubble).visibility)
        }
    }

    @Test
    fun thePageQuizOpensOnlyWithTheQuizSubscription() {
        val locked = open()
        locked.call("onQuizButtonClicked", "5")
        assertEquals("عذا غير مشترك بخدمة الأسئلة!",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertNull(locked.supportFragmentManager.findFragmentById(R.id.mini_quiz_container))

        // One question row is stored before opening, so the fragment has data for page 5.
        runBlocking { AppDatabase.getInstance(app).TquizDao().insertunit(Tquiz(1, 1, 1, 5, q_txt = "س", a1 = "نعم", a2 = "لا", answer = "1")) }
        val v = open(quiz = true)
        v.call("onQuizButtonClicked", "5")
        // Runs the pending fragment transaction so the quiz fragment can be found.
        shadowOf(Looper.getMainLooper()).idle()
        val quiz = v.supportFragmentManager.findFragmentById(R.id.mini_quiz_container) as QuizFragment
        assertEquals(5, quiz.requireArguments().getInt("page_num"))
        assertEquals("unit&page", quiz.requireArguments().getString("type1"))
        assertEquals(View.VISIBLE, v.findViewById<LinearLayout>(R.id.view_lay_quiz).visibility)
        // The Viewer listens on the default EventBus; this event closes the quiz, and idle() then
        // runs the removal.
        EventBus.getDefault().post(close_quiz_frame())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, v.findViewById<LinearLayout>(R.id.view_lay_quiz).visibility)
        assertNull(v.supportFragmentManager.findFragmentById(R.id.mini_quiz_container))
    }
}
