/*
 * Shows a shared online document inside a WebView, reshapes it with injected scripts, and attaches
 * per-page quiz, audio and search features to it. onCreate reads the unit's extras, builds the
 * preview link from url1 and loads it. When the page finishes, the WebViewClient runs a fixed
 * chain of scripts that set right-to-left layout, insert page dividers with buttons, fit images
 * and tables, and reroute link clicks. Those scripts call back into Kotlin through
 * WebAppInterface, which opens QuizFragment for a page, opens the voices panel, or hands an
 * extracted audio link to the floating player. The player path runs cache_audio_url, then
 * creat_audio, then either plays the stored file or downloads it through AudioManager, and
 * onCompletion moves on through voicesAdapter. isOnline, searchResults with currentSearchIndex,
 * and the audio fields are the state these paths share.
 */
package com.zalteria.alraskon.ui.Viewer

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.DisplayMetrics
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.zalteria.alraskon.R
import com.zalteria.alraskon.close_quiz_frame
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tvoice
import com.zalteria.alraskon.public_userID
import com.zalteria.alraskon.ui.quiz.QuizFragment

import java.io.File
import java.io.FileOutputStream
import java.net.URLDecoder

import kotlin.math.abs

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import org.json.JSONObject
import org.json.JSONTokener

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The activity is its own AudioManager listener: onAudioStateChanged and onCompletion come from
 * the player and move to the UI thread before they touch any view.
 */
class Viewer : AppCompatActivity(), AudioManager.AudioStateListener, AudioManager.OnCompletionListener {
    private lateinit var webView: WebView
    private lateinit var lay_prograss: RelativeLayout
    private lateinit var btnFontIncrease: Button
    private lateinit var btnFontDecrease: Button
    private lateinit var tvFontSize: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var seekBar: SeekBar
    private lateinit var btnPlay: ImageView
    private lateinit var tvProgress: TextView
    private lateinit var audioManager: AudioManager
    private lateinit var btnCloseSearch: Button
    private lateinit var searchInput: EditText
    private lateinit var btnSearch: Button
    private lateinit var btnNext: Button
    private lateinit var btnPrev: Button
    private var searchContainer: LinearLayout? = null
    /**
     * Index into the page-side window.searchResults array. The next and previous buttons keep it
     * within 0 until searchResults.size, wrapping at both ends.
     */
    private var currentSearchIndex: Int = 0
    private var year1: Int = 0
    /**
     * Read from the intent and passed on to the quiz arguments, the voice list request and the
     * repository insert, so 0 here means the extra was missing.
     */
    var material_id: Int = 0
    private var unit_name: String = ""
    private var material_name: String = ""
    private var user_id: Int = 0
    var unit_num: Int = 0
    /**
     * Read from the intent. A value of 1 lets document audio links play in showLink even when
     * voice_ashtrak is false.
     */
    private var free: Int = 0
    private var url1: String = ""
    /**
     * When this is 1, applyRtlAndDisplaySettings returns at once and the document keeps its own
     * text direction and alignment.
     */
    private var english: Int = 0
    private var voice_ashtrak: Boolean = false
    private var quiz_ashtrak: Boolean = false
    /**
     * Font size in pixels. updateFontSize maps it to a WebView text zoom in which 16 equals 100
     * percent, and the spinner and buttons both change it.
     */
    private var currentFontSize: Int = 16
    /**
     * A single file in the app's external files directory, so each offline save overwrites the
     * previously saved document.
     */
    private val OFFLINE_FILE_NAME: String = "cached_doc.html"
    /**
     * checkNetworkStatus sets this once in onCreate and nothing refreshes it. For the whole life
     * of the activity it decides both how the first load is done and whether the download button
     * saves anything.
     */
    private var isOnline: Boolean = true
    /**
     * cache_audio_url overwrites this before creat_audio runs, and creat_audio is the only caller
     * of Audio_startDownload, so no audio path reads the initial value.
     */
    private var audioUrl =
        "https://onlinetestcase.com/wp-content/uploads/2023/06/1-MB-MP3.mp3"
    /**
     * The last path segment of audioUrl. AudioManager stores the downloaded file under this name
     * and looks it up under the same name, so two links that end in the same segment share one
     * cached file.
     */
    private var audioFilename: String = ""
    /**
     * Holds one copy of the query for each match in the page. Only its size is used here; the
     * matched elements themselves stay in window.searchResults inside the page.
     */
    private val searchResults = mutableListOf<String>()
    /**
     * Assigned in initializeDatabase, which has to run before the coroutine in
     * get_voice_data_from_host stores the fetched voices through it.
     */
    internal lateinit var materialRepository: MaterialRepositoryImpl
    private lateinit var voicesListView: ListView
    internal lateinit var voicesAdapter: VoicesAdapter
    /**
     * -1 means no list item is playing. In that state playNextVoice does nothing, so a finished
     * track does not start another.
     */
    private var currentPlayingPosition = -1
    private var currentVoiceUrl: String = ""
    internal var voicesList: List<Tvoice> = emptyList()
    /**
     * At most one updater thread exists. Audio_updateSeekBar returns early while this thread is
     * still alive, so opening the player again does not stack more threads.
     */
    private var seekBarThread: Thread? = null
    /**
     * The order of calls matters here. The views and WebView settings are prepared before the
     * first load, checkNetworkStatus runs before loadGoogleDoc reads isOnline, and
     * initializeDatabase runs before the voice request writes to the repository.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewer)
        // FLAG_SECURE keeps the window out of screenshots and screen recordings. onStop clears it,
        // onRestart sets it again and onDestroy clears it.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        year1 = intent.getIntExtra("year1", 0)
        material_id = intent.getIntExtra("materialId", 0)
        // getStringExtra returns null when the extra is missing, and toString turns that into the
        // text "null", so these string fields are never a Kotlin null.
        material_name = intent.getStringExtra("material_name").toString()
        unit_name = intent.getStringExtra("unit_name").toString()
        unit_num = intent.getIntExtra("unit_num", 0)
        voice_ashtrak = intent.getBooleanExtra("voice", false)
        quiz_ashtrak = intent.getBooleanExtra("quiz", false)
        free = intent.getIntExtra("free", 0)
        url1 = intent.getStringExtra("url").toString()
        english = intent.getIntExtra("eng", 0)
        // Taken from a top-level value, not from the intent. It is only forwarded to the quiz
        // fragment's arguments.
        user_id = public_userID
        lay_prograss = findViewById(R.id.viwer_lay_prograss1)
        lay_prograss.visibility = View.VISIBLE
        btnFontIncrease = findViewById(R.id.btnFontIncrease)
        btnFontDecrease = findViewById(R.id.btnFontDecrease)
        tvFontSize = findViewById(R.id.tvFontSize)
        webView = findViewById(R.id.viewer_webView)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        setupToolbar()
        setupWebView()
        setupControls()
        checkNetworkStatus()
        setupOfflineButton()
        // url1 is placed into the document path. The built link always ends in /preview, so
        // loadGoogleDoc takes its non-edit branch and appends the minimal, embedded, right-to-left
        // query.
        val docUrl = "https://docs.google.com/document/d/$url1/preview"
        loadGoogleDoc(docUrl)
        // The audio helper and its listeners are created after the load starts. Every audio call
        // comes from a later user action, so none of them can reach audioManager before it is
        // assigned.
        audioManager = AudioManager(this)
        audioManager.setAudioStateListener(this)
        audioManager.setOnCompletionListener(this)

        setupSearchControls()
        initializeDatabase()
        get_voice_data_from_host()
        // This view has to be found before setupVoicesListView, which assigns its adapter and
        // would otherwise hit an uninitialized lateinit.
        voicesListView = findViewById(R.id.voicesListView)
        setupVoicesListView()

    }
    /**
     * A divider's quiz button calls this with a page number. Any previous quiz fragment is removed
     * first so the container holds only one, and then a new QuizFragment gets the unit and page in
     * its arguments. If quiz_ashtrak is false, a non-cancelable dialog is shown instead.
     */
    fun showMiniQuizFragment(pagenum: Int) {
        if (quiz_ashtrak) {
            val quiz_layout = findViewById<LinearLayout>(R.id.view_lay_quiz)
            quiz_layout.visibility = View.VISIBLE
            removeExistingQuizFragment()
            val fragment = QuizFragment()
            val bundle = Bundle().apply {
                putString("parent", "activity")
                putString("type1", "unit&page")
                putInt("year1", year1)
                putInt("user_id", user_id)
                putInt("material_id", material_id)
                putString("material_name", material_name)
                putInt("unit_num", unit_num)
                putInt("page_num", pagenum)
                putBoolean("viwer", true)
            }
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction()
                .replace(R.id.mini_quiz_container, fragment, "QUIZ_FRAGMENT_TAG")
                .commit()
        } else {
            val alert1 = android.app.AlertDialog.Builder(this)
                .setMessage("عذا غير مشترك بخدمة الأسئلة!")
                .setPositiveButton("إغلاق") { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false).create()
            alert1.show()
        }
    }

