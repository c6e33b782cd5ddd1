/*
 * Runs the app's home screen: it inflates the layout, wires four year buttons to a materials
 * screen, shows an advert slider and a row of feature shortcuts, and loads user, balance,
 * notification and settings data. onCreateView starts a staged coroutine that first checks the
 * local user, then refreshes adverts, then syncs with the server, where a device id mismatch ends
 * the session. The user check leads to offline-age and location-age checks, and country detection
 * runs through a chain of permission and GPS dialogs that call checkLocationPermission again
 * through delayed posts on one shared Handler. Shared state includes userId, the view binding
 * (null after onDestroyView), the banner page counters and a notification list that the adapter
 * reads in place. EventBus events, received only between onStart and onStop, open other screens or
 * reload the balance.
 */
package com.zalteria.alraskon.ui.home

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.auth.AuthActivity
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tadv
import com.zalteria.alraskon.datab.Tlocal_setting
import com.zalteria.alraskon.datab.Tnotif
import com.zalteria.alraskon.datab.Tsetting
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.databinding.FragmentHomeBinding
import com.zalteria.alraskon.get_rssed_event
import com.zalteria.alraskon.open_print_fragmant_event
import com.zalteria.alraskon.rseed_dolar
import com.zalteria.alraskon.ui.rseedRepository
import com.zalteria.alraskon.ui.home.sendSingleMessage as sendSingleMessageCoroutine
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Several callbacks here can run after the view is gone, so code that may run late reads _binding
 * or checks isAdded before touching views.
 */
