package com.zalteria.alraskon.ui.home

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.Tsetting
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.databinding.FragmentHomeBinding
import com.zalteria.alraskon.ui.rseedRepository
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class HomeFragment : Fragment() {

    /**
     * Retrofit omits a query parameter whose value is null, so last_notif_id is sent only when
     * provided.
     */
    interface ApiService {
        // last_notif_id اختياري
        @GET("get_user_data.php")
        suspend fun getUserData(
            @Query("user_id") userId: Int,
            @Query("last_notif_id") last_notif_id: Int? = null
        ): Response<ApiResponse>

        @GET("get_setting.php")
        suspend fun getsetting(): List<Tsetting>
    }
    private var repository: rseedRepository? = null
    private var _binding: FragmentHomeBinding? = null
    /**
     * The non-null assertion throws when _binding is null. Use it only after inflation and before
     * any reset of _binding.
     */
    private val binding get() = _binding!!
    var userId: Int = 0
    private var currentUser: Tuser? = null
    private var bannerAdapter: BannerAdapter? = null
    private var bannersCount = 0
    private var currentPage = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Milliseconds between automatic banner slides.
     */
    private val sliderDelay = 3000L
    private var mediaPlayer: MediaPlayer? = null
    private var autoSlider: Runnable? = null
    // NotificationsAdapter استخدام الـ adapter لعرض الإشعارات
    private var notificationsAdapter: NotificationsAdapter? = null
    /**
     * Created on first access. requireContext throws if the fragment is not attached at that
     * moment.
     */
    private val financialRepo: rseedRepository by lazy { rseedRepository(requireContext()) }

    private val LOCATION_PERMISSION_REQUEST_CODE = 100
    lateinit var materialRepository: MaterialRepositoryImpl

    private var isLocationRequiredCompleted = false
    private var locationAttempts = 0
    val client = OkHttpClient()
    private var currentNotifications = mutableListOf<NotificationItem>()
    private val MAX_LOCATION_ATTEMPTS = 3

    /**
     * The Retrofit instance is built only on first use, not when the fragment is constructed.
     */
    private val retrofitDelegate = lazy {
        Retrofit.Builder()
            .baseUrl("https://api.backend.example/app/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    private val apiServiceDelegate = lazy { getRetrofit().create(ApiService::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // عداد الأداء
        logPerformance("بدء onCreateView")

        // استقبال بيانات المستخدم من الـ Activity
        userId = (requireActivity() as MainActivity).user_id

        setupBasicClickListeners()
        setupBanners() // تحميل البانرز
        setupHorizontalRecyclerView()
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
        // Runs synchronously on the calling thread, so view creation waits for the lookup. With
        // 20-second connect and read timeouts, each endpoint can hold it for up to about 40
        // seconds.
        val conuntr =getCountryFromIP()
        println("country is $conuntr")
        return root
    }

    @Throws(InterruptedException::class)
    fun get_contry(){
        // Blocks the calling thread until find_contry returns.
        runBlocking { find_contry() }
    }
    // use simplecountryservice to get country
    suspend fun find_contry(){
        val service = SimpleCountryService()
        val country = service.getCountry()
        println("الدولة: $country")
    }

    private fun getCountryFromIP(): String? {
        Log.d("CountryDebug", "Starting getCountryFromIP")

        // Any exception from building the client or the list ends in null instead of propagating.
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
                // A failure on one endpoint is logged and the loop moves on to the next.
                try {
                    Log.d("CountryDebug", "Trying: $url")

                    val request = Request.Builder()
                        .url(url)
                        .addHeader("User-Agent", "Mozilla/5.0 (Android 13; Mobile)")
                        .addHeader("Accept", "application/json")
                        .build()

                    val response = client.newCall(request).execute()
                    Log.d("CountryDebug", "Response code: ${response.code} for $url")

                    if (response.isSuccessful) {
                        val responseText = response.body?.string()?.trim()
                        Log.d("CountryDebug", "Response: $responseText")

                        // تحليل الـ JSON
                        if (!responseText.isNullOrEmpty()) {
                            val countryCode = extractCountryFromJson(responseText, countryKey)
                            Log.d("CountryDebug", "Extracted country: $countryCode from key: $countryKey")

                            // إذا وجدنا رمز الدولة، نرجعه
                            if (!countryCode.isNullOrEmpty()) {
                                // Returns on the first non-empty code. Codes outside the table
                                // come back unchanged, so "US" returns "US".
                                return convertCountryCodeToName(countryCode)
                            }
                        }
                    } else {
                        Log.e("CountryDebug", "HTTP Error ${response.code} for $url")
                    }
                } catch (e: Exception) {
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
        // The configured key is tried first, then the fallback keys. Only exactly two uppercase
        // letters match, so {"country":"EG"} gives "EG" while {"country":"eg"} gives null.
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
        // A null code falls through to else and returns null.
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
    private suspend fun loadCriticalData() {
        // get_adv_json runs on the main thread.
        withContext(Dispatchers.Main) {
            get_adv_json()
        }
    }
    private suspend fun loadBackgroundData() {
        // syncUserData runs on the IO dispatcher, off the main thread.
        withContext(Dispatchers.IO) {
            syncUserData()
        }
    }
    /**
     * Buttons map to quarters 2, 1, 4, 3, not in button order. Keep this mapping if the buttons
     * are reordered.
     */
    private fun setupBasicClickListeners() {
        binding.button1.setOnClickListener { handleQuarterClick(2) }
        binding.button2.setOnClickListener { handleQuarterClick(1) }
        binding.button3.setOnClickListener { handleQuarterClick(4) }
        binding.button4.setOnClickListener { handleQuarterClick(3) }
    }

}
