package com.zalteria.alraskon.ui.home

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tlocal_setting
import com.zalteria.alraskon.datab.Tsetting
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

class HomeFragment : Fragment() {

    var userId = 0

    interface ApiService {


        // جلب جميع بيانات المستخدم (المستخدم + الإشعارات)
        @GET("get_user_data.php")
        suspend fun getUserData(
            @Query("user_id") userId: Int,
            @Query("last_notif_id") last_notif_id: Int? = null
        ): Response<ApiResponse>

        /**
         * Returns the list itself rather than a Response, so a non-2xx reply throws and lands in
         * the settings catch block.
         */
        @GET("get_setting.php")
        suspend fun getsetting(): List<Tsetting>
    }



    /**
     * Syncs the user and new notifications, then settings, then calls onSyncDone on the main
     * thread; a failed user sync still goes on to fetch settings.
     */
    private fun syncUserData() {
        lifecycleScope.launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val tuserDao = db.tuserDao()

                // Zero means no user is known yet; the stored id is read once and then kept on the
                // fragment.
                if (userId == 0) {
                    userId = tuserDao.getUserId()
                }

                // جلب البيانات اللازمة في خيط منفصل
                val (localTuser, lastNotifId) = withContext(Dispatchers.IO) {
                    val localTuser = tuserDao.getTuser(userId)
                    // With no stored notification the server gets 0 as the last id.
                    val lastNotifId = db.tnotificationDao().getLastNotifId(userId) ?: 0
                    Pair(localTuser, lastNotifId)
                }

                val response = getApiService().getUserData(userId, lastNotifId)
                System.out.println("tamer userid is " + userId + " data is " + response.body()?.user)

                if (response.isSuccessful && response.body()?.success == true) {
                    // The body is non-null here because success == true was just checked on it.
                    val data = response.body()!!

                    // إذا كانت البيانات المرسلة لجهاز مختلف
                    if(data.user?.device_uuid!= localTuser.device_uuid) {
                        System.out.println("tamer other device_uuid")
                        withContext(Dispatchers.Main) {
                            onOtherDevice()
                        }
                        // This leaves the whole coroutine, so nothing is saved, settings are not
                        // fetched and onSyncDone is not called.
                        return@launch
                    }


                    // حفظ البيانات والإشعارات في خيط منفصل
                    withContext(Dispatchers.IO) {
                        saveUserData(data, lastNotifId)
                    }

                    // استدعاء onNotifications
                    System.out.println("tamer get_notif home " + data.notifications)
                    withContext(Dispatchers.Main) {
                        onNotifications()
                    }

                    Log.d("SYNC", "تم تحديث البيانات بنجاح")

                } else {
                    Log.e("SYNC", " home فشل في جلب البيانات: ${response.message()}")
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onSyncError()
                }
                Log.e("SYNC", "حدث خطأ: " + " home" + e)
            }

            // جلب الإعدادات من الخادم
            try {
                val response = getApiService().getsetting()
                Log.d("API", "Tsetting response: $response")

                withContext(Dispatchers.IO) {
                    saveSettings(response)
                }

            } catch (e: Exception) {
                Log.e("API", "Error fetching Tsetting", e)
            }

            // Reached after both the user and settings steps, whether or not they succeeded.
            withContext(Dispatchers.Main) {
                onSyncDone()
            }
        }
    }

    /**
     * Date only, zero-padded year-month-day, with no time of day.
     */
    private fun getCurrentDate(): String {
        return LocalDateTime.now()
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    fun update_last_connect_setting() {
        // This scope is not tied to the fragment lifecycle; if requireContext throws after detach,
        // the catch below absorbs it.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(requireContext())

                val Tlocal_settingDao = db.Tlocal_settingDao()
                val firstSetting = Tlocal_settingDao.getFirstSetting()
                // The first run creates the single row with id 0 and an empty last_login; later
                // runs only change last_connect.
                if (firstSetting == null) {
                    val last_connect = getCurrentDate()
                    val entity = Tlocal_setting(
                        id= 0,
                        last_connect = last_connect,
                        last_login = "",
                        setting_login_active = 1,
                        setting_delivery_approved_by_admin = null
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

}
