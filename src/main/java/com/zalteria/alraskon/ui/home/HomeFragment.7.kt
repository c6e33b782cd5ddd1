package com.zalteria.alraskon.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.Fragment
import com.zalteria.alraskon.R
import com.zalteria.alraskon.auth.AuthActivity
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tsetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class HomeFragment : Fragment() {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Bound to the main looper so that posted checks run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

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
    fun showSessionContryDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("حظر الحساب")
            .setMessage("عذرا تم حظر حسابك. حسابك مخصص للعمل ضمن سوريا فقط!")
            .setCancelable(false)
            .setPositiveButton("موافق") { _, _ ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Navigation below does not wait for this coroutine to finish.
                    showSessionContryCoroutine(this@HomeFragment)
                }

                val intent = Intent(requireContext(), AuthActivity::class.java)
                // CLEAR_TASK empties the current task, so Back cannot return to this screen after
                // the block.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                requireActivity().finish()
            }
            .show()
    }

    private fun update_country(country: String) {
        // ✅ Coroutine يدوية بعيدة عن LifecycleScope
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val userDao = db.tuserDao()
                userDao.update_contry(country)

                System.out.println("tamer updagte contry is success")


            } catch (E: Exception) {
                System.out.println("tamer homefragment error update country $E")
            }
        }
    }

    private fun sendSingleMessage(phoneNumber: String, message: String) {
        GlobalScope.launch(Dispatchers.IO) {
            sendSingleMessageCoroutine(message, phoneNumber,this@HomeFragment)
        }
    }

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
        Retrofit.Builder()
            .baseUrl("https://api.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val apiService by lazy {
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
         * Returning Response keeps a non-2xx reply readable through its status code instead of
         * throwing.
         */
        @GET("get_user_data.php")
        suspend fun getUserData(
            @Query("user_id") userId: Int,
            @Query("last_notif_id") last_notif_id: Int? = null
        ): Response<ApiResponse>

        /**
         * This returns the body directly, so a non-2xx reply throws HttpException at the call
         * site.
         */
        @GET("get_setting.php")
        suspend fun getsetting(): List<Tsetting>
    }

    // Performance logging helper
    private fun logPerformance(message: String) {
        Log.d("PERFORMANCE", "$message - الوقت: ${System.currentTimeMillis()}")
    }
}
