package com.zalteria.alraskon.ui.home

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tadv
import com.zalteria.alraskon.databinding.FragmentHomeBinding
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment() {

    var userId: Int = 0
    private var _binding: FragmentHomeBinding? = null
    private lateinit var bannerAdapter: BannerAdapter
    private val handler = Handler()
    private var autoSlider: Runnable? = null
    private var currentPage = 0
    private var bannersCount = 0
    private val sliderDelay = 3000L


    private fun updateNavHeader() {
        lifecycleScope.launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val userDao = db.tuserDao()

                // If no user matches userId, the navigation header is left unchanged.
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
                        // Gender is matched against exact strings; any other value gets the
                        // launcher icon.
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
                        // User type is matched exactly. Every type other than these two shows the
                        // verification item and a red dot.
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

    private fun setupHorizontalRecyclerView() {
        // Settings are read off the main thread; both the success and the failure path switch to
        // Main before touching views.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(requireContext())
                val setting = db.TsettingDao().get_setting()

                // تحضير العناصر بناءً على الإعدادات
                val items = mutableListOf<ser_HorizontalItem>()

                // A service appears only when its flag equals exactly 1. Items keep the order of
                // these checks.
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
                    showHorizontalItems(items,this@HomeFragment)
                }
            } catch (e: Exception) {
                println("tamer error get setting homefrag :${e.message}")
                withContext(Dispatchers.Main) {
                    showHorizontalFallback(this@HomeFragment)
                }
            }
        }
    }



    private fun setupBanners() {
        lifecycleScope.launch {
            try {
                // The list is read on the IO dispatcher, then the adapter and ViewPager are set up
                // back on the main thread.
                val advList = withContext(Dispatchers.IO) {
                    loadAdvList(this@HomeFragment)
                }

                // An empty list falls back to the three built-in banners, the same as a load
                // failure.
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

    private fun setupDynamicBanners(advList: List<Tadv>) {
        val bannerItems = advList.map { ad ->
            BannerItem(
                title = ad.title,
                description = ad.description,
                imageUrl = "https://server.example/app/img/adv/${ad.image_path}"
            )
        }

        // While the image loads, adv1 is shown; if loading fails, adv2 is shown.
        bannerAdapter = BannerAdapter(bannerItems) { imageView, imageUrl ->
            Picasso.get()
                .load(imageUrl)
                .placeholder(R.drawable.adv1)
                .error(R.drawable.adv2)
                .into(imageView)
        }
        setupBannerView()
    }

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

    private fun setupBannerView() {
        // The view may already be destroyed when the banner load finishes; in that case nothing is
        // bound.
        val binding = _binding ?: return
        binding.bannerViewPager.adapter = bannerAdapter
        // Keeps one neighbouring page created on each side, so the transformer can fade it in
        // while swiping.
        binding.bannerViewPager.offscreenPageLimit = 1
        bannersCount = bannerAdapter.itemCount

        binding.bannerViewPager.setPageTransformer { page: View, position: Float ->
            val absPos = Math.abs(position)
            page.apply {
                // The page in view (position 0) is fully opaque at full height, and neighbours
                // fade and shrink with distance. For example, position 0.5 gives alpha 0.5 and
                // scaleY 0.9, and position ±1 gives alpha 0 and scaleY 0.8.
                alpha = 1 - absPos
                scaleY = 1 - (0.2f * absPos)
            }
        }

        binding.bannerViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps currentPage in step with the page shown, including after a manual swipe,
                // so the next automatic step continues from there.
                currentPage = position
                startAutoSlider()
            }
        })

        // ربط مؤشرات النقاط بالـ ViewPager
        TabLayoutMediator(binding.bannerDots, binding.bannerViewPager) { _, _ -> }.attach()

        // إعداد التمرير التلقائي
        autoSlider = Runnable {
            // bannersCount is captured in setupBannerView; a count of 0 keeps the slider from
            // moving or rescheduling.
            if (isAdded && _binding != null && bannersCount > 0) {
                // Wraps around after the last banner. With 3 banners the order is 0, 1, 2, 0.
                currentPage = if (currentPage == bannersCount - 1) 0 else currentPage + 1
                try {
                    binding.bannerViewPager.setCurrentItem(currentPage, true)
                } catch (e: Exception) {
                    Log.e("HomeFragment", "Error in auto slider", e)
                }
                // The slider reposts itself only while the guard above holds, so it stops once the
                // fragment is detached or its view binding is cleared.
                autoSlider?.let { handler.postDelayed(it, sliderDelay) }
            }
        }

        startAutoSlider()
    }



}
