/*
 * Shows news items of one selected type from a local repository, and refreshes that store from a
 * remote service once when the view is created. On view creation the fragment registers with
 * EventBus, builds the repository and the list, and styles the two type buttons. It then starts
 * loadInitialData, which shows local rows first, fetches the remote list, replaces the stored news
 * when that list is not empty, and reloads the rows for selectedtype. Each button press changes
 * selectedtype and queries the store again, and a show_news event opens an overlay with its text.
 * onDestroyView unregisters, cancels the tracked job and drops the binding, so the asynchronous UI
 * steps check _binding before touching views.
 */
package com.zalteria.alraskon.ui.news

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tnews
import com.zalteria.alraskon.databinding.FragmentNews2Binding
import com.zalteria.alraskon.show_news
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class NewsFragment2 : Fragment() {

    /**
     * Retrofit endpoint resolved against the base URL below. The suspend function returns the
     * whole news list converted from JSON by Gson, and it throws on network or parse failure,
     * which loadInitialData catches.
     */
    interface newsApiService {
        @GET("get_news.php")
        suspend fun getAllnews(): List<Tnews>
    }

    private var _binding: FragmentNews2Binding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView. Code that may
     * run later checks _binding first, because reading this accessor after the view is gone
     * throws.
     */
    private val binding get() = _binding!!

    /**
     * Built on first use, which is the getAllnews call inside loadInitialData.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://app-server.example/service/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val apiuni_news by lazy {
        retrofit.create(newsApiService::class.java)
    }

    private lateinit var newsAdapter: NewsAdapter

    private lateinit var materialRepository: MaterialRepositoryImpl
    /**
     * Current type filter. Its starting value matches the uniNewsBtn branch, so that button is
     * highlighted on first display.
     */
    private var selectedtype = "اخبار الجامعة" // نوع الأخبار المختار

    /**
     * Holds only the most recently launched job, because loadNewsData reassigns it on each call.
     */
    private var loadDataJob: Job? = null

    private var isInitialLoad = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNews2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)

        initializeDatabase()
        setupRecyclerView()

        // إعداد أزرار اختيار نوع الأخبار
        setupSemesterSelection()

        loadDataJob = viewLifecycleOwner.lifecycleScope.launch { loadInitialData() }

        binding.newsIconBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }

    /**
     * The local load is launched as its own coroutine, so it may finish before or after the
     * network call. An empty server list leaves the stored rows untouched, and a failure falls
     * back to reloading the local rows.
     */
    private suspend fun loadInitialData() {
        if (isAdded && _binding != null) {
            // 1. عرض البيانات المحلية أولاً
            loadNewsData(selectedtype)

            // 2. بدء عملية التحميل من السيرفر
            showProgress(true)

            try {
                val allnews = apiuni_news.getAllnews()

                println("dev uni news response $allnews")
                if (allnews.isNotEmpty()) {
                    // حفظ البيانات في قاعدة البيانات في الخلفية
                    withContext(Dispatchers.IO) {
                        // Delete runs before insert in one IO block, so the stored news is
                        // replaced in full rather than merged with the new list.
                        materialRepository.deleteAllnews()
                        materialRepository.insertnews(allnews)
                    }

                    // تحديث الواجهة بالبيانات الجديدة
                    loadNewsData(selectedtype)
                } else {
                    showError("لا توجد بيانات متاحة")
                }
            } catch (e: Exception) {
                Log.e("NewssFragment", "Error loading initial data", e)
                showError("فشل في جلب البيانات من السيرفر")
                // تحميل البيانات المحلية في حالة فشل التحميل من السيرفر
                loadNewsData(selectedtype)
            } finally {
                // The view may have been destroyed during the network call, and this check keeps
                // the code from touching a cleared binding.
                if (_binding != null) {
                    showProgress(false)
                }
                isInitialLoad = false
            }
        }
    }

    private fun initializeDatabase() {
        // Called for its effect of creating or fetching the database instance; the returned value
        // is discarded.
        AppDatabase.getInstance(requireContext())
        materialRepository = RepositoryProvider.getRepository(requireContext())
    }

    private fun setupRecyclerView() {
        newsAdapter = NewsAdapter(emptyList())

        binding.newsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsAdapter
            // Tells the RecyclerView that its own size does not depend on the adapter contents.
            setHasFixedSize(true) // هذا سيحسن الأداء
        }
    }

    /**
     * Queries the repository on the IO dispatcher for rows whose type equals lving. It then pushes
     * them into the adapter and shows the empty-state text when the list is empty, so zero rows
     * makes emptyNewsText visible.
     */
    private fun loadNewsData(lving: String) {
        if (!isAdded || _binding == null) return

        showProgress(true)

        loadDataJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                val newss = withContext(Dispatchers.IO) {
                    materialRepository.getnews_by_type(lving)
                }

                // The query may outlast the view, so the UI is updated only if the binding still
                // exists.
                if (_binding != null) {
                    newsAdapter.updateData(newss)
                    binding.emptyNewsText.visibility = if (newss.isEmpty()) View.VISIBLE else View.GONE
                    showProgress(false)
                }
            } catch (e: Exception) {
                Log.e("newssFragment", "Error loading newss", e)
                if (_binding != null) {
                    showProgress(false)
                    showError("حدث خطأ في تحميل البيانات المحلية")
                }
            }
        }
    }

    private fun showProgress(show: Boolean) {
        if (_binding != null) {
            binding.newsProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun showError(message: String) {
        if (!isAdded || _binding == null) return

        // الرسالة لا تُعرض للمستخدم حالياً
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        }
    }

    private fun setupSemesterSelection() {
        binding.uniNewsBtn.setOnClickListener {
            selectedtype = "اخبار الجامعة"
            updateSemesterSelection()
            loadNewsData(selectedtype)
        }

        binding.appNewsBtn.setOnClickListener {
            selectedtype = "اخبار الراسخون"
            updateSemesterSelection()
            loadNewsData(selectedtype)
        }

        // Applies the highlight for the starting selectedtype before any click.
        updateSemesterSelection()
    }

    /**
     * Resets both buttons to gray with black text, then marks the one matching selectedtype with
     * the gold background and white text. A value matching neither branch leaves both buttons
     * gray.
     */
    private fun updateSemesterSelection() {
        // إعادة تعيين جميع الخيارات إلى الحالة الافتراضية
        binding.uniNewsBtn.setBackgroundResource(R.color.final_gray)
        binding.appNewsBtn.setBackgroundResource(R.color.final_gray)
        binding.uniNewsBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding.appNewsBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        // تحديد الخيار المختار
        when (selectedtype) {
            "اخبار الجامعة" -> {
                binding.uniNewsBtn.setBackgroundResource(R.color.final_glod)
                binding.uniNewsBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            "اخبار الراسخون" -> {
                binding.appNewsBtn.setBackgroundResource(R.color.final_glod)
                binding.appNewsBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so events stop reaching show_news before
        // the binding is cleared.
        EventBus.getDefault().unregister(this)
        loadDataJob?.cancel() // إلغاء أي جدولة بيانات قيد التنفيذ
        _binding = null // تنظيف ViewBinding
    }

    /**
     * Delivered on the main thread because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: show_news) {
        show_news(event.txt)
    }

    /**
     * Shows the overlay with the event text and sets its back icon to hide the overlay again. The
     * click listener is replaced on each event.
     */
    private fun show_news(txt: String) {
        binding.newsShowLay.visibility = View.VISIBLE
        binding.newsShowIcoBack.setOnClickListener {
            binding.newsShowLay.visibility = View.GONE
        }
        binding.newsTextShow.setText(txt)
    }
}