    /**
     * commitAllowingStateLoss lets this run from onDestroy through closeMiniQuiz after the state
     * has been saved, where a plain commit would throw IllegalStateException.
     */
    private fun removeExistingQuizFragment() {
        val existingFragment = supportFragmentManager.findFragmentByTag("QUIZ_FRAGMENT_TAG")
        if (existingFragment != null) {
            supportFragmentManager.beginTransaction()
                .remove(existingFragment)
                .commitAllowingStateLoss()
        }
    }
    /**
     * Called from the close_quiz_frame event and from onDestroy. Hiding the layout and removing
     * the fragment do no harm when no quiz is showing.
     */
    fun closeMiniQuiz() {
        findViewById<View>(R.id.view_lay_quiz).visibility = View.GONE
        removeExistingQuizFragment()
    }
    /**
     * Retrofit service. getvoice sends a GET with material_id as a query parameter, and the Gson
     * converter turns the response array into Tvoice objects.
     */
    interface Api_get_voice {
        @GET("get_voice.php")
        suspend fun getvoice(@Query("material_id") material_id: Int): List<Tvoice>
    }
    /**
     * Built lazily on the first getvoice call. Retrofit requires the base URL to end with a slash
     * so that the relative get_voice.php path resolves under it.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://media-server.example/files/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    private val apiService_voice: Api_get_voice by lazy {
        retrofit.create(Api_get_voice::class.java)
    }

    private fun setupToolbar() {
        val title = findViewById<TextView>(R.id.viwer_toolbar_text)
        // The title joins the material and unit names with a '>'. A missing extra shows here as
        // the text null.
        title.text = "$material_name>$unit_name"
        val btn_back = findViewById<ImageView>(R.id.viwer_icon_back1)
        btn_back.setOnClickListener {
            finish()
        }
    }

    private fun setupWebView() {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false

        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // A wide viewport, overview mode and TEXT_AUTOSIZING together scale the document to the
        // screen. Text zoom starts at 100 so that updateFontSize works from a known base.
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        settings.setTextZoom(100)
        settings.defaultTextEncodingName = "UTF-8"
        settings.defaultFontSize = 16
        settings.defaultFixedFontSize = 16
        settings.minimumFontSize = 10
        settings.minimumLogicalFontSize = 10
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true

        // This name must match the object that every injected script calls. The page can reach
        // only the WebAppInterface methods marked @JavascriptInterface.
        webView.addJavascriptInterface(WebAppInterface(), "AndroidWebInterface")
        webView.setPadding(0, 0, 0, 0)
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        webView.webViewClient = object : WebViewClient() {
            // Runs after every finished load, including later loads on the docs host. The scripts
            // run in a fixed order, the first-line removal waits 3000 ms after the others, and the
            // progress overlay is hidden at once without waiting for it.
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                applyRtlAndDisplaySettings()
                addPageDividers()
                adjustImagesToScreenWidth()
                adjustTablesToScreenWidth()
                disableTextSelection()
                setupLinkClickHandler()
                Handler(Looper.getMainLooper()).postDelayed({
                    removeFirstLineEnhanced()
                }, 3000)
                lay_prograss.visibility = View.GONE
            }

            // Returning false lets the WebView load the URL itself. Any link that is not on the
            // docs host or about:blank returns true and does not navigate; the injected click
            // handler sends such links to showLink instead.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val targetUrlPrefix = "https://docs.google.com/document/d/$url1"
                return !(url.startsWith(targetUrlPrefix) ||
                        url.contains("docs.google.com") ||
                        url.contains("about:blank"))
            }
        }
        // Consuming long presses keeps the WebView from starting native text selection, in
        // addition to the CSS that disableTextSelection injects.
        webView.setOnLongClickListener {
            true
        }
    }
    /**
     * Pulls an audio link out of a wrapped href: it decodes the href, then cuts from the voices
     * prefix through the end of the extension marker. It returns an empty string when either
     * marker is absent, which tells showLink to ignore the click.
     */
    fun extractMp3Url(inputUrl: String): String {
        val startMarker = "https://media-server.example/files/voices/"
        val endMarker = ".zalteria"
        var decodedUrl = URLDecoder.decode(inputUrl, "UTF-8")
        // Each pass undoes one layer of percent encoding. The loop continues only while an encoded
        // percent sign remains, so an href encoded several times is unwrapped before the marker
        // search.
        while (decodedUrl.contains("%25")) {
            decodedUrl = URLDecoder.decode(decodedUrl, "UTF-8")
        }
        val startIndex = decodedUrl.indexOf(startMarker)
        if (startIndex == -1) return ""
        // The end marker is searched only after the start index, so an earlier occurrence of the
        // extension elsewhere in the href cannot end the cut too soon.
        val endIndex = decodedUrl.indexOf(endMarker, startIndex)
        if (endIndex == -1) return ""
        // Anything after the extension is dropped. For example, an href that decodes to
        // "...q=<prefix>abc.zalteria&sa=D" yields "<prefix>abc.zalteria".
        return decodedUrl.substring(startIndex, endIndex + endMarker.length)
    }
    /**
     * Sets every vendor variant of user-select to none on body and on each element that exists
     * when the script runs. Elements added to the page afterwards are not changed.
     */
    private fun disableTextSelection() {
        val jsDisableSelection = """
        javascript:(function() {
            document.body.style.userSelect = 'none';
            document.body.style.webkitUserSelect = 'none';
            document.body.style.msUserSelect = 'none';
            document.body.style.mozUserSelect = 'none';
            
            var elements = document.getElementsByTagName('*');
            for (var i = 0; i < elements.length; i++) {
                elements[i].style.userSelect = 'none';
                elements[i].style.webkitUserSelect = 'none';
                elements[i].style.msUserSelect = 'none';
                elements[i].style.mozUserSelect = 'none';
            }
        })()
    """.trimIndent()
        webView.evaluateJavascript(jsDisableSelection, null)
    }
    /**
     * Injects a click handler that turns link taps into AndroidWebInterface.showLink calls.
     * findLink climbs at most 10 ancestors from the tapped node to reach an anchor with an href,
     * and the handler cancels the default navigation.
     */
    private fun setupLinkClickHandler() {
        val js = """
        javascript:(function() {
            // دالة مساعدة للعثور على الروابط
            function findLink(element, maxDepth = 10) {
                let depth = 0;
                while (element && depth < maxDepth) {
                    if (element.tagName && element.tagName.toUpperCase() === 'A' && element.href) {
                        return element;
                    }
                    element = element.parentElement;
                    depth++;
                }
                return null;
            }

            // معالج النقر المعدل
            function handleClick(e) {
                const link = findLink(e.target);
                if (link) {
                    e.preventDefault();
                    e.stopPropagation();
                    
                    // تأخير بسيط للتأكد من تحميل الواجهة
                    setTimeout(() => {
                        try {
                            if (typeof AndroidWebInterface !== 'undefined') {
                                AndroidWebInterface.showLink(link.href);
                            } else {
                                console.warn('الواجهة غير معرّفة بعد، جرب مرة أخرى');
                                // إعادة المحاولة بعد فترة
                                setTimeout(() => {
                                    if (typeof AndroidWebInterface !== 'undefined') {
                                        AndroidWebInterface.showLink(link.href);
                                    }
                                }, 50);
                            }
                        } catch(err) {
                            console.error('خطأ في معالجة الرابط:', err);
                        }
                    }, 50);
                    return false;
                }
            }

            // تطبيق المعالج على جميع الروابط الحالية
            const links = document.querySelectorAll('a');
            links.forEach(link => {
                link.onclick = handleClick;
            });

            // معالجة الأحداث المستقبلية
            document.addEventListener('click', handleClick, true);
            
            console.log('تم تهيئة معالج الروابط بنجاح');
        })()
    """.trimIndent()
        // The 50 ms post here and the timeouts inside the script both give the interface time to
        // become available. The result callback only logs what the script returned.
        webView.postDelayed({
            try {
                webView.evaluateJavascript(js) { result ->
                    Log.d("JSExecution", "نتيجة التنفيذ: $result")
                }
            } catch (e: Exception) {
                Log.e("JSError", "فشل تنفيذ الجافاسكريبت", e)
            }
        }, 50)
    }
    /**
     * When offline, this falls back to the saved copy and never touches the network. An empty
     * docUrl does nothing. Otherwise an edit link is switched to preview and gets the rtl flag
     * added with '&'; any other link gets the whole minimal, embedded, right-to-left query
     * appended with '?'.
     */
    private fun loadGoogleDoc(docUrl: String) {
        if (!isOnline) {
            tryLoadOffline()
            return
        }
        if (docUrl.isNotEmpty()) {
            val viewerUrl =
                if (docUrl.contains("/edit")) docUrl.replace("/edit", "/preview") + "&rtl=1"
                else "$docUrl?rm=minimal&embedded=true&rtl=1&usp=sharing"
            webView.loadUrl(viewerUrl)
            // Applies the direction script 2000 ms after the load starts, in addition to the call
            // from onPageFinished, so content that arrives late is also set right to left.
            webView.postDelayed({ applyRtlAndDisplaySettings() }, 2000)
        }
    }
    /**
     * Skipped entirely for English material. Otherwise it forces right-to-left direction and right
     * alignment on body, on a main content container, on every element and on the body of each
     * iframe. Iframes from another origin throw on access, and that error is swallowed. It also
     * hides the first match of each listed infobar selector.
     */
    private fun applyRtlAndDisplaySettings() {
        if (english == 1) {
            return
        }
        val js = """
        javascript:(function() {
            document.body.style.direction = 'rtl';
            document.body.style.textAlign = 'right';
            document.body.style.fontFamily = 'Arial, sans-serif';
            
            var docContent = document.querySelector('.doc-content') || 
                           document.querySelector('.kix-rotatingtilemanager') ||
                           document.querySelector('.docs-texteventtarget-iframe') ||
                           document.body;
            
            if (docContent) {
                docContent.style.direction = 'rtl';
                docContent.style.textAlign = 'right';
                docContent.style.width = '100%';
                docContent.style.margin = '0';
                docContent.style.padding = '8px';
                docContent.style.overflow = 'visible';
                docContent.style.wordWrap = 'break-word';
            }
            
            var allElements = document.getElementsByTagName('*');
            for (var i = 0; i < allElements.length; i++) {
                allElements[i].style.direction = 'rtl';
                allElements[i].style.textAlign = 'right';
                allElements[i].style.unicodeBidi = 'embed';
            }
            
            var iframes = document.getElementsByTagName('iframe');
            for (var i = 0; i < iframes.length; i++) {
                iframes[i].style.direction = 'rtl';
                iframes[i].style.textAlign = 'right';
                
                try {
                    var iframeDoc = iframes[i].contentDocument || iframes[i].contentWindow.document;
                    if (iframeDoc) {
                        iframeDoc.body.style.direction = 'rtl';
                        iframeDoc.body.style.textAlign = 'right';
                        iframeDoc.body.style.unicodeBidi = 'embed';
                    }
                } catch(e) {}
            }

            // 💡 التعديل لتحقيق المطلب الثاني: إخفاء شريط إشعار Google Drive (Infobar)
            const selectorsToHide = [
                '.docs-infobar', 
                '.drive-viewer-infobar-container', 
                '#docs-infobar', 
                '.goog-infobar',
                '.goog-menu' // قد يكون مفيداً لإخفاء قوائم السياق
            ];
            
            selectorsToHide.forEach(selector => {
                const infobar = document.querySelector(selector);
                if (infobar) {
                    infobar.style.display = 'none';
                    infobar.style.visibility = 'hidden';
                }
            });

        })()
    """.trimIndent()
        webView.evaluateJavascript(js, null)
    }
    /**
     * Finds page markers, a letter followed by digits such as "ص12" standing alone between spaces,
     * and inserts a divider block after the element holding each one. The block shows the page
     * label, a quiz button and an audio button, and both buttons send the digits to
     * AndroidWebInterface. Dividers left from an earlier run are removed first.
     */
    private fun addPageDividers() {
        val jsCode = """
        javascript:(function() {
            // مسح أي فواصل موجودة مسبقاً
            const existingDividers = document.querySelectorAll('.page-divider');
            existingDividers.forEach(divider => divider.remove());

            // تعبير عادي للبحث عن "ص" متبوعة بأرقام مع حدود كلمة
            const pageMarkerRegex = /(^|\s)ص\d+(\s|${'$'})/g;
            
            // تتبع العلامات التي تمت معالجتها لمنع التكرار
            const processedMarkers = new Set();
            
            // البحث في جميع العناصر التي تحتوي على النص
            // (innermost first, so a marker's divider goes after the element that holds it, not after its container)
            const elements = Array.from(document.querySelectorAll('body *')).reverse();
            
            elements.forEach(element => {
                if (element.textContent && element.textContent.match(pageMarkerRegex)) {
                    // الحصول على جميع التطابقات
                    const matches = element.textContent.match(/(^|\s)(ص\d+)(\s|${'$'})/g);
                    
                    if (matches && matches.length > 0) {
                        // تنظيف العلامة من المسافات الزائدة
                        const rawMarkers = matches.map(m => m.trim());
                        const uniqueMarkers = [...new Set(rawMarkers)];
                        
                        uniqueMarkers.forEach(marker => {
                            // تخطي إذا كانت العلامة قد عولجت مسبقاً
                            if (processedMarkers.has(marker)) return;
                            processedMarkers.add(marker);
                            
                            // إنشاء عنصر غلاف رئيسي
                            const mainWrapper = document.createElement('div');
                            mainWrapper.style.width = '100%';
                            mainWrapper.style.margin = '0';
                            mainWrapper.style.padding = '0';
                            mainWrapper.style.position = 'relative';
                            
                            // 1. إنشاء الفراغ الأبيض العلوي (قبل الفاصل)
                            const topSpace = document.createElement('div');
                            topSpace.style.height = '30px';
                            topSpace.style.backgroundColor = '#ffffff';
                            topSpace.style.width = '100%';
                            
                            // 2. إنشاء الفاصل بين الصفحات
                            const dividerWrapper = document.createElement('div');
                            dividerWrapper.style.width = '100%';
                            dividerWrapper.style.padding = '10px 0';
                            dividerWrapper.style.backgroundColor = '#ffffff';
                            dividerWrapper.style.position = 'relative';
                            
                            const divider = document.createElement('div');
                            divider.classList.add('page-divider');
                            divider.style.width = '100%';
                            divider.style.height = '1px';
                            divider.style.backgroundColor = 'transparent';
                            divider.style.borderTop = '1px dashed #d3d3d3';
                            divider.style.position = 'relative';
                            
                            // إضافة الظل
                            const shadow = document.createElement('div');
                            shadow.style.position = 'absolute';
                            shadow.style.left = '0';
                            shadow.style.right = '0';
                            shadow.style.height = '18px';
                            shadow.style.bottom = '-12px';
                            shadow.style.background = 'linear-gradient(to bottom, rgba(0,0,0,0.08) 0%, rgba(0,0,0,0) 100%)';
                            
                            // إنشاء غلاف لرقم الصفحة والأزرار
                            const controlsWrapper = document.createElement('div');
                            controlsWrapper.style.position = 'absolute';
                            controlsWrapper.style.left = '50%';
                            controlsWrapper.style.top = '50%';
                            controlsWrapper.style.transform = 'translate(-50%, -50%)';
                            controlsWrapper.style.display = 'flex';
                            controlsWrapper.style.gap = '8px';
                            controlsWrapper.style.alignItems = 'center';
                            controlsWrapper.style.flexWrap = 'nowrap';
                            controlsWrapper.style.justifyContent = 'center';
                            controlsWrapper.style.backgroundColor = '#ffffff';
                            controlsWrapper.style.padding = '5px';
                            controlsWrapper.style.borderRadius = '15px';
                            controlsWrapper.style.boxShadow = '0 2px 6px rgba(0,0,0,0.15)';
                            
                            // إضافة رقم الصفحة
                            const pageNumber = document.createElement('span');
                            pageNumber.textContent = marker.replace('ص', 'صفحة ');
                            Object.assign(pageNumber.style, {
                                backgroundColor: '#f8f9fa',
                                color: '#5f6368',
                                fontSize: '14px',
                                padding: '4px 10px',
                                borderRadius: '10px',
                                border: '1px solid #dadce0',
                                whiteSpace: 'nowrap',
                                fontWeight: '500'
                            });
                            
                            // إضافة زر الاختبار
                            const quizButton = document.createElement('button');
                            quizButton.textContent = 'اختبر نفسك';
                            Object.assign(quizButton.style, {
                                backgroundColor: '#1a73e8',
                                color: 'white',
                                border: 'none',
                                borderRadius: '10px',
                                padding: '6px 12px',
                                fontSize: '14px',
                                cursor: 'pointer',
                                whiteSpace: 'nowrap',
                                fontWeight: '500',
                                minWidth: '80px'
                            });
                            
                            // إضافة زر الأصوات الجديد
                            const audioButton = document.createElement('button');
                            audioButton.textContent = '🔊 شرح صوتي';
                            Object.assign(audioButton.style, {
                                backgroundColor: '#34a853',
                                color: 'white',
                                border: 'none',
                                borderRadius: '10px',
                                padding: '6px 12px',
                                fontSize: '14px',
                                cursor: 'pointer',
                                whiteSpace: 'nowrap',
                                fontWeight: '500',
                                minWidth: '80px'
                            });
                            
                            // تأثير hover للأزرار
                            const addHoverEffect = (button, originalColor, hoverColor) => {
                                button.addEventListener('mouseover', () => {
                                    button.style.backgroundColor = hoverColor;
                                });
                                button.addEventListener('mouseout', () => {
                                    button.style.backgroundColor = originalColor;
                                });
                            };
                            
                            addHoverEffect(quizButton, '#1a73e8', '#1967d2');
                            addHoverEffect(audioButton, '#34a853', '#2e8b57');
                            
                            // إضافة حدث النقر لزر الاختبار
                            quizButton.addEventListener('click', function(e) {
                                e.preventDefault();
                                e.stopPropagation();
                                
                                try {
                                    const pageNum = marker.replace('ص', '');
                                    if (typeof AndroidWebInterface !== 'undefined') {
                                        AndroidWebInterface.onQuizButtonClicked(pageNum);
                                    } else {
                                        console.log('AndroidWebInterface not defined yet, retrying...');
                                        setTimeout(() => {
                                            if (typeof AndroidWebInterface !== 'undefined') {
                                                AndroidWebInterface.onQuizButtonClicked(pageNum);
                                            }
                                        }, 300);
                                    }
                                } catch(err) {
                                    console.error('Error handling quiz button:', err);
                                }
                            });
                            
                            // إضافة حدث النقر لزر الأصوات
                            audioButton.addEventListener('click', function(e) {
                                e.preventDefault();
                                e.stopPropagation();
                                
                                try {
                                    const pageNum = marker.replace('ص', '');
                                    if (typeof AndroidWebInterface !== 'undefined') {
                                        AndroidWebInterface.onAudioButtonClicked(pageNum);
                                    } else {
                                        console.log('AndroidWebInterface not defined yet, retrying...');
                                        setTimeout(() => {
                                            if (typeof AndroidWebInterface !== 'undefined') {
                                                AndroidWebInterface.onAudioButtonClicked(pageNum);
                                            }
                                        }, 300);
                                    }
                                } catch(err) {
                                    console.error('Error handling audio button:', err);
                                }
                            });
                            
                            // تجميع العناصر
                            controlsWrapper.appendChild(pageNumber);
                            controlsWrapper.appendChild(quizButton);
                            controlsWrapper.appendChild(audioButton);
                            divider.appendChild(shadow);
                            divider.appendChild(controlsWrapper);
                            dividerWrapper.appendChild(divider);
                            
                            // 3. إنشاء الفراغ الأبيض السفلي (بعد الفاصل)
                            const bottomSpace = document.createElement('div');
                            bottomSpace.style.height = '60px';
                            bottomSpace.style.backgroundColor = '#ffffff';
                            bottomSpace.style.width = '100%';
                            bottomSpace.style.marginBottom = '20px';
                            
                            // تجميع كل المكونات
                            mainWrapper.appendChild(topSpace);
                            mainWrapper.appendChild(dividerWrapper);
                            mainWrapper.appendChild(bottomSpace);

                            // إدراج الفاصل مع الفراغات بعد العنصر الأصلي
                            if (element.parentNode) {
                                element.parentNode.insertBefore(mainWrapper, element.nextSibling);
                            }
                        });
                    }
                }
            });
        })()
    """.trimIndent()
        // Elements are walked innermost first and processedMarkers records each handled marker.
        // Every ancestor's textContent also contains the marker, so without that set one marker
        // would get a divider after every ancestor as well.
        webView.evaluateJavascript(jsCode, null)
    }
    /**
     * Images wider than the viewport get an explicit width equal to the viewport width and an
     * automatic height. Every image is capped at 100 percent and centered as a block. Same-origin
     * iframes get the cap too; access errors from other origins are ignored.
     */
    private fun adjustImagesToScreenWidth() {
        val js = """
        javascript:(function() {
            var screenWidth = window.innerWidth || document.documentElement.clientWidth || document.body.clientWidth;
            var images = document.querySelectorAll('img');
            images.forEach(function(img) {
                if (img.naturalWidth > screenWidth) {
                    img.style.width = screenWidth + 'px';
                    img.style.height = 'auto';
                }
                img.style.maxWidth = '100%';
                img.style.display = 'block';
                img.style.margin = '0 auto';
            });
            
            var iframes = document.querySelectorAll('iframe');
            iframes.forEach(function(iframe) {
                iframe.style.maxWidth = '100%';
                try {
                    var iframeDoc = iframe.contentDocument || iframe.contentWindow.document;
                    var iframeImages = iframeDoc.querySelectorAll('img');
                    iframeImages.forEach(function(img) {
                        img.style.maxWidth = '100%';
                        img.style.height = 'auto';
                    });
                } catch(e) {}
            });
        })()
    """.trimIndent()
        webView.evaluateJavascript(js, null)
    }
    /**
     * Tables are switched to block display so that overflowX can scroll them sideways. Each cell's
     * maximum width is the viewport width divided by its colSpan; for example, on a 360 px
     * viewport a cell spanning 2 columns is capped at 180 px.
     */
    private fun adjustTablesToScreenWidth() {
        val js = """
        javascript:(function() {
            var screenWidth = window.innerWidth || document.documentElement.clientWidth || document.body.clientWidth;
            var tables = document.getElementsByTagName('table');
            for (var i = 0; i < tables.length; i++) {
                tables[i].style.maxWidth = '100%';
                tables[i].style.width = 'auto';
                tables[i].style.overflowX = 'auto';
                tables[i].style.display = 'block';
                
                var cells = tables[i].getElementsByTagName('td');
                for (var j = 0; j < cells.length; j++) {
                    cells[j].style.wordWrap = 'break-word';
                    cells[j].style.maxWidth = (screenWidth / cells[j].colSpan) + 'px';
                }
            }
            
            document.body.style.overflowX = 'auto';
            
            var iframes = document.getElementsByTagName('iframe');
            for (var i = 0; i < iframes.length; i++) {
                try {
                    var iframeDoc = iframes[i].contentDocument || iframes[i].contentWindow.document;
                    var iframeTables = iframeDoc.getElementsByTagName('table');
                    for (var j = 0; j < iframeTables.length; j++) {
                        iframeTables[j].style.maxWidth = '100%';
                        iframeTables[j].style.width = 'auto';
                    }
                } catch(e) {}
            }
        })()
    """.trimIndent()
        webView.evaluateJavascript(js, null)
    }
    /**
     * Increase has no upper limit. Decrease stops at 10, so from 12 it goes to 10 and from 10 it
     * does nothing.
     */
    private fun setupControls() {
        create_spinner()
        btnFontIncrease.setOnClickListener {
            currentFontSize += 2
            updateFontSize()
        }
        btnFontDecrease.setOnClickListener {
            if (currentFontSize > 10)
            {
                currentFontSize -= 2
                updateFontSize()
            }
        }
    }
    /**
     * The spinner starts at 16, which matches the WebView's default font size and the 100 percent
     * text zoom.
     */
    private fun create_spinner(){
        val mySpinner = findViewById<Spinner>(R.id.viwer_font_spinner)
        val items = arrayOf("10", "12", "14", "16", "18", "20", "22") // هذا هو المصفوفة
        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mySpinner.adapter = adapter
        val defaultPosition = items.indexOf("16")
        if (defaultPosition != -1) {
            mySpinner.setSelection(defaultPosition)
            currentFontSize = 16
        }
        mySpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // الحصول على العنصر المختار
                val selectedItem = parent?.getItemAtPosition(position)
                // Every item is a digit string, so toInt below always succeeds, and each selection
                // rescales the text through updateFontSize.
                val selectedText = selectedItem.toString()

                // تحويل النص إلى رقم وتعيين قيمة currentFontSize
                currentFontSize = selectedText.toInt()
                updateFontSize()
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {
                // لا يتم فعل شيء عند عدم اختيار شيء
            }
        }
    }
    private fun updateFontSize() {
        // The zoom is the size times 6.25. For example, 16 px gives 100, 20 px gives 125 and 10 px
        // gives 62 after truncation.
        webView.settings.setTextZoom((currentFontSize * 6.25).toInt()) // 16px = 100% zoom
        tvFontSize.text = "${currentFontSize}px"
        // The direction script runs again 500 ms after the zoom change, once the text has reflowed
        // at the new size.
        webView.postDelayed({ applyRtlAndDisplaySettings() }, 500)
    }
    /**
     * Back first steps through the WebView's history, then closes the voices panel if it is open,
     * and only then leaves the activity.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else if (findViewById<FrameLayout>(R.id.voicesContainer).visibility == View.VISIBLE) {
            findViewById<FrameLayout>(R.id.voicesContainer).visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }
    /**
     * Cleanup runs inside one try block, so a failure in any step skips the steps after it but is
     * only logged, and super.onDestroy still runs. The quiz is closed and the WebView emptied
     * before destroy, and playback is stopped before the listeners are cleared.
     */
    override fun onDestroy() {
        try {
            // 1. إزالة الفلاجات الحساسة
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)

            // 2. تنظيف WebView
            closeMiniQuiz()
            webView.removeJavascriptInterface("LinkHandler")
            webView.loadUrl("about:blank")
            webView.destroy()

            // 3. إيقاف وتنظيف الصوت (AudioManager)
            audioManager.stopAudio()

            // 4. إزالة جميع المستمعين (Listeners) لتجنب تسريبات الذاكرة
            audioManager.setAudioStateListener(null)
            audioManager.setOnCompletionListener(null) // إزالة مستمع الإكمال أيضاً

            audioManager.setAudioStateListener(null)

        } catch (e: Exception) {
            Log.w("Cleanup", "Cleanup warning", e)
        }
        super.onDestroy()
    }
    /**
     * Reads connectivity once. A null active network counts as offline, and the result is not
     * updated if the connection changes later.
     */
    private fun checkNetworkStatus() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        isOnline = activeNetworkInfo?.isConnected == true
    }
    private fun setupOfflineButton() {
        val btnDownload = findViewById<Button>(R.id.btn_download)
        btnDownload.setOnClickListener {
            if (isOnline) downloadForOffline()
            else Toast.makeText(this, "غير متصل بالإنترنت", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Asks the page for its current serialized markup; the result goes to saveHtmlContent on the
     * UI thread.
     */
    private fun downloadForOffline() {
        webView.evaluateJavascript(
            "document.documentElement.outerHTML",
            ValueCallback { html -> saveHtmlContent(html) })
    }
    /**
     * If the script returned null, the tokener yields a JSON null rather than a String. The cast
     * then throws, and the catch shows the error toast instead of writing a file.
     */
    private fun saveHtmlContent(html: String) {
        try {
            val file = File(getExternalFilesDir(null), OFFLINE_FILE_NAME)
            // The script's result comes as a JSON string; the page is its value.
            file.writeText(JSONTokener(html).nextValue() as String, Charsets.UTF_8)
            saveWebViewState()
            Toast.makeText(this, "تم حفظ الملف للعرض دون اتصال", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "خطأ في حفظ الملف: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Restores the saved WebView state first and then loads the saved markup with no base URL.
     * With no base URL, relative links and images in the saved page have nothing to resolve
     * against.
     */
    private fun tryLoadOffline() {
        val file = File(getExternalFilesDir(null), OFFLINE_FILE_NAME)
        if (file.exists()) {
            restoreWebViewState()
            webView.loadDataWithBaseURL(null, file.readText(), "text/html", "UTF-8", null)
        } else {
            Toast.makeText(this, "لا يوجد نسخة مخزنة", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Only saves when the page has fully loaded (progress 100). It marshals the WebView's Bundle
     * into a file and records the last URL and save time in preferences.
     */
    private fun saveWebViewState() {
        try {
            val currentProgress = webView.progress
            if (currentProgress < 100) {
                Log.d("WebViewState", "الصفحة لم تكتمل بعد، لا يمكن حفظ الحالة")
                return
            }
            val stateFile = File(getExternalFilesDir(null), "webview_state.dat")
            stateFile.parentFile?.mkdirs()
            val parcel = Parcel.obtain()
            val bundle = Bundle()
            webView.saveState(bundle)
            bundle.writeToParcel(parcel, 0)
            FileOutputStream(stateFile).use { fos ->
                fos.write(parcel.marshall())
            }
            parcel.recycle()
            Log.d("WebViewState", "تم حفظ الحالة في: ${stateFile.absolutePath}")
            val prefs = getSharedPreferences("WebViewPrefs", Context.MODE_PRIVATE)
            prefs.edit().apply {
                putString("lastUrl", webView.url)
                putLong("lastSaveTime", System.currentTimeMillis())
                apply()
            }
            Toast.makeText(this, "تم حفظ الحالة بنجاح", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e("WebViewState", "فشل في حفظ الحالة", e)
            Toast.makeText(this, "فشل في حفظ الحالة: ${e.localizedMessage}", Toast.LENGTH_LONG)
                .show()
        }
    }
    /**
     * Reads the marshalled bytes back into a Parcel. setDataPosition(0) is required because
     * unmarshall leaves the read position at the end. Returns false when there is no file or any
     * step throws.
     */
    private fun restoreWebViewState(): Boolean {
        return try {
            val stateFile = File(getExternalFilesDir(null), "webview_state.dat")
            if (!stateFile.exists()) {
                Log.d("WebViewState", "لا يوجد ملف حفظ")
                return false
            }
            val bytes = stateFile.readBytes()
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val bundle = Bundle.CREATOR.createFromParcel(parcel)
            webView.restoreState(bundle)
            parcel.recycle()
            Log.d("WebViewState", "تم استعادة الحالة بنجاح")
            // The page scripts are reapplied one second after the restored state is handed to the
            // WebView.
            webView.postDelayed({
                applyRtlAndDisplaySettings()
                disableTextSelection()
                setupLinkClickHandler()
            }, 1000)
            true
        } catch (e: Exception) {
            Log.e("WebViewState", "فشل في استعادة الحالة", e)
            false
        }
    }
    /**
     * The page calls these methods on a WebView background thread, so each one moves to the UI
     * thread before it touches views, fragments or playback.
     */
    private inner class WebAppInterface {
        @JavascriptInterface
        fun showLink(url: String) {
            runOnUiThread {
                try {
                    val finalUrl = extractMp3Url(url)
                    Log.d("LinkDebug", "الرابط الأصلي: $finalUrl")
                    Log.d("LinkDebug", "الرابط المغلف: $url")
                    // Links that do not contain the audio markers are dropped silently, so
                    // ordinary document links do nothing when tapped.
                    if (finalUrl.isEmpty()) return@runOnUiThread

                    // Audio plays if voice_ashtrak is set or free is 1; otherwise only a toast is
                    // shown.
                    if (voice_ashtrak == true || free == 1) {
                        cache_audio_url(finalUrl)

                    } else
                        Toast.makeText(this@Viewer, "غير مسترك", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Log.e("ToastError", "خطأ في عرض الرسالة", e)
                }
            }
        }
        @JavascriptInterface
        fun onQuizButtonClicked(pageNumber: String) {
            runOnUiThread {
                // The marker pattern only matches ASCII digits after the letter, so toInt gets a
                // plain number here. For example, "12" opens the quiz for page 12.
                val pageNum = pageNumber.toInt()
                showMiniQuizFragment(pageNum)
            }
        }
        @JavascriptInterface
        fun onAudioButtonClicked(pageNum: String) {
            runOnUiThread {
                Toast.makeText(this@Viewer, "$pageNum", Toast.LENGTH_SHORT).show()
                // The digits become the page passed to toggleVoicesList. If the panel is already
                // open, it is hidden instead of being reloaded.
                toggleVoicesList(pageNum.toInt())
            }
        }
    }
    /**
     * The single entry point for playback. Both document links and list choices arrive here, and
     * the file name derived from the URL decides whether a stored copy can be played directly.
     */
    private fun cache_audio_url(url: String) {
        audioUrl = url
        audioFilename = getFilenameFromUrl(audioUrl)
        creat_audio()
    }

    /**
     * Shows the floating bubble, binds the player views and resets them to the download state,
     * then either plays the already stored file or starts a download. progressBar, seekBar,
     * btnPlay and tvProgress are first assigned here, so the other Audio_ methods and
     * updatePlayButtonIcon rely on this having run.
     */
    private fun creat_audio() {
        val floatingView = findViewById<FrameLayout>(R.id.floatingAudioBubble)
        floatingView.visibility = View.VISIBLE
        floatingView.alpha = 1f
        // Positioning is posted so it runs after layout, when the bubble's width and height are
        // known. For example, a 1080 px wide screen and a 200 px bubble put x at 848.
        floatingView.post {
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            floatingView.x = (metrics.widthPixels - floatingView.width - 32).toFloat()
            floatingView.y = (metrics.heightPixels - floatingView.height - 32).toFloat()
        }
        progressBar = findViewById(R.id.audio_progressBar)
        seekBar = findViewById(R.id.audio_seekBar_audio)
        btnPlay = findViewById(R.id.audio_btnPlayPause)
        tvProgress = findViewById(R.id.audio_tvTime)
        Audio_showDownloadUI()
        Audio_setupControls()
        Audio_updateSeekBar()
        // A cached file switches the bubble straight to the player layout and starts playback;
        // audio_layout_move runs in both branches.
        if (audioManager.isAudioDownloaded(audioFilename)) {
            Audio_showPlayerUI()
            audioManager.playProtectedAudio(audioFilename)
            audio_layout_move()
        } else {
            Audio_startDownload()
            audio_layout_move()
        }
    }
    /**
     * Takes the text after the last slash of the URL path; for example, a path ending
     * "/voices/a.zalteria" gives "a.zalteria". A missing path, an empty last segment or a parse
     * error falls back to the fixed name "audio_file.zalteria".
     */
    private fun getFilenameFromUrl(url: String): String {
        return try {
            val uri = Uri.parse(url)
            val fileName = uri.path?.substring(uri.path!!.lastIndexOf('/') + 1) ?: "audio_file.zalteria"
            if (fileName.isNullOrBlank()) "audio_file.zalteria" else fileName
        } catch (e: Exception) {
            "audio_file.zalteria"
        }
    }
    /**
     * The download callback's value is read as a code: -1 to -4 are failure kinds that reset the
     * bubble to its download state, 100 means the download is complete, and any other value is a
     * percentage shown in the bar and text.
     */
    private fun Audio_startDownload() {
        Audio_showDownloadUI()
        val url = if (currentVoiceUrl.isNotEmpty()) currentVoiceUrl else audioUrl
        audioManager.downloadAudio(audioUrl, audioFilename) { progress ->
            runOnUiThread {
                when (progress) {
                    -1 -> {
                        Toast.makeText(this, "فشل غير معروف في التحميل", Toast.LENGTH_LONG).show()
                        Audio_showDownloadUI()
                    }
                    -2 -> {
                        Toast.makeText(this, "رابط غير صحيح", Toast.LENGTH_LONG).show()
                        Audio_showDownloadUI()
                    }
                    -3 -> {
                        Toast.makeText(this, "مشكلة في اتصال الإنترنت", Toast.LENGTH_LONG).show()
                        Audio_showDownloadUI()
                    }
                    -4 -> {
                        Toast.makeText(this, "خطأ في بروتوكول الاتصال (HTTP/HTTPS)", Toast.LENGTH_LONG).show()
                        Audio_showDownloadUI()
                    }
                    100 -> {
                        // Playback waits 300 ms and then checks that the file really exists. The
                        // file is played only if it is found; otherwise the user is told it was
                        // not saved.
                        Handler(Looper.getMainLooper()).postDelayed({
                            try {
                                if (audioManager.isAudioDownloaded(audioFilename)) {
                                    audioManager.playProtectedAudio(audioFilename)
                                    Audio_showPlayerUI()
                                    Toast.makeText(this, "تم التحميل بنجاح", Toast.LENGTH_SHORT).show()
                                } else {
                                    Toast.makeText(this, "الملف لم يحفظ بشكل صحيح", Toast.LENGTH_SHORT).show()
                                }
                            } catch (e: Exception) {
                                Log.e("AudioError", "Playback failed: ${e.message}")
                                Toast.makeText(this, "فشل في تشغيل الملف", Toast.LENGTH_LONG).show()
                            }
                        }, 300)
                    }
                    else -> {
                        progressBar.progress = progress
                        tvProgress.text = "جاري التحميل... $progress%"
                    }
                }
            }
        }
    }
    /**
     * Playback controls stay disabled while a download is in progress, and the play icon is
     * restored.
     */
    private fun Audio_showDownloadUI() {
        progressBar.visibility = View.VISIBLE
        progressBar.progress = 0
        seekBar.visibility = View.GONE
        btnPlay.isEnabled = false
        btnPlay.setImageResource(R.drawable.ico_play)
        tvProgress.text = "جاري التحميل..."
    }

    /**
     * Shows the pause icon because both callers start playback right after switching to this
     * layout.
     */
    private fun Audio_showPlayerUI() {
        progressBar.visibility = View.GONE
        seekBar.visibility = View.VISIBLE
        btnPlay.isEnabled = true
        btnPlay.setImageResource(R.drawable.ico_pause)
        tvProgress.text = "00:00 / 00:00"
    }
    /**
     * The button acts as a toggle based on isPlaying. Resuming also brings the bubble back to full
     * opacity in case it had faded.
     */
    private fun Audio_setupControls() {
        btnPlay.setImageResource(
            if (audioManager.isPlaying) R.drawable.ico_pause else R.drawable.ico_play
        )
        val audio_layout = findViewById<FrameLayout>(R.id.floatingAudioBubble)
        btnPlay.setOnClickListener {
            if (audioManager.isPlaying) {
                audioManager.pauseAudio()
            } else {
                audioManager.resumeAudio()
                audio_layout.visibility = View.VISIBLE
                audio_layout.alpha = 1f
            }
        }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek. Progress set once per second by the updater thread
                // arrives with fromUser false and would otherwise seek back to the same position.
                if (fromUser) {
                    audioManager.seekTo(progress)
                    audio_layout.alpha = 1f
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }
    /**
     * A background loop that wakes once per second and, only while audio is playing, copies the
     * duration and position into the seek bar and time text on the UI thread. It ends once the
     * activity is destroyed.
     */
    private fun Audio_updateSeekBar() {
        if (seekBarThread?.isAlive == true) return
        seekBarThread = Thread {
            while (!isDestroyed) {
                Thread.sleep(1000)
                runOnUiThread {
                    if (audioManager.isPlaying) {
                        seekBar.max = audioManager.duration
                        seekBar.progress = audioManager.currentPosition
                        val current = formatTime(audioManager.currentPosition)
                        val total = formatTime(audioManager.duration)
                        tvProgress.text = "$current / $total"
                    }
                }
            }
        }.apply { start() }
    }
    /**
     * Converts milliseconds to a minutes and seconds text; for example, 125000 ms is 125 seconds,
     * shown as "02:05". Durations of 100 minutes or more show three digits for the minutes.
     */
    private fun formatTime(millis: Int): String {
        val seconds = millis / 1000
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }
    /**
     * Makes the bubble draggable, keeps it within the screen and fades it to 30 percent opacity
     * after 15 seconds without interaction. Any touch, tap or drag restarts that timer through
     * resetFadeOutTimer.
     */
    private fun audio_layout_move() {
        val audio_layout = findViewById<FrameLayout>(R.id.floatingAudioBubble)
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels
        val handler = Handler(Looper.getMainLooper())
        // fades the bubble out after a period without interaction
        val fadeOutRunnable = object : Runnable {
            override fun run() {
                audio_layout.animate().alpha(0.3f).setDuration(500).start()
            }
        }
        audio_layout.setOnClickListener {
            it.alpha = 1f
            resetFadeOutTimer(handler, fadeOutRunnable, audio_layout)
        }
        // lets the bubble be dragged around while keeping it on screen
        audio_layout.setOnTouchListener(object : View.OnTouchListener {
            private var dX = 0f
            private var dY = 0f
            private var startX = 0f
            private var startY = 0f

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The offset between the view's position and the finger is stored so the
                        // bubble keeps its grip point. For example, a bubble at x 500 touched at
                        // 600 gives an offset of -100, and a move to 700 puts it at 600.
                        dX = v.x - event.rawX
                        dY = v.y - event.rawY
                        startX = event.rawX
                        startY = event.rawY
                        resetFadeOutTimer(handler, fadeOutRunnable, audio_layout)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // The upper limits are never negative, so a bubble larger than the screen
                        // still clamps to 0 instead of making coerceIn throw.
                        val maxX = maxOf(0f, (screenWidth - v.width).toFloat())
                        val maxY = maxOf(0f, (screenHeight - v.height).toFloat())
                        v.x = (event.rawX + dX).coerceIn(0f, maxX)
                        v.y = (event.rawY + dY).coerceIn(0f, maxY)
                    }
                    MotionEvent.ACTION_UP -> {
                        resetFadeOutTimer(handler, fadeOutRunnable, audio_layout)
                        // A release less than 10 px from the press on both axes counts as a tap
                        // and is passed on as a click. Any larger movement counts only as a drag.
                        if (abs(event.rawX - startX) < 10 && abs(event.rawY - startY) < 10) {
                            v.performClick()
                        }
                    }
                }
                return true
            }
        })
        val btnClose = findViewById<ImageView>(R.id.audio_btnClose)
        // Close hides the bubble and stops playback; the fade timer is not cancelled here.
        btnClose.setOnClickListener {
            audio_layout.visibility = View.GONE
            audioManager.stopAudio()
        }
        audio_layout.setOnClickListener {
            resetFadeOutTimer(handler, fadeOutRunnable, audio_layout)
        }
        resetFadeOutTimer(handler, fadeOutRunnable, audio_layout)
    }
    /**
     * Search needs a non-empty query. Next and previous only act when there are results and wrap
     * around: with 3 results, next from index 2 goes to 0 and previous from 0 goes to 2.
     */
    private fun setupSearchControls() {
        searchInput = findViewById(R.id.searchInput)
        btnSearch = findViewById(R.id.btnSearch)
        btnNext = findViewById(R.id.btnNext)
        btnPrev = findViewById(R.id.btnPrev)
        btnCloseSearch = findViewById(R.id.btnCloseSearch)
        btnCloseSearch.setOnClickListener { clearSearch() }
        btnSearch.setOnClickListener {
            val query = searchInput.text.toString()
            if (query.isNotEmpty()) {
                searchInDocument(query)
            }
        }
        btnNext.setOnClickListener {
            if (searchResults.isNotEmpty()) {
                currentSearchIndex = (currentSearchIndex + 1) % searchResults.size
                highlightCurrentSearch()
            }
        }
        btnPrev.setOnClickListener {
            if (searchResults.isNotEmpty()) {
                currentSearchIndex = if (currentSearchIndex - 1 < 0) searchResults.size - 1 else currentSearchIndex - 1
                highlightCurrentSearch()
            }
        }
    }
    /**
     * The script keeps only elements whose single child is a text node containing the query,
     * stores them in window.searchResults and returns their count. JSONObject.quote turns the
     * query into an escaped string literal, so quotes or backslashes in it do not break the
     * script.
     */
    private fun searchInDocument(query: String) {
        val jsCode = """
        function searchInDocument(query) {
            window.searchResults = [];
            const elements = document.querySelectorAll('body, body *:not(script):not(style)');
            
            elements.forEach(element => {
                if (element.childNodes.length === 1 && element.childNodes[0].nodeType === Node.TEXT_NODE) {
                    const text = element.childNodes[0].nodeValue;
                    if (text.includes(query)) {
                        window.searchResults.push(element);
                    }
                }
            });
            
            return window.searchResults.length;
        }
        
        searchInDocument(${JSONObject.quote(query)});
    """.trimIndent()
        // The script's result arrives as text. A count parses as a number, while anything else,
        // including null, counts as zero matches.
        webView.evaluateJavascript(jsCode) { result ->
            val resultCount = result.toIntOrNull() ?: 0
            if (resultCount > 0) {
                searchResults.clear() // لمسح النتائج القديمة
                // Only the number of entries matters, since the navigation buttons use
                // searchResults.size for wrapping.
                repeat(resultCount) { searchResults.add(query) }
                currentSearchIndex = 0
                Toast.makeText(this, "تم العثور على $resultCount نتيجة", Toast.LENGTH_SHORT).show()
                highlightCurrentSearch() // استدعاء تحديد الكلمة الأولى
            } else {
                Toast.makeText(this, "لم يتم العثور على نتائج", Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Clears the background of the previous highlight, then wraps the current match's text in a
     * yellow span, replacing the element's content, and scrolls it to the center of the screen. It
     * works only when the page's window.searchResults is filled, that is after searchInDocument.
     */
    private fun highlightCurrentSearch() {
        val jsCode = """
    javascript:(function() {
        if (window.lastHighlight) {
            window.lastHighlight.style.backgroundColor = '';
        }

        if (!window.searchResults || window.searchResults.length === 0) {
            console.warn('لا توجد نتائج لتحديدها.');
            return;
        }

        const current = window.searchResults[$currentSearchIndex];
        if (current) {
            // إنشاء عنصر `span` لتغليف النص وتلوينه
            let highlightedSpan = document.createElement('span');
            highlightedSpan.style.backgroundColor = 'yellow';
            highlightedSpan.style.padding = '3px';
            highlightedSpan.style.borderRadius = '3px';

            // نقل النص الحالي داخل العنصر الجديد
            highlightedSpan.textContent = current.textContent;
            current.innerHTML = '';
            current.appendChild(highlightedSpan);

            window.lastHighlight = highlightedSpan;

            // تمرير العنصر إلى منتصف الشاشة
            highlightedSpan.scrollIntoView({ behavior: 'smooth', block: 'center' });
        }
    })()
    """.trimIndent()
        webView.evaluateJavascript(jsCode, null)
    }
    /**
     * Resets the search both in the page and in Kotlin, so the navigation buttons do nothing until
     * a new search finds results.
     */
    private fun clearSearch() {
        val jsCode = """
        if (window.lastHighlight) {
            window.lastHighlight.style.backgroundColor = '';
            window.lastHighlight = null;
        }
        window.searchResults = [];
    """.trimIndent()

        webView.evaluateJavascript(jsCode, null)
        searchResults.clear()
        currentSearchIndex = 0
        searchInput.text.clear()
    }
    private fun searchInWebView(query: String) {
        val jsCode = """
        javascript:(function() {
            function highlightSearchResults(query) {
                if (!query) return;
                
                let bodyText = document.body.innerHTML;
                let regex = new RegExp(`(${query})`, 'gi');
                document.body.innerHTML = bodyText.replace(regex, '<span style="background-color: yellow; padding: 2px;">$1</span>');
            }
            
            highlightSearchResults('$query');
        })()
    """.trimIndent()
        webView.evaluateJavascript(jsCode, null)
    }
    /**
     * Delivered on the main thread, so the quiz layout and fragment can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: close_quiz_frame) {
        closeMiniQuiz()
    }
    /**
     * The EventBus registration only covers the time between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE)
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().unregister(this)
    }
    /**
     * Puts the secure flag back when the activity returns after onStop cleared it.
     */
    override fun onRestart() {
        super.onRestart()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
    /**
     * Obtains the database instance first and then the repository that the voice fetch writes
     * into.
     */
    private fun initializeDatabase() {
        AppDatabase.getInstance(this)
        materialRepository = RepositoryProvider.getRepository(this)
    }
    /**
     * Runs in lifecycleScope, so the request is cancelled with the activity. The fetched list is
     * stored for this material, and any network or parsing error is only logged.
     */
    private fun get_voice_data_from_host() {
        lifecycleScope.launch {
            try {
                val response = apiService_voice.getvoice(material_id)
                Log.d("API", "units response: $response")
                materialRepository.insertvoice(response, material_id)
            } catch (e: Exception) {
                Log.e("API", "Error fetching units", e)
            }
        }
    }
    /**
     * Hides any title elements from the listed selectors. It then finds the first content element
     * whose inner markup has <br> breaks and more than one non-blank line, and removes its first
     * line. For example, "Title<br>A<br><br>B" becomes "A<br>B", because blank lines are dropped
     * when the rest is rejoined. It stops after the first element it changes.
     */
    private fun removeFirstLineEnhanced() {
        val jsRemoveTitleAndFirstLine = """
    javascript:(function() {
        try {
            // 1. استهداف العناصر التي تحتوي على عنوان المستند (العنصر الأولي في البنية)
            // هذه الفئات شائعة لعناصر التحكم العلوية أو العناوين في Google Docs:
            const titleSelectors = [
                '#header', // معرف افتراضي للرأس
                '.doc-title-widget', // فئة شائعة لعنوان المستند في Google Docs
                '.kix-titlebar', // فئة أخرى لشريط العنوان
                '.docs-title-input', // فئة حقل إدخال العنوان
                '.kix-appview-header', // رأس التطبيق
            ];

            titleSelectors.forEach(selector => {
                const titleElement = document.querySelector(selector);
                if (titleElement) {
                    titleElement.style.display = 'none';
                    titleElement.style.visibility = 'hidden';
                }
            });

            // 2. إخفاء أول سطر أو فقرة مرئية في محتوى المستند (كإجراء احتياطي للمحتوى):
            
            // العناصر التي تحمل محتوى النص الأساسي في العرض المسبق
            const contentElements = document.querySelectorAll('p, div.kix-page-content, div.doc-content');
            
            for (let element of contentElements) {
                // التأكد من أن العنصر يحتوي على نص مرئي
                const textContent = (element.textContent || '').trim();
                
                if (textContent.length > 0) {
                    const originalHTML = element.innerHTML;
                    
                    // محاولة إزالة السطر الأول عن طريق تقسيم الـ HTML بناءً على علامات السطر <br>
                    if (originalHTML.includes('<br>')) {
                        const lines = originalHTML.split('<br>').filter(line => 
                            line.replace(/<[^>]*>/g, '').trim().length > 0 // تصفية الأسطر الفارغة
                        );
                        if (lines.length > 1) {
                            // إزالة أول سطر مرئي
                            lines.shift(); 
                            element.innerHTML = lines.join('<br>');
                            return; // التوقف بعد إزالة أول سطر في أول عنصر
                        }
                    }
                    // إذا لم تنجح طريقة <br>، يمكن إخفاء العنصر بالكامل إذا كان قصيراً جداً (كعنوان)
                    if (textContent.length < 100 && element.tagName !== 'DIV' && element.tagName !== 'P') {
                       // هذا الإجراء احتياطي وشديد العدوانية:
                       // element.style.display = 'none';
                       // return;
                    }
                }
            }

        } catch(e) {
            console.error('Error in removeTitleAndFirstLine:', e);
        }
    })()
    """.trimIndent()

        webView.evaluateJavascript(jsRemoveTitleAndFirstLine, null)
    }
    /**
     * The adapter starts empty and reports taps as a URL and position, which go to
     * playSelectedVoice. The toolbar voice button opens the panel with page 0.
     */
    private fun setupVoicesListView() {
        voicesAdapter = VoicesAdapter(
            this,
            emptyList(),
            material_name,
            { voiceUrl, position ->
                playSelectedVoice(voiceUrl, position)
            }
        )
        voicesListView.adapter = voicesAdapter
        val close_menu = findViewById<ImageView>(R.id.btnCloseVoices)
        close_menu.setOnClickListener {
            findViewById<FrameLayout>(R.id.voicesContainer).visibility = View.GONE
        }
        val btnToggleVoices = findViewById<ImageButton>(R.id.btn_voice_unit)
        btnToggleVoices.setOnClickListener {
            toggleVoicesList(0)
        }
    }

    /**
     * Empty URLs are ignored. Otherwise the position and URL are recorded so onCompletion can
     * continue from there, and the adapter marks the row as playing.
     */
    private fun playSelectedVoice(voiceUrl: String, position: Int) {
        if (voiceUrl.isNotEmpty()) {
            currentPlayingPosition = position
            currentVoiceUrl = voiceUrl
            voicesAdapter.setCurrentlyPlaying(position)
            cache_audio_url(voiceUrl)
        }
    }
    /**
     * Moves to the position the adapter reports as next, building the full URL from the voice's
     * path. If the adapter returns -1, the list is finished and all playing state is cleared, so
     * later completions do nothing.
     */
    private fun playNextVoice() {
        if (currentPlayingPosition != -1) {
            val nextPosition = voicesAdapter.getNextVoicePosition(currentPlayingPosition)
            if (nextPosition != -1) {
                // تشغيل الصوت التالي
                val nextVoice = voicesList[nextPosition]
                val nextVoiceUrl = "https://media-server.example/files/${nextVoice.voice_path}"
                playSelectedVoice(nextVoiceUrl, nextPosition)
            } else {
                // انتهت القائمة كاملة
                Toast.makeText(this, "انتهت قائمة الأصوات", Toast.LENGTH_SHORT).show()
                voicesAdapter.stopPlaying()
                currentPlayingPosition = -1
                currentVoiceUrl = ""
            }
        }
    }
    /**
     * Audio started from the list chains to the next voice. Audio from a document link does not
     * change the list position, so it continues from whatever position was last recorded.
     */
    override fun onCompletion() {
        runOnUiThread {
            playNextVoice()
        }
    }
    /**
     * The icon follows the player's actual state, including pauses and resumes that the button
     * itself did not start.
     */
    override fun onAudioStateChanged(isPlaying: Boolean) {
        runOnUiThread {
            updatePlayButtonIcon(isPlaying)
        }
    }
    private fun updatePlayButtonIcon(isPlaying: Boolean) {
        btnPlay.setImageResource(
            if (isPlaying) R.drawable.ico_pause else R.drawable.ico_play
        )
    }
    /**
     * Hides the panel if it is visible. Otherwise it loads the voices for the page in a coroutine
     * and shows the panel at once. A tap on the panel's container also hides it.
     */
    fun toggleVoicesList(page: Int) {
        val voice_minu = findViewById<FrameLayout>(R.id.voicesContainer)
        if (voice_minu.visibility == View.VISIBLE) {
            voice_minu.visibility = View.GONE
        } else {
            lifecycleScope.launch { loadVoicesFromDatabase(page) }
            voice_minu.visibility = View.VISIBLE
        }
        voice_minu.setOnClickListener{
            voice_minu.visibility =View.GONE
        }
    }
}
/**
 * Cancels any pending fade and any running animation, restores full opacity, then schedules the
 * fade 15000 ms later. So the bubble fades only after 15 seconds with no touch.
 */
internal fun resetFadeOutTimer(handler: Handler, fadeOutRunnable: Runnable, audio_layout : FrameLayout) {
    handler.removeCallbacks(fadeOutRunnable)
    audio_layout.animate().cancel()
    audio_layout.alpha = 1f
    handler.postDelayed(fadeOutRunnable, 15000)
}
