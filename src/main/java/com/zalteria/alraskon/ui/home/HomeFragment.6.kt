package com.zalteria.alraskon.ui.home

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.databinding.FragmentHomeBinding
import com.zalteria.alraskon.get_rssed_event
import com.zalteria.alraskon.open_print_fragmant_event
import com.zalteria.alraskon.ui.rseedRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null
    val binding get() = _binding!!
    internal val client = OkHttpClient()
    private lateinit var repository: rseedRepository
    var userId = 0
    private val handler = Handler(Looper.getMainLooper())
    private var autoSlider: Runnable? = null
    private var bannersCount = 0

    /**
     * 12000 ms, so the slider waits 12 s between pages.
     */
    private val sliderDelay: Long = 12000
    private var mediaPlayer: MediaPlayer? = null
    private val LOCATION_PERMISSION_REQUEST_CODE = 1001
    private var locationAttempts = 0
    private val MAX_LOCATION_ATTEMPTS = 3
    private var isLocationRequiredCompleted = false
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

        // Values outside 1 to 4 are ignored.
        when (quarter) {
            1 -> open_materail_fragment(1)
            2 -> open_materail_fragment(2)
            3 -> open_materail_fragment(3)
            4 -> open_materail_fragment(4)
        }
    }

    fun open_print_fragment(type1: String){
        try {
            // findNavController throws when the fragment is not attached, so navigation is skipped
            // in that case.
            if (isAdded && !isDetached) {
                val bundle = Bundle().apply {
                    putInt("user_id", userId)
                }

                // An unknown type1 navigates nowhere.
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
     * Passes the year and the current userId to the materials screen.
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

    private fun startAutoSlider() {
        // Cleared first so that repeated onResume calls never queue the slider twice.
        stopAutoSlider() // إيقاف أي مؤقت سابق

        // تحقق إضافي للتأكد من أن كل شيء جاهز
        if (!isAdded || _binding == null || bannersCount <= 0) {
            return
        }

        // Nothing is posted while autoSlider is null.
        autoSlider?.let { handler.postDelayed(it, sliderDelay) }
    }

    private fun stopAutoSlider() {
        // Passing null clears every runnable queued on this handler, including the delayed GPS
        // recheck, not only the slider.
        handler.removeCallbacksAndMessages(null)
    }
    override fun onResume() {
        super.onResume()
        startAutoSlider()

        if (!isLocationRequiredCompleted) {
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
        super.onDestroyView()
        // The slider must stop before the binding is cleared so that no posted runnable touches a
        // null binding.
        stopAutoSlider()
        // إيقاف الصوت وتحرير الموارد
        mediaPlayer?.release()
        mediaPlayer = null
        // The adapter is detached while the binding is still reachable, then the binding is
        // released.
        _binding?.bannerViewPager?.adapter = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        // After shutdown this client's executor accepts no new calls, so the client must not be
        // used once the fragment is destroyed.
        client.dispatcher.executorService.shutdown()

    }
    private fun get_adv_json(){
        lifecycleScope.launch {
            val repo = AdvRepository(requireContext())
            val result = repo.fetchAndSaveAdv()

        }
    }

    override fun onStart() {
        super.onStart()
        // Events are delivered only between onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistered before super.onStop so no event arrives while the fragment is stopping.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    // يتم استقبال الرسالة هنا
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: open_print_fragmant_event) {

        // Runs on the main thread, as navigation requires.
        open_print_fragment(event.type1)
    }
    /**
     * MAIN delivery keeps this handler on the main thread, as the UI work it leads to requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onget_rseed(event: get_rssed_event) {

        get_rseed()
    }

    private fun check_contry(current_county: String?){
        // Trimmed and lowercased so that values like " Syria" match the list. A null country stays
        // null and is treated as not excluded.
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

                    // Only an explicit 0 leads to the check; null and any other value skip it.
                    if (user.global_account != null) {
                        if (user.global_account == 0){


                            // الانتقال إلى الثريد الرئيسي لاستخدام Handler
                            withContext(Dispatchers.Main) {
                                homeFragmentCheckContry(this@HomeFragment)
                            }
                        }
                    }
                } catch (e: Exception) {
                    println("home error get location $e")
                }
            }


        }

    }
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

    fun checkLocationPermission() {
        // إذا كانت الصلاحية ممنوحة بالفعل
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED) {

            // Permission already granted: with GPS on, the country is resolved at once; otherwise
            // the user is asked to enable GPS.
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

        // With GPS off, the permission prompt is not shown and no attempt is counted.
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



    private fun requestLocationPermission() {
        // Both permissions are requested together; the result arrives in
        // onRequestPermissionsResult with this request code.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ),
            LOCATION_PERMISSION_REQUEST_CODE
        )
    }

    private fun handleLocationPermissionGranted(detector: CountryDetector) {
        try {
            val isoCode = detector.getCountry()
            // A null country becomes the text "null", which is not in the excluded list, so the
            // account check still runs.
            update_country(isoCode.toString())
            check_contry(isoCode.toString())

            // Reached only if detection and both updates succeed; an exception leaves the flag
            // false and the progress bar visible.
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
            // Only FINE_LOCATION is checked because it is first in the array requested. An empty
            // result, as when the request is interrupted, counts as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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

}