class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws a
     * NullPointerException when it is read while this is null.
     */
    private var _binding: FragmentHomeBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in onCreateView and then used by loadUserData and loadUserSubscribes; reading it
     * before onCreateView throws because it is lateinit.
     */
    private lateinit var repository: rseedRepository
    /**
     * Zero means no known user. It is filled from MainActivity in onCreateView, may be replaced
     * from the local database in syncUserData or checkUserData, and checkUserData writes it back
     * to MainActivity.
     */
    var userId: Int = 0

    // بيانات المستخدم
    private lateinit var currentUser: Tuser
    private lateinit var bannerAdapter: BannerAdapter
    /**
     * Number of pages in the current banner adapter; while it is zero or less the auto slider is
     * never scheduled.
     */
    private var bannersCount = 0
    /**
     * Index of the banner on screen, kept in step by onPageSelected so the auto slider advances
     * from the page the user last swiped to.
     */
    private var currentPage = 0
    /**
     * Main-thread handler shared by the banner slider and the delayed location rechecks; onDestroy
     * drops everything still queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between automatic banner moves.
     */
    private val sliderDelay = 3000L
    /**
     * Holds the notification sound; playnotifc_Sound releases the previous player before making a
     * new one, and onDestroyView releases it.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Stays null until setupBannerView builds it, so start and stop calls made before then do
     * nothing.
     */
    private var autoSlider: Runnable? = null
    // NotificationsAdapter استخدام الـ adapter لعرض الإشعارات
    private lateinit var notificationsAdapter: NotificationsAdapter
    /**
     * Created on first use with requireContext, so the first access must happen while the fragment
     * is attached.
     */
    private val financialRepo: rseedRepository by lazy { rseedRepository(requireContext()) }

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 1001
    /**
     * Assigned in initializeDatabase during onCreateView.
     */
    lateinit var materialRepository: MaterialRepositoryImpl

    /**
     * Becomes true only after handleLocationPermissionGranted finishes detecting and saving the
     * country.
     */
    private var isLocationRequiredCompleted = false
    /**
     * Counts permission requests made while GPS was on; checkLocationPermission compares it with
     * MAX_LOCATION_ATTEMPTS and showFinalLocationWarning resets it to 0.
     */
    private var locationAttempts = 0
    /**
     * onDestroy shuts down this client's dispatcher executor; getCountryFromIP builds its own
     * client with timeouts instead.
     */
    val client = OkHttpClient()
    /**
     * The same list object is given to NotificationsAdapter, so show_notification clears and
     * refills it in place rather than replacing it.
     */
    private val currentNotifications = mutableListOf<NotificationItem>()
    /**
     * With 3, requests one to three go through the normal request path and the fourth shows
     * showFinalLocationWarning.
     */
    private val MAX_LOCATION_ATTEMPTS = 3
    private val dbFirebase by lazy { FirebaseFirestore.getInstance() }
    private val auth by lazy { FirebaseAuth.getInstance() }
    private val TAG = "HomeFragment"
    /**
     * Rebuilt on each Firestore snapshot received by notifSubscribe.
     */
    private val alContentRemoteNew = ArrayList<RemoteNotif>()


    /**
     * Does the synchronous setup, then launches the staged loading chain and the IP country
     * lookup, and returns the root view before any of that work finishes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The observer attached below has an empty body, so nothing is drawn from this view model.
        val homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        // Must come before the setup calls below, because they read binding and binding throws
        // while _binding is null.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // عداد الأداء
        logPerformance("بدء onCreateView")

        // استقبال بيانات المستخدم من الـ Activity
        userId = (requireActivity() as MainActivity).user_id

        // Banners and shortcuts each start their own coroutine, so these calls return at once and
        // the views fill in later.
        setupBasicClickListeners()
        setupBanners() // تحميل البانرز
        setupHorizontalRecyclerView()
        // Created here so that loadUserData and loadUserSubscribes find it initialised.
        repository = rseedRepository(requireContext())
        initializeDatabase()
        setupButtonAnimations()

        // تحميل البيانات بشكل متدرج
        lifecycleScope.launch {
            delay(1000) // تأخير أولي

            // 1. فحص بيانات المستخدم
            if (userId != 0) {
                checkUserData()
            }

            // 2. تحميل البيانات الحيوية (الإعلانات)
            delay(2000)
            loadCriticalData()

            // 3. تحميل البيانات الأقل أهمية
            delay(3000)
            loadBackgroundData()
        }

        // مراقبة التغيرات
        homeViewModel.text.observe(viewLifecycleOwner) {
        }

        logPerformance("انتهاء onCreateView")
        // OkHttp's execute blocks, so the lookup runs on the IO dispatcher; the result is only
        // printed.
        lifecycleScope.launch(Dispatchers.IO) {
            val conuntr =getCountryFromIP()
            println("country is $conuntr")
        }
        return root
    }

    /**
     * runBlocking holds the calling thread until find_contry finishes, so calling this on the main
     * thread would freeze the UI while the network request is made.
     */
    @Throws(InterruptedException::class)
    fun get_contry(){
        runBlocking { find_contry() }
    }
    // use simplecountryservice to get country
    suspend fun find_contry(){
        val service = SimpleCountryService()
        val country = service.getCountry()
        println("الدولة: $country")
    }

    /**
     * Blocking lookup that tries each endpoint in order and returns the first country it can
     * parse, passed through convertCountryCodeToName. For example, a body of {"country":"JO"}
     * gives "JO", which maps to its Arabic name, and a code outside the table such as "DE" comes
     * back unchanged. It returns null when every endpoint fails or the outer try catches an
     * exception.
     */
    private fun getCountryFromIP(): String? {
        Log.d("CountryDebug", "Starting getCountryFromIP")

        return try {
            // حد زمني 20 ثانية
            val client = OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()

            // الخدمات المستخدمة ومفتاح الدولة في كل منها
            val apiEndpoints = listOf(
                "https://api.country.is/" to "country",
            )

            // المحاولة مع كل API
            for ((url, countryKey) in apiEndpoints) {
                try {
                    Log.d("CountryDebug", "Trying: $url")

                    val request = Request.Builder()
                        .url(url)
                        .addHeader("User-Agent", "Mozilla/5.0 (Android 13; Mobile)")
                        .addHeader("Accept", "application/json")
                        .build()

                    // For a successful response the body is closed by string(); failed responses
                    // are closed in the else branch.
                    val response = client.newCall(request).execute()
                    Log.d("CountryDebug", "Response code: ${response.code} for $url")

                    if (response.isSuccessful) {
                        // The body is trimmed before parsing; a null or blank body is skipped and
                        // the loop moves on to the next endpoint.
                        val responseText = response.body?.string()?.trim()
                        Log.d("CountryDebug", "Response: $responseText")

                        // تحليل الـ JSON
                        if (!responseText.isNullOrEmpty()) {
                            val countryCode = extractCountryFromJson(responseText, countryKey)
                            Log.d("CountryDebug", "Extracted country: $countryCode from key: $countryKey")

                            // إذا وجدنا رمز الدولة، نرجعه
                            if (!countryCode.isNullOrEmpty()) {
                                return convertCountryCodeToName(countryCode)
                            }
                        }
                    } else {
                        Log.e("CountryDebug", "HTTP Error ${response.code} for $url")
                        response.close()
                    }
                } catch (e: Exception) {
                    // The per-endpoint catch means one failing service does not stop the loop.
                    Log.e("CountryDebug", "Error with $url: ${e.message}", e)
                }
            }

            Log.e("CountryDebug", "All APIs failed")
            null
        } catch (e: Exception) {
            Log.e("CountryDebug", "General error: ${e.message}", e)
            null
        }
    }

    // دالة مساعدة لاستخلاص الدولة من الـ JSON
    private fun extractCountryFromJson(json: String, countryKey: String): String? {
        try {
            // نمط البحث عن الدولة بأنماط مختلفة
            val patterns = listOf(
                Regex("\"$countryKey\"\\s*:\\s*\"([A-Z]{2})\""),  // البحث بالمفتاح المحدد
                Regex("\"country\"\\s*:\\s*\"([A-Z]{2})\""),      // البحث عن "country"
                Regex("\"country_code\"\\s*:\\s*\"([A-Z]{2})\""), // البحث عن "country_code"
                Regex("\"countryCode\"\\s*:\\s*\"([A-Z]{2})\"")   // البحث عن "countryCode"
            )

            for (pattern in patterns) {
                val match = pattern.find(json)
                if (match != null) {
                    return match.groupValues[1]
                }
            }
        } catch (e: Exception) {
        }

        return null
    }

    // دالة لاستخلاص رمز الدولة من نص JSON
    private fun extractCountryCodeFromJson(json: String): String? {
        return try {
            // البحث عن رمز الدولة بنمط "country": "XX"
            val pattern = "\"country\"\\s*:\\s*\"([A-Z]{2})\"".toRegex()
            val match = pattern.find(json)
            match?.groupValues?.get(1)
        } catch (e: Exception) {
            null
        }
    }

    // دالة مساعدة لتحويل كود الدولة إلى اسم الدولة، وإرجاع الكود نفسه إن لم يكن معروفاً
    private fun convertCountryCodeToName(countryCode: String?): String? {
        // Seven codes map to Arabic country names. Any other code is returned unchanged and null
        // stays null.
        return when (countryCode) {
            "EG" -> "مصر"
            "SA" -> "السعودية"
            "IQ" -> "العراق"
            "JO" -> "الأردن"
            "SY" -> "سوريا"
            "LB" -> "لبنان"
            "TR" -> "تركيا"
            else -> countryCode
        }
    }

    /**
     * Shows the CountryDetector result as a toast; a null result is shown as "null" by toString,
     * and any exception is only printed.
     */
    private fun handleNetworkLocation() {
        try {
            val detector = CountryDetector(requireContext())
            val country = detector.getCountry()

            println("devuser country is $country")
            Toast.makeText(requireContext(),country.toString(), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {

            println("devuser error home network location $e")
        }
    }
    /**
     * get_adv_json only launches a coroutine, so this returns before the adverts are fetched.
     */
    internal suspend fun loadCriticalData() {
        withContext(Dispatchers.Main) {
            get_adv_json()
        }
    }
    /**
     * syncUserData launches its own coroutine on lifecycleScope, so this returns as soon as that
     * coroutine is started and the sync itself runs on that scope's dispatcher.
     */
    internal suspend fun loadBackgroundData() {
        withContext(Dispatchers.IO) {
            syncUserData()
        }
    }
    private fun setupBasicClickListeners() {
        // The buttons are not in year order: button1 opens year 2, button2 year 1, button3 year 4
        // and button4 year 3.
        binding.button1.setOnClickListener { handleQuarterClick(2) }
        binding.button2.setOnClickListener { handleQuarterClick(1) }
        binding.button3.setOnClickListener { handleQuarterClick(4) }
        binding.button4.setOnClickListener { handleQuarterClick(3) }
    }

    /**
     * Order of steps: make sure there is a user id, load the local user and last notification id
     * off the main thread, fetch the server data, and end the session if the server's device id
     * differs. Otherwise it saves the data. The settings fetch has its own try, so it still runs
     * when the user fetch fails. The final step hides the spinner and runs the second user check.
     */
    private fun syncUserData() {
        lifecycleScope.launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val tuserDao = db.tuserDao()

                if (userId == 0) {
                    // Falls back to the stored user id; a null result becomes 0, and the request
                    // below is then sent for user 0.
                    userId = tuserDao.getUserId() ?: 0
                }

                // جلب البيانات اللازمة في خيط منفصل
                val (localTuser, lastNotifId) = withContext(Dispatchers.IO) {
                    loadUserAndNotifCount(tuserDao, db)
                }

                // lastNotifId is sent as the last_notif_id query parameter.
                val response = apiService.getUserData(userId, lastNotifId)
                System.out.println("tamer userid is " + userId + " data is " + response.body()?.user)

                // Both an HTTP success code and success == true in the body are needed; anything
                // else is only logged.
                if (response.isSuccessful && response.body()?.success == true) {
                    val data = response.body()!!

                    // إذا كانت البيانات المرسلة لجهاز مختلف
                    if(data.user?.device_uuid!= localTuser!!.device_uuid) {
                        System.out.println("tamer other device_uuid")
                        withContext(Dispatchers.Main) {
                            syncUserDataShowSessionExpired()
                        }
                        // Leaving here also skips the settings fetch and the spinner hide below.
                        return@launch
                    }


                    // حفظ البيانات والإشعارات في خيط منفصل
                    withContext(Dispatchers.IO) {
                        syncUserDataSave(data, lastNotifId)
                    }

                    System.out.println("tamer get_notif home " + data.notifications)

                    Log.d("SYNC", "تم تحديث البيانات بنجاح")

                } else {
                    Log.e("SYNC", " home فشل في جلب البيانات: ${response.message()}")
                }

            } catch (e: Exception) {
                // Catches network, parse and database errors alike; control then continues to the
                // settings fetch.
                Log.e("SYNC", "حدث خطأ: " + " home" + e)
            }

            // جلب الإعدادات من الخادم
            try {
                // getsetting returns a bare list instead of a Response, so Retrofit reports a
                // non-2xx status as an exception, which lands in the catch below.
                val response = apiService.getsetting()
                Log.d("API", "Tsetting response: $response")

                withContext(Dispatchers.IO) {
                    syncUserDataUpdateSettings(response)
                }

            } catch (e: Exception) {
                Log.e("API", "Error fetching Tsetting", e)
            }

            withContext(Dispatchers.Main) {
                // Safe call, because the view may already be destroyed when the sync finishes.
                _binding?.homePrograss?.visibility = View.GONE
                syncUserDataCheckUserSecond()
            }
        }
    }

    /**
     * Returns today's date as yyyy-MM-dd, the same pattern check_offline_work uses to parse the
     * stored dates.
     */
    private fun getCurrentDate(): String {
        return LocalDateTime.now()
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    /**
     * Writes today's date as last_connect: if there is no settings row yet it inserts one with id
     * 0, otherwise it updates the existing value. It runs in a standalone IO scope that is not
     * cancelled with the fragment.
     */
    fun update_last_connect_setting() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(requireContext())

                val Tlocal_settingDao = db.Tlocal_settingDao()
                val firstSetting = Tlocal_settingDao.getFirstSetting()
                if (firstSetting == null) {
                    val last_connect = getCurrentDate()
                    val entity = Tlocal_setting(
                        id= 0,
                        last_connect = last_connect
                    )
                    Tlocal_settingDao.insertOrUpdate(entity)
                    System.out.println("tamer created new setting record for last_connect")
                }
                else {
                    Tlocal_settingDao.update_last_connect(getCurrentDate())
                    System.out.println("tamer updated last_connect")
                }
            } catch (e: Exception) {
                System.out.println("tamer home error update last connection")
            }
        }
    }
    /**
     * Runs two independent checks on an IO scope. The first compares days since the last
     * connection with max_offline_date; the second compares days since the last location update
     * with max_location_update. Any exception, such as a date in another format, is caught at the
     * end and skips whatever checks had not yet run.
     */
    private fun check_offline_work() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val settingDao = db.TsettingDao()
                val localSettingDao = db.Tlocal_settingDao()

                // 1. استرجاع البيانات باستخدام الدوال المناسبة
                val settings = settingDao.get_setting()
                val maxOfflineDays = settings.max_offline_date
                val max_loc_update = settings.max_location_update
                val lastConnectStr = localSettingDao.get_last_connect()
                val lastLocation = localSettingDao.get_last_location_update()

                // A missing last connection or a missing limit is treated like an expired offline
                // session.
                if (lastConnectStr.isNullOrBlank() || maxOfflineDays == null) {
                    Log.e("ConnectionCheck", "last_connect فارغ أو max_offline_date غير محدد")
                    // تحويل إلى Main Thread لعرض الديالوج
                    withContext(Dispatchers.Main) {
                        show_offline_dialog()
                    }
                    println("tamer open permission 2 ")
                } else {
                    // 2. تحليل نص التاريخ (last_connect) إلى كائن LocalDate
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    // LocalDate.parse throws for text not in yyyy-MM-dd form, which jumps to the
                    // catch and skips the location check too.
                    val lastConnectDate = LocalDate.parse(lastConnectStr, formatter)
                    val todayDate = LocalDate.now()

                    // 3. حساب الفارق بين التواريخ بالأيام
                    val diffInDays = ChronoUnit.DAYS.between(lastConnectDate, todayDate)

                    // 4. مقارنة الفارق مع max_offline_date
                    if (diffInDays > maxOfflineDays) {
                        // تحويل إلى Main Thread لإظهار نافذة منبثقة
                        withContext(Dispatchers.Main) {
                            checkOfflineWorkDialog()
                        }
                        Log.d(
                            "ConnectionCheck",
                            "الفارق " + diffInDays + " يومًا، والحد المسموح " + maxOfflineDays
                        )
                    }
                }

                // This check runs whatever the offline result was. A missing location date or a
                // missing limit goes to askLocationWhenMissing().
                if (!lastLocation.isNullOrBlank() && max_loc_update != null) {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    val lastLocDate = LocalDate.parse(lastLocation, formatter)
                    val todayLocDate = LocalDate.now()

                    // For example, with max_location_update 30 a location saved 31 days ago
                    // triggers askLocationWhenOutdated, and 30 days does not.
                    val diffLocInDays = ChronoUnit.DAYS.between(lastLocDate, todayLocDate)

                    if (diffLocInDays > max_loc_update) {
                        withContext(Dispatchers.Main) {
                            askLocationWhenOutdated()
                        }
                        println("tamer open permission 3 ")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        askLocationWhenMissing()
                    }
                    println("tamer open permission 4 "+lastLocation +" -- "+max_loc_update+" " )
                }

            }catch (e:Exception){
                println("tamer error homefragment check_offline date "+e)
            }
        }
    }

    /**
     * يعرض نافذة منبثقة تطلب من المستخدم الاتصال بالإنترنت
     * وعند الموافقة يُظهر مؤشر التحميل.
     */
    fun show_offline_dialog() {
        // The dialog cannot be dismissed without pressing OK. OK shows the progress bar and starts
        // syncOfflineData; in this file the bar is hidden again at the end of syncUserData or in
        // handleLocationPermissionGranted.
        AlertDialog.Builder(requireContext())
            .setTitle("جلسة منتهية")
            .setMessage("الرجاء الاتصال بالانترنت لمواصلة العمل على التطبيق")
            .setCancelable(false) // يمنع المستخدم من إغلاق الديالوج بالنقر خارجها
            .setPositiveButton("موافق") { dialog, _ ->
              binding.homePrograss.visibility=View.VISIBLE

                lifecycleScope.launch {
                    syncOfflineData()
                }
            }
            .show()
    }
    /**
     * Any difference in the version strings shows the dialog, including an older or differently
     * formatted server value such as "1.2" against "1.2.0". Download opens version_url in a viewer
     * and lets the app continue; Exit closes every activity of the task. The dialog cannot be
     * cancelled.
     */
    fun check_version(v:String,version_url:String){
        val packageManager = requireContext().packageManager
        val packageName = requireContext().packageName // الحصول على اسم الحزمة الحالي

        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        if(v!=versionName){
            AlertDialog.Builder(requireContext())
                .setTitle("تحديث جديد متوفر")
                .setMessage("يتوفر إصدار أحدث من التطبيق.\nالإصدار الحالي: $versionName\nالإصدار الجديد: $v")
                .setPositiveButton("تحميل") { dialog, _ ->
                    val intent = Intent(Intent.ACTION_VIEW, version_url.toUri())
                    startActivity(intent)

                    dialog.dismiss()
                }
                .setNegativeButton("خروج") { dialog, _ ->
                    dialog.dismiss()
                    requireActivity().finishAffinity()

                }

                .setCancelable(false)
                .show()
        }
        // تسجيل الإصدار في السجلات (Log)
        android.util.Log.d("AppVersion", "إصدار التطبيق هو: $versionName")

    }
    /**
     * Builds the display items and, when there is at least one, copies them into
     * currentNotifications and shows the panel. An empty result leaves the previous list and views
     * as they were. The first non-empty call creates the adapter, with its toast and sound; later
     * calls only notify it. The call must be on the main thread because it touches views.
     */
    suspend fun show_notification(notif:List<Tnotif>,context: Context= requireContext()){
        try {
            // coroutineScope does not return until every child coroutine started inside
            // notificationItems has finished.
            val notificationItems = coroutineScope {
                notificationItems(notif,context)
            }

            if (notificationItems.isNotEmpty()) {
                currentNotifications.clear()
                currentNotifications.addAll(notificationItems)

                if (!::notificationsAdapter.isInitialized) {
                    setupNotificationsRecyclerView()
                } else {
                    notificationsAdapter.notifyDataSetChanged()
                }

                binding.notificationsContainer.visibility = View.VISIBLE
                binding.notificationsTitle.visibility = View.VISIBLE

                animateNotificationsAppearance()
            }
        } catch (e: Exception) {
            Log.e("Notifications", "Error showing notifications", e)
        }
    }
    /**
     * Delegates to the file-level check_notification on the IO dispatcher. The argument order
     * differs there: the fragment comes second and ashtrak fourth, and a null university becomes
     * an empty string.
     */
    suspend fun check_notification(u_id:Int?,ashtrak:Int?,univercity:String?, context: Context):Boolean {
        return withContext(Dispatchers.IO) {
            com.zalteria.alraskon.ui.home.check_notification(u_id,this@HomeFragment,univercity ?: "",ashtrak,context)
        }
    }

    /**
     * Called only once, when the adapter is first created, so the toast and the sound play for the
     * first batch of notifications and not for later updates.
     */
    private fun setupNotificationsRecyclerView() {
        val pointingUpEmoji = "\uD83D\uDC46"
        Toast.makeText(requireContext(), "لديك اشعار جديد $pointingUpEmoji", Toast.LENGTH_SHORT).show()
        binding.notifCloseBtn.setOnClickListener {
            binding.notificationsContainer.visibility = View.GONE


        }
        playnotifc_Sound()
        // The adapter keeps a reference to currentNotifications and sends clicks to
        // onNotificationClicked.
        notificationsAdapter = NotificationsAdapter(currentNotifications) { notification ->
            onNotificationClicked(notification)
        }

        binding.notificationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = notificationsAdapter
            addItemDecoration(Notif_HorizontalSpaceItemDecoration(12))
            // Marks the list's own size as fixed; the item count still changes through the
            // adapter.
            setHasFixedSize(true)
        }
    }



    private fun onNotificationClicked(notification: NotificationItem) {
        // الانتقال إلى رابط الاشعار إن وجد
        val url = notification.url1
        // "0" counts as no link, matching the "0" default for url1 in RemoteNotif. A link that no
        // app can open is caught and reported with a toast.
        if (!url.isNullOrEmpty() && url != "0") {
            try {
                val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                startActivity(intent)

            } catch (e: Exception) {
                Toast.makeText(requireContext(), "لا يمكن فتح الرابط", Toast.LENGTH_SHORT).show()
            }
        } else {
            showNotificationDetails(notification)
        }


        // إخفاء الإشعارات بعد النقر
        hideNotifications()
    }
    private fun showNotificationDetails(notification: NotificationItem) {
        AlertDialog.Builder(requireContext())
            .setTitle(notification.title)
            .setMessage(notification.body)
            .setPositiveButton("إغلاق") { dialog, _ -> dialog.dismiss() }
            .show()
    }


    /**
     * Starts the list 50 px lower and fully transparent, then brings it up and fades it in over
     * 500 ms.
     */
    private fun animateNotificationsAppearance() {
        binding.notificationsRecyclerView.apply {
            alpha = 0f
            translationY = 50f

            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(500)
                .start()
        }
    }

    /**
     * Does nothing unless the panel is visible. The end action hides the container and title only
     * after the 500 ms fade, leaving the list at alpha 0 until animateNotificationsAppearance
     * resets it.
     */
    private fun hideNotifications() {
        if (binding.notificationsContainer.visibility == View.VISIBLE) {
            binding.notificationsRecyclerView.animate()
                .alpha(0f)
                .translationY(50f)
                .setDuration(500)
                .withEndAction {
                    binding.notificationsContainer.visibility = View.GONE
                    binding.notificationsTitle.visibility = View.GONE
                }
                .start()
        }
    }


    /**
     * Shown when another device has logged into this account. OK starts clearing every table in a
     * separate IO scope without waiting for it, then opens AuthActivity with flags that clear the
     * task so Back cannot return here.
     */
    fun showSessionExpiredDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("جلسة منتهية")
            .setMessage("تم تسجيل الدخول من جهاز آخر. يرجى تسجيل الدخول مرة أخرى.")
            .setCancelable(false)
            .setPositiveButton("موافق") { _, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    AppDatabase.getInstance(requireContext()).clearAllTables()
                }
                val intent = Intent(requireContext(), AuthActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finish()
            }
            .show()
    }

    private fun initializeDatabase() {
        // The returned instance is discarded; the call only makes sure the database is opened
        // early.
        AppDatabase.getInstance(requireContext()) // Local storage

        // إنشاء repository عند الحاجة
        materialRepository = RepositoryProvider.getRepository(requireContext())
    }

    /**
     * Downloads the user. On success it stores the result in currentUser and refreshes the header
     * if the view still exists; on failure it shows the message as a toast if the fragment is
     * still added.
     */
    private fun loadUserData() {

        viewLifecycleOwner.lifecycleScope.launch {
            when (val result = repository.downloadUser(userId)) {
                is rseedRepository.Result.Success -> {
                    // نخزن البيانات القادمة من الـ backend في الكائن
                    currentUser = result.data

                    if(isAdded && _binding != null){
                        updateNavHeader()
                        lifecycleScope.launch {
                        }
                    }
                }
                is rseedRepository.Result.Failure -> {
                    if(isAdded){
                        showError(result.message)
                    }
                }
            }
        }
    }

    /**
     * Downloads the user's subscriptions and only prints them; a failure is shown as a toast.
     */
    private fun loadUserSubscribes() {
        lifecycleScope.launch {
            when (val result = repository.downloadUserSubscribes(userId)) {
                is rseedRepository.Result.Success -> {
                    val subscribes_data =result.data
                    println("appdbg download subscribes_data "  + subscribes_data)
                }
                is rseedRepository.Result.Failure -> {
                    showError(result.message)
                }
            }


        }
    }

    /**
     * First sets a placeholder title on the balance menu item, then fetches the balance in the
     * view's lifecycle scope. Success updates the menu through updateUI and failure restores a
     * retry title. Reading viewLifecycleOwner throws when no view exists, and that throw is caught
     * by the outer try.
     */
    private fun get_rseed() {
        try {
            // عنوان مؤقت لعنصر الرصيد حتى تصل البيانات
            val navView = activity?.findViewById<NavigationView>(R.id.nav_view)

            val balItem = navView?.menu?.findItem(R.id.nav_balance_item)
            balItem?.setTitle("تأكد من اتصالك بالإنترنت، اضغط هنا للتحديث")

            viewLifecycleOwner.lifecycleScope.launch {
                val result = financialRepo.getFinancialData(userId)
                when (result) {
                    is rseedRepository.Result.Success -> {
                        if (isAdded && _binding != null) {
                            updateUI(result.data)
                        }
                    }

                    is rseedRepository.Result.Failure -> {
                        if(isAdded){
                            showError("تأكد من اتصالك بالانترنت")
                            val navView = activity?.findViewById<NavigationView>(R.id.nav_view)

                            val balItem = navView?.menu?.findItem(R.id.nav_balance_item)
                            balItem?.setTitle( "تأكد من إتصالك بالانترنت اضغط هنا"  )
                        }

                    }
                }
            }
        }catch (e: Exception) {
            println("error update rseed")
        }
    }

    /**
     * Replaces the balance item's click handler so a tap fetches the balance again, then writes a
     * title made of the local balance plus a dollar part only when the dollar balance is above
     * zero. For example, a dollar balance of 12.5 appends " 12.5 دولار", while 0.0 or null leaves
     * that part out. Both balances are also stored in rseed_dolar and MainActivity.main_rseed.
     */
    private fun updateUI(data: rseedRepository.UserFinancialData) {
        if (_binding != null) {
            val navView = activity?.findViewById<NavigationView>(R.id.nav_view)
            val balItem = navView?.menu?.findItem(R.id.nav_balance_item)
            balItem?.setOnMenuItemClickListener(null)
            balItem?.setOnMenuItemClickListener {
                get_rseed()
                true
            }
            var balance_dolar = data.dolar?.balance_dolar ?: 0.0
            val str_balance = "الرصيد "  +data.balance.toString() + " ل.س" + if (balance_dolar>0.0)  " $balance_dolar دولار" else ""
            balItem?.setTitle(str_balance )

            // A missing dollar balance is stored as the string "0.0".
            rseed_dolar = data.dolar?.balance_dolar?.toString() ?: "0.0"
            val mainActivity = requireActivity() as MainActivity
            mainActivity.main_rseed = data.balance.toString()
        }

    }

    /**
     * Shows the message as a long toast and prints it.
     */
    private fun showError(message: String) {
        // عرض رسالة خطأ
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        println("appdbg download dataa error " + message)
    }


    /**
     * Loads the local user, syncs userId with MainActivity, and starts the balance fetch. A user
     * with an empty or missing first name is sent to the profile screen; otherwise it refreshes
     * the header and runs check_offline_work. If currentUser was never set and no row is found,
     * reading currentUser throws, and the catch logs it and skips the remaining steps.
     */
    fun checkUserData() {
        lifecycleScope.launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val userDao = db.tuserDao()
                val userData = userDao.getUserById1(userId)
                // An already set currentUser wins over the database row, so a user downloaded
                // earlier is not replaced.
                if (!::currentUser.isInitialized && userData != null) {
                    currentUser = userData
                }
                userId = currentUser.id
                (requireActivity() as MainActivity).user_id = userId
                get_rseed()

                if (isAdded && !isDetached) {
                    // A null row also counts as an empty name and leads to the profile screen.
                    if (userData?.f_name.isNullOrEmpty()) {
                        // Navigate to the user data screen
                        val bundle = Bundle()
                        bundle.putString("screen_type", "profile")
                        findNavController().navigate(
                            R.id.action_user_data,
                            bundle
                        )
                    } else {

                            updateNavHeader()
                        check_offline_work()

                    }
                }
            } catch (e: Exception) {
                Log.e("appdbg UserData", "Error checking user data", e)
            }
        }
    }


    /**
     * Fills the drawer header from the stored user. Gender selects the picture. A user_type of
     * "موثوق" hides the verification item and shows a green dot, "vip" hides it, shows a white dot
     * and the VIP picture, and any other value shows the item with a dark red dot. A missing user
     * row leaves the header unchanged.
     */
    private fun updateNavHeader() {
        lifecycleScope.launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val userDao = db.tuserDao()

                userDao.getUserById1(userId)?.let { user ->
                    val headerView = activity?.findViewById<NavigationView>(R.id.nav_view)
                        ?.getHeaderView(0)

                    headerView?.let { header ->
                        // تحديث اسم المستخدم
                        header.findViewById<TextView>(R.id.nav_head_name_txt)?.text = user.f_name
                        // تحديث رقم الهاتف
                        header.findViewById<TextView>(R.id.nav_head_phone_txt)?.text = user.phone
                        // تحديث الصورة حسب الجنس
                        val imageView = header.findViewById<ImageView>(R.id.nav_head_imageView)
                        when (user.gender) {
                            "ذكر" -> imageView?.setImageResource(R.drawable.ico_face)
                            "أنثى" -> imageView?.setImageResource(R.drawable.ico_fmale)
                            else -> imageView?.setImageResource(R.mipmap.ic_launcher_foreground)
                        }

                        val navView = activity?.findViewById<NavigationView>(R.id.nav_view)
                        val menu = navView?.menu
                        val menuItem = menu?.findItem(R.id.nav_night_mode)
                        // التحكم في رؤية عنصر التوثيق
                        val verificationMenuItem = navView?.menu?.findItem(R.id.nav_verification)
                        // تحديث لون النقطة حسب نوع المستخدم
                        val statusDot = header.findViewById<View>(R.id.nav_head_statusDot)
                        when (user.user_type) {
                            "موثوق" -> {
                                verificationMenuItem?.isVisible = false
                                statusDot.setBackgroundColor(
                                    ContextCompat.getColor(this@HomeFragment.requireContext(), R.color.green)
                                )
                            }
                            "vip" -> {
                                verificationMenuItem?.isVisible = false
                                statusDot.setBackgroundColor(
                                    ContextCompat.getColor(this@HomeFragment.requireContext(), R.color.white)
                                )
                                // Set after the gender picture, so the VIP picture replaces it.
                                imageView?.setImageResource(R.drawable.vip)
                            }
                            else -> {
                                verificationMenuItem?.isVisible = true
                                statusDot.setBackgroundColor(
                                    ContextCompat.getColor(this@HomeFragment.requireContext(), R.color.app_dark_red)
                                )
                            }
                        }
                    }
                }
            }catch (e:Exception){
                println("update nav head error get _user db e:$e")
            }

        }
    }

    /**
     * Reads the settings on a standalone IO scope and adds one shortcut for each flag equal to 1,
     * always in the same order. For example, print_show = 1 and calc_show = 1 with the rest 0
     * gives two items, print first and then the calculator. Any other flag value leaves that
     * shortcut out, and any error shows the defaults instead.
     */
    private fun setupHorizontalRecyclerView() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val setting = db.TsettingDao().get_setting()

                // تحضير العناصر بناءً على الإعدادات
                val items = mutableListOf<ser_HorizontalItem>()

                if (setting.print_show == 1) {
                    items.add(ser_HorizontalItem(R.drawable.ico_night, "طلب\nمطبوعاتي"))
                }
                if (setting.homework_show == 1) {
                    items.add(ser_HorizontalItem(R.drawable.ico_home, "وظائف\nالفصل"))
                }
                if (setting.calc_show == 1) {
                    items.add(ser_HorizontalItem(R.drawable.ico_note, "حاسبة\nعلاماتي"))
                }
                if (setting.uni_show == 1) {
                    items.add(ser_HorizontalItem(R.drawable.ico_univer, "مواد\nالجامعة"))
                }
                if (setting.link_show == 1) {
                    items.add(ser_HorizontalItem(R.drawable.ico_link, "روابط\nالجامعة"))
                }

                withContext(Dispatchers.Main) {
                    setupHorizontalRecyclerViewWithItems(items)
                }
            } catch (e: Exception) {
                println("tamer error get setting homefrag :${e.message}")
                withContext(Dispatchers.Main) {
                    setupHorizontalRecyclerViewWithDefaults()
                }
            }
        }
    }



    /**
     * Reads the stored adverts off the main thread. An empty list or any error falls back to the
     * three built-in banners.
     */
    private fun setupBanners() {
        lifecycleScope.launch {
            try {
                val advList = withContext(Dispatchers.IO) {
                    loadAdvList()
                }

                if (advList.isNotEmpty()) {
                    setupDynamicBanners(advList)
                } else {
                    setupDefaultBanners()
                }
            } catch (e: Exception) {
                Log.e("HomeFragment", "Error loading ads", e)
                setupDefaultBanners()
            }
        }
    }

    /**
     * Each advert's image_path is appended to a fixed image base URL. Picasso shows a placeholder
     * while loading and a fallback image if the load fails.
     */
    private fun setupDynamicBanners(advList: List<Tadv>) {
        val bannerItems = advList.map { ad ->
            BannerItem(
                title = ad.title,
                description = ad.description,
                imageUrl = "https://server.example/app/img/adv/${ad.image_path}"
            )
        }

        bannerAdapter = BannerAdapter(bannerItems) { imageView, imageUrl ->
            Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.adv1)
                .error(R.drawable.adv2)
                .into(imageView)
        }
        setupBannerView()
    }

    /**
     * Three fixed banners, used when no adverts are stored or loading them failed.
     */
    private fun setupDefaultBanners() {
        val defaultItems = listOf(
            BannerItem(
                title = "اطلب مطبوعاتك",
                description = "خصم يصل إلى 50%",
                imageUrl = "https://example.com/default1.jpg"
            ),
            BannerItem(
                title = "حاسبة علمية",
                description = "لمساعدتك في استنتاج معدلك",
                imageUrl = "https://example.com/default2.jpg"
            ),
            BannerItem(
                title = "شحن مطبوعات",
                description = "شحن المطبوعات لكافة المحافظات",
                imageUrl = "https://example.com/default3.jpg"
            )
        )

        bannerAdapter = BannerAdapter(defaultItems) { imageView, imageUrl ->
            Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.adv1)
                .error(R.drawable.adv2)
                .into(imageView)
        }
        setupBannerView()
    }

    /**
     * The local binding hides the property, so a destroyed view makes this return instead of
     * throwing. It attaches the adapter, records the page count, adds the fade-and-shrink
     * transformer, the dots and the auto slider, then starts the timer.
     */
    private fun setupBannerView() {
        val binding = _binding ?: return
        binding.bannerViewPager.adapter = bannerAdapter
        binding.bannerViewPager.offscreenPageLimit = 1
        bannersCount = bannerAdapter.itemCount

        binding.bannerViewPager.setPageTransformer { page: View, position: Float ->
            val absPos = Math.abs(position)
            page.apply {
                alpha = 1 - absPos
                scaleY = 1 - (0.2f * absPos)
            }
        }

        binding.bannerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every selection, whether swiped or automatic, restarts the timer, so a manual
                // swipe gets a full 3 s before the next automatic move.
                currentPage = position
                startAutoSlider()
            }
        })

        // ربط مؤشرات النقاط بالـ ViewPager
        TabLayoutMediator(binding.bannerDots, binding.bannerViewPager) { _, _ -> }.attach()

        // إعداد التمرير التلقائي
        autoSlider = Runnable {
            if (isAdded && _binding != null && bannersCount > 0) {
                currentPage = if (currentPage == bannersCount - 1) 0 else currentPage + 1
                try {
                    binding.bannerViewPager.setCurrentItem(currentPage, true)
                } catch (e: Exception) {
                    Log.e("HomeFragment", "Error in auto slider", e)
                }
                autoSlider?.let { handler.postDelayed(it, sliderDelay) }
            }
        }

        startAutoSlider()
    }


    private fun setupButtonAnimations() {

        val buttons = listOf(
            binding.button2,
            binding.button1,
            binding.button4,
            binding.button3
        )
    }


    // دالة التعامل مع النقرات
    private fun handleQuarterClick(quarter: Int) {

        // Only the values 1 to 4 navigate; any other value is ignored.
        when (quarter) {
            1 -> open_materail_fragment(1)
            2 -> open_materail_fragment(2)
            3 -> open_materail_fragment(3)
            4 -> open_materail_fragment(4)
        }
    }

    /**
     * Maps an event's type string to a navigation action and always passes user_id. An unknown
     * string does nothing. A failed navigation, for example when the action is not reachable from
     * the current destination, is logged.
     */
    fun open_print_fragment(type1: String){
        try {
            if (isAdded && !isDetached) {
                val bundle = Bundle().apply {
                    putInt("user_id", userId)
                }

                when (type1) {
                    "uni_material" -> {
                        findNavController().navigate(R.id.action_home_to_uni_material, bundle)
                    }
                    "uni_link" -> {
                        findNavController().navigate(R.id.action_home_to_uni_link, bundle)
                    }
                    "calc"->{
                        findNavController().navigate(R.id.action_home_to_calc, bundle)
                    }
                    "chat"->{
                        findNavController().navigate(R.id.action_home_to_chat, bundle)
                    }
                    "print"->{
                        findNavController().navigate(R.id.action_home_to_print, bundle)
                    }
                    "permision"->{
                        findNavController().navigate(R.id.action_home_to_permision, bundle)
                    }
                    "home_work"->{
                        findNavController().navigate(R.id.action_home_to_home_work, bundle)
                    }


                }

            }

        } catch (e: Exception) {
            Log.e("Navigation", "Error navigating to materials", e)
            // يمكنك هنا إعطاء المستخدم رسالة خطأ
            try {

            } catch (e2: Exception) {
                Log.e("Navigation", "Alternative navigation failed", e2)
            }
        }
    }


    /**
     * Opens the materials screen with the chosen year in "year1" and the current user id;
     * navigation errors are only logged.
     */
    fun open_materail_fragment( year : Int){

        try {
            // التأكد من أن الـ Fragment لا يزال مرتبطًا بالـ Activity
            if (isAdded && !isDetached) {
                // إعداد البيانات المطلوبة للانتقال
                val bundle = Bundle().apply {
                    putInt("year1", year)
                    putInt("user_id", userId)

                }

                findNavController().navigate(R.id.action_home_to_materials,bundle )

            }

        } catch (e: Exception) {
            Log.e("Navigation", "Error navigating to materials", e)
            // يمكنك هنا إعطاء المستخدم رسالة خطأ
            try {

            } catch (e2: Exception) {
                Log.e("Navigation", "Alternative navigation failed", e2)
            }
        }





    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Always removes the pending run first, so at most one post of the slider is queued after this
     * call, and it posts nothing until banners exist and the view is alive.
     */
    private fun startAutoSlider() {
        stopAutoSlider() // إيقاف أي مؤقت سابق

        // تحقق إضافي للتأكد من أن كل شيء جاهز
        if (!isAdded || _binding == null || bannersCount <= 0) {
            return
        }

        autoSlider?.let { handler.postDelayed(it, sliderDelay) }
    }

    private fun stopAutoSlider() {
        // Only the slider runnable is removed; other queued checks such as the GPS recheck stay.
        autoSlider?.let { handler.removeCallbacks(it) }
    }
    /**
     * Restarts the slider that onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        startAutoSlider()

        if (!isLocationRequiredCompleted) {
            // The posted block is empty, so this wait has no effect.
            handler.postDelayed({
                // لا تتحقق من الموقع تلقائياً في onResume
                // فقط من خلالtransition العادي
            }, 1000)
        }
    }

    override fun onPause() {
        super.onPause()
        stopAutoSlider()
    }

    override fun onDestroyView() {
        // Stops the slider, releases the sound player and detaches the ViewPager2 adapter before
        // the binding is dropped.
        super.onDestroyView()
        stopAutoSlider()
        // إيقاف الصوت وتحرير الموارد
        mediaPlayer?.release()
        mediaPlayer = null
        _binding?.bannerViewPager?.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every queued runnable and message, including pending location
        // rechecks posted by the GPS and settings dialogs.
        handler.removeCallbacksAndMessages(null)
        client.dispatcher.executorService.shutdown()

    }
    private fun get_adv_json(){
        // Fetches the adverts and saves them through AdvRepository; the banners already on screen
        // are not rebuilt here.
        lifecycleScope.launch {
            val repo = AdvRepository(requireContext())
            val result = repo.fetchAndSaveAdv()

        }
    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only between start and stop; anything posted while the fragment is
        // stopped does not reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    // يتم استقبال الرسالة هنا
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: open_print_fragmant_event) {

        // Delivered on the main thread because of ThreadMode.MAIN, which navigation requires.
        open_print_fragment(event.type1)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onget_rseed(event: get_rssed_event) {

        // Lets other screens ask this fragment to reload the balance shown in the drawer.
        get_rseed()
    }

    /**
     * Trims and lowercases the country, then compares it with Arabic and English names and the
     * code for Syria. For example, "SY" becomes "sy", which is listed, so nothing happens; "TR" is
     * not listed, so the stored user is loaded, and global_account 0 shows checkContryDialog. A
     * null or non-zero flag does nothing, and a null country is also not in the list.
     */
    private fun check_contry(current_county: String?){
        val normalizedCountry = current_county?.trim()?.lowercase()

        // قائمة بالأسماء المختلفة لسوريا (بالعربية والإنجليزية)
        val excludedCountries = listOf("سوريا","syria","sy","سورية","syrian arab republic",)
        if (normalizedCountry !in excludedCountries  ){
            lifecycleScope.launch {
                try {
                    // استخدم context الصحيح
                    val db = AppDatabase.getInstance(requireContext())
                    val userDao = db.tuserDao()

                    // استخدم دالة أخرى تعيد المستخدم مباشرة
                    val user = userDao.getUserById1(userId)

                    if (user.global_account != null) {
                        if (user.global_account == 0){


                            // الانتقال إلى الثريد الرئيسي لاستخدام Handler
                            withContext(Dispatchers.Main) {
                                checkContryDialog()
                            }
                        }
                    }
                } catch (e: Exception) {
                    println("home error get location $e")
                }
            }


        }

    }
    /**
     * The dialog is built with create() and shown before getButton is called, because the button
     * exists only after show().
     */
    fun show_location_permission_mes(){
        val message = "الرجاء منح صلاحية تحديد الموقع للتطبيق للاستفادة من العروض داخل وخارج سوريا"


        val alertDialog = AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("موافق") { dialog, _ ->
                checkLocationPermission()
                dialog.dismiss()
            }
            .create() // إنشاء الديالوج بدلاً من show() الفورية

// إظهار الديالوج أولاً
        alertDialog.show()

// الآن يمكن الوصول إلى الأزرار والتحكم بها بأمان
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton?.setTextColor(Color.BLUE)      }

    /**
     * With permission: GPS on detects the country, GPS off shows the GPS dialog. Without
     * permission: GPS off shows the GPS dialog without counting an attempt. GPS on increments the
     * attempt counter; attempts one to three show the rationale or request permission directly,
     * and the fourth and later attempts show the final warning. For example, three refusals with
     * GPS on lead to the final warning on the next call.
     */
    fun checkLocationPermission() {
        // إذا كانت الصلاحية ممنوحة بالفعل
        if (CountryDetector(requireContext()).hasLocationPermission()) {

            val detector = CountryDetector(requireContext())
            if (detector.isLocationEnabled()) {
                handleLocationPermissionGranted(detector)
            } else {
                showGpsRequiredDialog()
            }
            return
        }

        // إذا ما كانت الصلاحية ممنوحة
        val detector = CountryDetector(requireContext())

        if (!detector.isLocationEnabled()) {
            // GPS موقف → إظهار رسالة أن GPS مطلوب
            showGpsRequiredDialog()
            return
        }

        // GPS مفتوح → حساب المحاولات وطلب الصلاحية
        locationAttempts++

        if (locationAttempts <= MAX_LOCATION_ATTEMPTS) {
            // المحاولات 1, 2, 3 → تظهر العادية
            if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                showPermissionRationaleDialog()
            } else {
                requestLocationPermission()
            }
        } else {
            // المحاولة 4 وما بعدها → تظهر الرسالة الخاصة
            showFinalLocationWarning()
        }
    }

    /**
     * The dialog cannot be dismissed: one button requests permission again and the other closes
     * every activity of the task.
     */
    private fun showMandatoryLocationDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("مطلوب تحديد الموقع")
            .setMessage("تحديد الموقع مطلوب إجباريًا لاستخدام التطبيق. بدون ذلك لا يمكنك المتابعة.")
            .setCancelable(false) // لا يمكن إغلاقها بالضغط خارجها
            .setPositiveButton("موافق وتمكين الموقع") { _, _ ->



                requestLocationPermission()
            }
            .setNegativeButton("خروج") { _, _ ->
                // خروج من التطبيق إذا رفض المستخدم تمامًا
                requireActivity().finishAffinity() // يغلق جميع الأنشطة
            }
            .show()
    }

    /**
     * The retry button resets the counter before opening the settings screen, and openAppSettings
     * schedules a recheck 5 s later.
     */
    private fun showFinalLocationWarning() {
        AlertDialog.Builder(requireContext())
            .setTitle("لا يمكن استخدام التطبيق")
            .setMessage("لم يتم منح صلاحية الموقع بعد عدة محاولات. التطبيق لا يعمل بدون تحديد الموقع.")
            .setCancelable(false)
            .setPositiveButton("محاولة أخرى") { _, _ ->
                // إعادة تعيين العداد وإعادة المحاولة
                locationAttempts = 0
                openAppSettings()
            }
            .setNegativeButton("خروج") { _, _ ->
                requireActivity().finishAffinity()
            }
            .show()
    }



    /**
     * Asks for both fine and coarse location; the result is matched by
     * LOCATION_PERMISSION_REQUEST_CODE.
     */
    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Detects the country, saves it with today's date as the last location update, and applies the
     * country rule. Only when all of that completes is the location step marked done and the
     * progress bar hidden; an exception leaves both unchanged.
     */
    private fun handleLocationPermissionGranted(detector: CountryDetector) {
        try {
            val isoCode = detector.getCountry()
            // toString turns a null code into the string "null", which is saved and is not in the
            // excluded list.
            update_country(isoCode.toString())
            check_contry(isoCode.toString())

            isLocationRequiredCompleted = true
            println("البلد: $isoCode")
            binding.homePrograss.visibility= View.GONE

        } catch (e: Exception) {

            println("sam error home location granted $e")

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
            // Either location permission is enough to detect the country. An empty result, as when
            // the request is interrupted, counts as a denial.
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                // الصلاحية ممنوحة
                val detector = CountryDetector(requireContext())
                if (detector.isLocationEnabled()) {
                    handleLocationPermissionGranted(detector)
                } else {
                    showGpsRequiredDialog()  // GPS مقفول
                }
            } else {
                // الصلاحية مرفوضة
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    showPermissionRationaleDialog() // يمكن طلبها مرة أخرى
                } else {
                    showPermissionPermanentlyDeniedDialog() // مرفوضة نهائيًا
                }
            }
        }
    }

    /**
     * The dialog cannot be dismissed. After opening the location settings it checks again 3 s
     * later whether or not the user has returned, so with GPS still off this dialog appears again.
     */
    private fun showGpsRequiredDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("GPS مطلوب")
            .setMessage("يجب تفعيل خدمة GPS لتحديد موقعك. بدون ذلك لا يمكنك استخدام التطبيق.")
            .setCancelable(false)
            .setPositiveButton("تفعيل GPS") { _, _ ->
                // فتح إعدادات الموقع
                val intent = Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)

                // التحقق بعد 3 ثوان
                handler.postDelayed({
                    checkLocationPermission()
                }, 3000)
            }
            .setNegativeButton("خروج") { _, _ ->
                requireActivity().finishAffinity()
            }
            .show()
    }

    // Location permission dialogs
    private fun showPermissionRationaleDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("الموقع مطلوب إجباريًا")
            .setMessage("تحديد الموقع ضروري لتشغيل التطبيق. بدون هذه الصلاحية لا يمكنك المتابعة.")
            .setCancelable(false)
            .setPositiveButton("منح الصلاحية") { _, _ ->
                requestLocationPermission()
            }
            .setNegativeButton("خروج") { _, _ ->
                requireActivity().finishAffinity()
            }
            .show()
    }

    /**
     * Opens the app's system settings, the only place a blocked permission can be granted again.
     */
    private fun showPermissionPermanentlyDeniedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("تم رفض الصلاحية بشكل دائم")
            .setMessage("لقد رفضت منح صلاحية الموقع بشكل دائم. يجب منح الصلاحية من إعدادات التطبيق للمتابعة.")
            .setCancelable(false)
            .setPositiveButton("فتح الإعدادات") { _, _ ->
                openAppSettings()
            }
            .setNegativeButton("خروج") { _, _ ->
                requireActivity().finishAffinity()
            }
            .show()
    }

    /**
     * Builds a package: URI for this app, opens its details page, and rechecks the permission 5 s
     * later.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)

        // إعادة فحص الصلاحية بعد العودة
        handler.postDelayed({
            checkLocationPermission()
        }, 5000)
    }
    /**
     * Shown when the account is limited to one country. OK starts clearTuserForCountry on a
     * standalone IO scope without waiting for it, then opens AuthActivity with task-clearing
     * flags.
     */
    fun showSessionContryDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("حظر الحساب")
            .setMessage("عذرا تم حظر حسابك. حسابك مخصص للعمل ضمن سوريا فقط!")
            .setCancelable(false)
            .setPositiveButton("موافق") { _, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    clearTuserForCountry()
                }

                val intent = Intent(requireContext(), AuthActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finish()
            }
            .show()
    }

    /**
     * Saves the country on the user row and today's date as the last location update; that date is
     * what check_offline_work later compares with max_location_update. It runs in its own IO
     * scope, so it keeps going after the fragment is gone.
     */
    private fun update_country(country: String) {
        // ✅ Coroutine يدوية بعيدة عن LifecycleScope
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val userDao = db.tuserDao()
                userDao.update_contry(country)
                db.Tlocal_settingDao().update_last_location(getCurrentDate())

                System.out.println("tamer updagte contry is success")


            } catch (E: Exception) {
                System.out.println("tamer homefragment error update country $E")
            }
        }
    }

    /**
     * Runs on GlobalScope, so it is not cancelled with the fragment; the imported function takes
     * the message first and the phone number second.
     */
    private fun sendSingleMessage(phoneNumber: String, message: String) {
        GlobalScope.launch(Dispatchers.IO) {
            sendSingleMessageCoroutine(message, phoneNumber)
        }
    }

    /**
     * Releases any previous player first, so only one sound plays at a time. MediaPlayer.create
     * returns null on failure, in which case start is skipped.
     */
    private fun playnotifc_Sound() {
        try {
            // تحرير أي مشغل سابق
            mediaPlayer?.release()

            // إنشاء مشغل جديد
            mediaPlayer = MediaPlayer.create(requireContext(), R.raw.success_sound)

            // تشغيل الصوت
            mediaPlayer?.start()

        } catch (e: Exception) {
            System.out.println("tamer home notifcation sound error $e")

        }
    }


    // Lazy initialization to avoid repeated object creation
    private val retrofit by lazy {
        // Built on first use, with Gson converting the JSON responses into the data classes below.
        Retrofit.Builder()
            .baseUrl("https://api.backend.example/app/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val apiService by lazy {
        // Retrofit proxy for ApiService, also created on first use.
        retrofit.create(ApiService::class.java)
    }

    // Data classes for API response
    data class ApiResponse(
        val success: Boolean,
        val message: String? = null,
        val user: RemoteUser? = null,
        val subscriptions: List<RemoteSubscribe> = emptyList(),
        val bills: List<RemoteBill> = emptyList(),
        val notifications: List<RemoteNotif> = emptyList()
    )

    /**
     * One bill record from the server.
     */
    data class RemoteBill(
        val id: Int,
        val user_id: Int,
        val materialid: Int?,
        val type1: String?,
        val delv_type: String? = "0",
        val delv_price: String? = "0",
        val rec_name: String? = "0",
        val rec_phone: String? = "0",
        val note: String? = "",
        val total: String? = "",
        val status: String? = ""
    )

    // API service interface
    interface ApiService {
        /**
         * A null last_notif_id is left out of the query string.
         */
        @GET("get_user_data.php")
        suspend fun getUserData(
            @Query("user_id") userId: Int,
            @Query("last_notif_id") last_notif_id: Int? = null
        ): Response<ApiResponse>

        /**
         * Returns the list directly, so a non-2xx response surfaces as an exception.
         */
        @GET("get_setting.php")
        suspend fun getsetting(): List<Tsetting>
    }

    // Performance logging helper
    private fun logPerformance(message: String) {
        // Logs the current time in milliseconds; subtracting two such log lines gives the time
        // between them.
        Log.d("PERFORMANCE", "$message - الوقت: ${System.currentTimeMillis()}")
    }
/**
 * One shortcut item: a drawable resource and a title that uses a line break to span two lines.
 */
data class ser_HorizontalItem(
        val imageRes: Int,
        val title: String
    )
     /**
      * One subscription record from the server.
      */
     data class RemoteSubscribe(
        val id: Int = 0,
        val userid: Int? = 0,
        val materialid: Int? = 0,
        val type1: String? = "0",
        val price1: String? = "0",
    )
    /**
     * One notification record from the server; notifSubscribe keeps only those whose user_id
     * matches the stored user.
     */
    data class RemoteNotif(
        val id: Int,
        val title: String? = "0",
        val body: String? = "0",
        val url1: String? = "0",
        val user_id: Int? = 0,
        val ashtrak: String? = "",
        val note1: String? = "0",
        val user_type: String? = "0",
    )

    /**
     * User record from the server; syncUserData compares its device_uuid with the local one.
     */
    data class RemoteUser(
        val id: Int,
        val name: String,
        val phone: String,
        val email: String,
        val block: Int,
        val status: String,
        val auth: Int = 0,
        val note: String,
        val f_name: String? = "",
        val last_name: String? = "",
        val uni_number: String? = "",
        val year1: String? = "",
        val gender: String? = "",
        val address: String? = "",
        val city: String? = "",
        val user_type: String? = "",
        val device_uuid: String? = "",
        val global_account: Int? = 0,
    )
    /**
     * Reads the user id from shared preferences and listens to the "notifSubscribe" document in a
     * Firestore collection named after the signed-in uid. Each snapshot clears alContentRemoteNew
     * and rebuilds it from the contentsNotif array, skipping index 0. Each entry is converted to
     * JSON and back into a RemoteNotif with Gson, and only entries for this user are kept. Errors
     * while setting up the listener are caught and ignored.
     */
    private fun notifSubscribe() {
        try {
            val pref: SharedPreferences =
                requireActivity().getSharedPreferences("{MyPref}", Context.MODE_PRIVATE)
            // The stored id is text and is converted with toInt, which throws for a non-number
            // value; a missing key becomes "0".
            val userid = pref.getString("userid", "0")!!.toInt()
            dbFirebase.collection(auth.currentUser!!.uid)
                .document("notifSubscribe").addSnapshotListener { value, e ->
                    if (e != null) {
                        Log.w(TAG, "Listen failed.", e)
                        return@addSnapshotListener
                    }
                    if (value != null && value.exists()) {
                        alContentRemoteNew.clear()
                        val remoteNotif: ArrayList<*>
                        // The cast throws if the field is missing or is not a list.
                        remoteNotif = value.data?.get("contentsNotif") as ArrayList<*>
                        for ((index, item) in remoteNotif.withIndex()) {
                            //add subscribe to array
                            if (index >= 1) {
                                val gsonRemote = Gson()
                                val modelRemote: RemoteNotif =
                                    gsonRemote.fromJson(
                                        Gson().toJson(item, MutableMap::class.java),
                                        RemoteNotif::class.java
                                    )   //put remote data into model

                                /// check if the remote user is subscribing or not yet
                                if (modelRemote.user_id == userid)
                                    alContentRemoteNew.add(modelRemote)
                            }
                        }
                    }
                }
        } catch (e: Exception) {
        }
    }
}
