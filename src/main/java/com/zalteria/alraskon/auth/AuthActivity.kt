/*
 * Entry screen for authentication that shows either a login/register tab pager or, when launched
 * with a verification code, a verification fragment. onCreate first sets up the database
 * repository, then starts a background fetch of remote settings, and only afterwards picks which
 * screen to show. The fetch copies the first settings row's WhatsApp values into shared globals
 * and stores all rows through the repository. The verification path waits for that fetch to finish
 * before opening the fragment.
 */
package com.zalteria.alraskon.auth

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.databinding.ActivityAuthBinding
import com.zalteria.alraskon.whatsapp_api
import com.zalteria.alraskon.whatsapp_uuid
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class AuthActivity : AppCompatActivity() {
    lateinit var binding: ActivityAuthBinding
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://backend.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    private val apisetting by lazy { retrofit.create(Api_setting::class.java) }
    /**
     * Assigned in initializeDatabase, which must run before the settings coroutine reaches
     * insertsetting.
     */
    private lateinit var materialRepository: MaterialRepositoryImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Kept ahead of get_data_from_host so materialRepository is set before the fetch uses it.
        initializeDatabase()
        val settingsLoaded = get_data_from_host()
        // التحقق مما إذا كان هناك رمز تحقق
        val verificationCode = intent.getStringExtra("verification_code")
        if (verificationCode != null) {
            // إذا كان هناك رمز تحقق، نقوم بعرض FragmentVerification مباشرةً
            // The code screen sends the message at once, so it waits for the WhatsApp settings.
            lifecycleScope.launch {
                // join returns once the fetch ends, whether it succeeded or its exception was
                // caught, so the verification screen still opens after a failed fetch.
                settingsLoaded.join()
                showVerificationFragment(verificationCode)
            }
        } else {
            // إذا لم يكن هناك رمز تحقق، نقوم بإعداد ViewPager بشكل طبيعي
            setupViewPager()
        }
    }

    private fun initializeDatabase() {
        AppDatabase.getInstance(this)
        materialRepository = RepositoryProvider.getRepository(this)

    }

    private fun setupViewPager() {
        val adapter = AuthPagerAdapter(this)
        binding.viewPager.adapter = adapter

        // Tab titles and icons are chosen by position: 0 is login, 1 is account creation, and any
        // other position gets neither.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "تسجيل الدخول"
                    tab.setIcon(R.drawable.ico_login)
                }
                1 -> {
                    tab.text = "إنشاء حساب"
                    tab.setIcon(R.drawable.ico_register)
                }
            }
        }.attach()
    }

    // دالة لعرض FragmentVerification مع تمرير الرمز
    fun showVerificationFragment(code: String) {
        // إخفاء ViewPager وإظهار FragmentContainer
        binding.viewPager.visibility = View.GONE
        // The pager and the container share the screen, so the pager is hidden before the fragment
        // is shown.
        binding.fragmentContainer.visibility = View.VISIBLE

        val fragment = FragmentVerification()
        val bundle = Bundle().apply {
            putString("verification_code", code) // تمرير الرمز إلى الـ Fragment
            // The phone extra is copied as is and is null when the launching intent lacks it.
            putString("phone", intent.getStringExtra("phone"))
        }
        fragment.arguments = bundle

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, the whole task's activities below this one are closed
        // too.
        finishAffinity() // إغلاق جميع الأنشطة
    }
    /**
     * Returns the Job so onCreate can wait for the settings before sending a code.
     */
    private fun get_data_from_host(): Job {
        return lifecycleScope.launch {
            try {
                // إرسال الطلب وجلب الاستجابة
                val response = apisetting.getsetting()
                Log.d("API", "Tsetting response: ${response.size} items")
                // An empty list makes response[0] throw, which the catch logs, leaving the globals
                // and database untouched; a null field becomes the text "null".
                whatsapp_uuid = response[0].whatsapp_uuid.toString()
                whatsapp_api = response[0].whatsapp_api.toString()
                materialRepository.insertsetting(response)
            } catch (e: Exception) {
                // التعامل مع الأخطاء
                Log.e("API", "Error fetching Tsetting", e)
            }
        }
    }
}
