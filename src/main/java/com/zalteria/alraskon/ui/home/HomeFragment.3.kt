package com.zalteria.alraskon.ui.home

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tnotif
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment() {
 private val currentNotifications = mutableListOf<NotificationItem>()
 private lateinit var notificationsAdapter: NotificationsAdapter
    private fun check_offline_work() {
        // This scope is not tied to the fragment lifecycle. requireContext() runs on the IO
        // thread, and if the fragment is detached it throws, which the catch below absorbs.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val settingDao = db.TsettingDao()
                val localSettingDao = db.Tlocal_settingDao()

                // 1. استرجاع البيانات باستخدام الدوال المناسبة
                val settings = settingDao.get_setting()
                val maxOfflineDays = settings.max_offline_date
                val max_loc_update = settings.max_location_update
                val lastConnectStr = localSettingDao.get_last_coonect()
                val lastLocation = localSettingDao.get_last_location_update()

                // A missing last-connect date or a missing limit is treated the same as an expired
                // session, so the blocking dialog is shown.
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
                    // The stored text must be exactly yyyy-MM-dd. Any other form throws, and the
                    // catch skips the location check as well.
                    val lastConnectDate = LocalDate.parse(lastConnectStr, formatter)
                    // For example, a last connect five days ago with a limit of 3 gives a
                    // difference of 5, which is over the limit. A difference equal to the limit is
                    // still allowed.
                    val todayDate = LocalDate.now()

                    // 3. حساب الفارق بين التواريخ بالأيام
                    val diffInDays = ChronoUnit.DAYS.between(lastConnectDate, todayDate)

                    // 4. مقارنة الفارق مع max_offline_date
                    if (diffInDays > maxOfflineDays) {
                        // تحويل إلى Main Thread لإظهار نافذة منبثقة
                        withContext(Dispatchers.Main) {
                            offlineDaysExceeded(this@HomeFragment)
                        }
                        Log.d(
                            "ConnectionCheck",
                            "الفارق " + diffInDays + " يومًا، والحد المسموح " + maxOfflineDays
                        )
                    }
                }

                // This check runs whatever the offline result was. A missing location date or a
                // missing limit goes to locationMissing().
                if (!lastLocation.isNullOrBlank() && max_loc_update != null) {
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    val lastLocDate = LocalDate.parse(lastLocation, formatter)
                    val todayLocDate = LocalDate.now()

                    val diffLocInDays = ChronoUnit.DAYS.between(lastLocDate, todayLocDate)

                    if (diffLocInDays > max_loc_update) {
                        withContext(Dispatchers.Main) {
                            locationUpdateExceeded()
                        }
                        println("tamer open permission 3 ")
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        locationMissing()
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
        AlertDialog.Builder(requireContext())
            .setTitle("جلسة منتهية")
            .setMessage("الرجاء الاتصال بالانترنت لمواصلة العمل على التطبيق")
            .setCancelable(false) // يمنع المستخدم من إغلاق الديالوج بالنقر خارجها
            .setPositiveButton("موافق") { dialog, _ ->
              binding.homePrograss.visibility=View.VISIBLE

                // The restart is bound to lifecycleScope, so it is cancelled if the fragment is
                // destroyed.
                lifecycleScope.launch {
                    restartOfflineSession(this@HomeFragment)
                }
            }
            .show()
    }
    fun check_version(v:String,version_url:String){
        val packageManager = requireContext().packageManager
        val packageName = requireContext().packageName // الحصول على اسم الحزمة الحالي

        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val versionName = packageInfo.versionName
        // This is plain string inequality, not a version ordering. Any difference prompts for an
        // update, including a null versionName.
        if(v!=versionName){
            AlertDialog.Builder(requireContext())
                .setTitle("تحديث جديد متوفر")
                .setMessage("يتوفر إصدار أحدث من التطبيق.\nالإصدار الحالي: $versionName\nالإصدار الجديد: $v")
                .setPositiveButton("تحميل") { dialog, _ ->
                    val url = version_url
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    startActivity(intent)

                    dialog.dismiss()
                }
                .setNegativeButton("خروج") { dialog, _ ->
                    dialog.dismiss()
                    // Leaving closes every activity in the task, so the app cannot be used without
                    // updating.
                    requireActivity().finishAffinity()

                }

                .setCancelable(false)
                .show()
        }
        // تسجيل الإصدار في السجلات (Log)
        android.util.Log.d("AppVersion", "إصدار التطبيق هو: $versionName")

    }
    /**
     * The default context is resolved at each call, so the fragment must be attached when no
     * context is passed.
     */
    suspend fun show_notification(notif:List<Tnotif>,context: Context= requireContext()){
        try {
            // coroutineScope returns only after every child coroutine started inside it has
            // finished.
            val notificationItems = coroutineScope {
                buildNotificationItems(notif,this@HomeFragment,context)
            }

            // An empty result leaves the earlier notifications and their visibility as they were.
            if (notificationItems.isNotEmpty()) {
                // The list is refilled in place rather than replaced, and the adapter is built on
                // this same list.
                currentNotifications.clear()
                currentNotifications.addAll(notificationItems)

                // The toast, sound and click wiring happen only when the adapter is first created.
                // Later batches only refresh the list.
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
    suspend fun check_notification(u_id:Int?,ashtrak:Int?,univercity:String?, context: Context):Boolean {
        return withContext(Dispatchers.IO) {
            // The argument order differs from this method's parameters: the fragment comes second,
            // and the university comes before ashtrak.
            checkNotificationOnIo(u_id,this@HomeFragment,univercity,ashtrak,context)
        }
    }

    private fun setupNotificationsRecyclerView() {
        val pointingUpEmoji = "\uD83D\uDC46"
        Toast.makeText(requireContext(), "لديك اشعار جديد $pointingUpEmoji", Toast.LENGTH_SHORT).show()
        binding.notifCloseBtn.setOnClickListener {
            binding.notificationsContainer.visibility = View.GONE


        }
        playnotifc_Sound()
        notificationsAdapter = NotificationsAdapter(currentNotifications) { notification ->
            onNotificationClicked(notification)
        }

        binding.notificationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = notificationsAdapter
            addItemDecoration(Notif_HorizontalSpaceItemDecoration(12))
            setHasFixedSize(true)
        }
    }



    private fun onNotificationClicked(notification: NotificationItem) {
        // الانتقال إلى رابط الاشعار إن وجد
        val url = notification.url1
        if (!url.isNullOrEmpty()) {
            try {
                // If no app can handle the link, the exception is caught and a toast is shown.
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

    }


    private fun animateNotificationsAppearance() {
        binding.notificationsRecyclerView.apply {
            // The start values are reset on every show, so the fragment reappears after
            // hideNotifications() leaves it transparent.
            alpha = 0f
            translationY = 50f

            animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(500)
                .start()
        }
    }

    private fun hideNotifications() {
        // Nothing happens if the container is already hidden. Both views are set to GONE only
        // after the 500 ms fade ends.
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
}
