/*
 * Shows university study materials for a chosen year (1 to 4) and semester (1 or 2) in a list,
 * reading them from a local repository and refreshing that repository from a remote endpoint. On
 * view creation it sets up the repository, the list and the selector buttons, then starts a
 * one-time sync. The sync shows local rows first, replaces the whole local store with the server
 * list, and redisplays the current selection. Year and semester taps restyle the selectors and
 * query the repository again on the IO dispatcher, then pass the result to the adapter. The
 * nullable binding is shared state: onDestroyView clears it, and the asynchronous UI paths check
 * it before touching views.
 */
package com.zalteria.alraskon.ui.uni_material

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tuni_material
import com.zalteria.alraskon.databinding.FragmentHomeUnMaterialBinding
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class home_un_material : Fragment() {
    /**
     * Stays true until loadInitialData's finally block runs, so year taps made during the first
     * sync only record the year. The sync's final reload then shows that year.
     */
    private var isInitialLoad = true
    interface UNIMaterialsApiService {
        @GET("get_uni_materials.php")
        suspend fun getAlluniMaterials(): List<Tuni_material>
    }

    /**
     * Built lazily, so no Retrofit instance exists until loadInitialData first calls the API. Gson
     * maps the JSON response into Tuni_material objects.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://materials-server.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    // تعريف واجهة API
    private val apiuni_material: UNIMaterialsApiService by lazy {
        retrofit.create(UNIMaterialsApiService::class.java)
    }

    // Repository
    internal lateinit var materialRepository: MaterialRepositoryImpl

    // Views
    private var _binding: FragmentHomeUnMaterialBinding? = null
    /**
     * Throws if read after onDestroyView has cleared _binding, which is why showProgress,
     * showError and loadMaterialsData check _binding directly.
     */
    private val binding get() = _binding!!

    // Adapter
    private lateinit var materialsAdapter: MaterialsAdapter

    // Current selection state
    private var selectedYear = 1
    private var selectedSemester = 1

    /**
     * Holds only the initial sync job, which runs in the fragment's lifecycleScope rather than the
     * view's. It can outlive the view unless onDestroyView cancels it.
     */
    private var loadDataJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeUnMaterialBinding.inflate(inflater, container, false)
        val root: ConstraintLayout = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize database and repository
        initializeDatabase()

        // Setup RecyclerView
        setupRecyclerView()

        // Setup Year selection click listeners
        setupYearSelection()

        // Setup Semester selection
        setupSemesterSelection()

        // Load initial data (Year 1, Semester 1)
        loadDataJob = lifecycleScope.launch {
            // setupYearSelection has already run with isInitialLoad still true, so it loaded
            // nothing; this call performs the first load.
            loadInitialData()
        }

        binding.materialsIconBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Runs in two phases. It first shows whatever is stored locally for year 1, semester 1, then
     * fetches the full list from the server. Only a fetch that completes without an exception
     * triggers a full local replace followed by a reload of the current selection.
     */
    private suspend fun loadInitialData() {
        try {
            // أولاً حمل البيانات المحلية
            loadMaterialsData(1, 1)

            // بعد ذلك حدث البيانات من السيرفر
            showProgress(true)
            // A network failure yields null, so the local data already on screen stays and the
            // reload below just re-reads it. A cancellation returns early, but the finally block
            // still runs.
            val materials = try {
                apiuni_material.getAlluniMaterials()
            } catch (e: CancellationException) {
                // إذا تم إلغاء المهمة، فقط نظف حالة التحميل
                return
            } catch (e: Exception) {
                Log.e("MaterialsFragment", "Error loading from server", e)
                // البيانات المحلية ما زالت محملة، لا حاجة لإظهار خطأ
                null
            }

            // تحديث البيانات المحلية
            materials?.let {
                try {
                    withContext(Dispatchers.IO) {
                        // The delete runs before the insert, so the store briefly holds nothing.
                        // If the insert fails after the delete, the error is only logged and the
                        // reload below shows an empty list.
                        materialRepository.deleteAllMaterials()
                        materialRepository.insertuni_Materials(it)
                    }
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation is not swallowed by the generic Exception
                    // handler below and logged as a save error.
                    throw e
                } catch (e: Exception) {
                    Log.e("MaterialsFragment", "Error saving materials locally", e)
                }
            }

            // تحديث الواجهة بعد التحديث
            loadMaterialsData(selectedYear, selectedSemester)
        } finally {
            showProgress(false)
            // From here on, year taps load data immediately through setSelectedYear.
            isInitialLoad = false
        }
    }

    private fun initializeDatabase() {
        // Get the database instance
        AppDatabase.getInstance(requireContext())

        // Initialize the repository using RepositoryProvider
        materialRepository = RepositoryProvider.getRepository(requireContext())
    }

    private fun setupRecyclerView() {
        // Initialize adapter with empty list
        materialsAdapter = MaterialsAdapter(requireContext(), emptyList(), this)
        binding.materialsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = materialsAdapter
            setHasFixedSize(true)
        }
    }

    private fun setupYearSelection() {
        // Setup click listeners for year TextViews
        binding.materialsYear1.setOnClickListener {
            setSelectedYear(1)
        }

        binding.materialsYear2.setOnClickListener {
            setSelectedYear(2)
        }

        binding.materialsYear3.setOnClickListener {
            setSelectedYear(3)
        }

        binding.materialsYear4.setOnClickListener {
            setSelectedYear(4)
        }

        // تعيين السنة الأولى كمحددة افتراضيًا
        setSelectedYear(1)
    }

    /**
     * The order of calls matters: every selector is first reset to its circular number form, and
     * only then is the chosen one widened into its label form. Without the reset, the previous
     * choice would keep its label.
     */
    private fun setSelectedYear(year: Int) {
        // أولاً اجعل جميع النصوص كأرقام
        resetAllToNumbers()

        // حدد السنة المطلوبة
        selectedYear = year

        // عين السنة الجديدة إلى نص
        val selectedTextView = getYearTextView(year)
        // A year outside 1 to 4 highlights the year 1 button, yet selectedYear keeps the
        // out-of-range value.
        setToYearMode(selectedTextView)

        // حمل البيانات للسنة المحددة
        if(!isInitialLoad) {
            loadMaterialsData(selectedYear, selectedSemester)
        }
    }

    /**
     * Each call starts its own coroutine in the view's lifecycle scope, so the coroutine is
     * cancelled with the view. Rapid taps can leave several queries running, and whichever
     * finishes last decides what the list shows.
     */
    private fun loadMaterialsData(year: Int, semester: Int) {
        // 1. التحقق السريع من أن الواجهة ما زالت موجودة
        if (_binding == null) return

        showProgress(true)

        // 2. استخدام lifecycleScope.launch
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // استخدام withContext لتنفيذ العمليات الثقيلة في thread منفصل
                val localMaterials = withContext(Dispatchers.IO) {
                    // The repository is queried off the main thread, and the coroutine resumes on
                    // the main dispatcher to update the adapter.
                    materialRepository.getMaterialsByYearAndSemester(year, semester)
                }

                // تحديث الواجهة فقط إذا كانت موجودة
                if (_binding != null) {
                    materialsAdapter.updateData(localMaterials)
                    // Shows the empty-state text when the query for this year and semester returns
                    // no rows.
                    binding.emptyMaterialsText.visibility =
                        if (localMaterials.isEmpty()) View.VISIBLE else View.GONE
                }
            } catch (e: Exception) {
                // تحقق مرة أخرى من الواجهة قبل التحديث
                if (_binding != null) {
                    showError("حدث خطأ في تحميل البيانات المحلية")
                }
            } finally {
                // 3. تأكد من إخفاء شريط التحميل حتى في حالة الاستثناءات
                if (_binding != null) {
                    // Hides the progress bar even when the query failed. The bar is shared, so
                    // this also hides it while the server fetch in loadInitialData is still
                    // running.
                    showProgress(false)
                }
            }
        }
    }

    private fun getYearTextView(year: Int): TextView {
        return when (year) {
            1 -> binding.materialsYear1
            2 -> binding.materialsYear2
            3 -> binding.materialsYear3
            // Any year other than 2, 3 or 4 falls through to the year 1 view.
            4 -> binding.materialsYear4
            else -> binding.materialsYear1
        }
    }

    private fun resetAllToNumbers() {
        val yearTextViews = listOf(
            binding.materialsYear1,
            binding.materialsYear2,
            binding.materialsYear3,
            binding.materialsYear4
        )

        // Each selector's number comes from its view id rather than its position in the list.
        yearTextViews.forEach { textView ->
            textView.text = when (textView.id) {
                R.id.materials_year1 -> "1"
                R.id.materials_year2 -> "2"
                R.id.materials_year3 -> "3"
                R.id.materials_year4 -> "4"
                else -> ""
            }

            // 1. إعادة الحجم للأبعاد الأصلية
            val params = textView.layoutParams
            // The circle is a fixed 60 dp square. For example, at a density of 2.75 this gives 165
            // px, with horizontal padding of 22 px and vertical padding of 33 px.
            params.width = dpToPx(60)
            params.height = dpToPx(60)

            // 2. إعادة الحشو للأبعاد الأصلية
            textView.setPadding(dpToPx(8), dpToPx(12), dpToPx(8), dpToPx(12))

            // 3. تطبيق التغييرات على الـ layoutParams
            textView.layoutParams = params

            // 4. إعادة الخلفية للدائرة
            textView.setBackgroundResource(R.drawable.circle_background_white)

            // 5. إعادة حجم النص وإلغاء الخط العريض
            textView.textSize = 22f
            // Centres the digit inside the circle. setToYearMode never changes gravity, so the
            // label form keeps this centring.
            textView.gravity = Gravity.CENTER

            // 6. إعادة الخط إلى الطبيعي
            textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.bb_heavy)
        }
    }

    /**
     * Turns one selector into a pill that wraps its label. The height stays at 60 dp, but the top
     * padding drops from 12 dp to 6 dp.
     */
    private fun setToYearMode(textView: TextView) {
        // تحديث النص
        textView.text = when (textView.id) {
            R.id.materials_year1 -> "السنة الأولى"
            R.id.materials_year2 -> "السنة الثانية"
            R.id.materials_year3 -> "السنة الثالثة"
            R.id.materials_year4 -> "السنة الرابعة"
            else -> ""
        }

        // تحديث الحجم والحشو
        val params = textView.layoutParams
        // WRAP_CONTENT lets the button grow to fit the longer label, unlike the fixed 60 dp width
        // of the number form.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = dpToPx(60)
        textView.setPadding(dpToPx(8), dpToPx(6), dpToPx(8), dpToPx(12))
        textView.layoutParams = params

        // تحديث الخلفية والنص
        textView.setBackgroundResource(R.drawable.rectangle_sky)
        textView.textSize = 22f

        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.pt_simple)
    }

    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        // Truncates toward zero. For example, 6 dp at a density of 2.75 is 16.5, which becomes 16
        // px.
        return (dp * density).toInt()
    }

    private fun showProgress(show: Boolean) {
        // Does nothing once the view is gone, so coroutines that finish late can call it without
        // first checking the binding.
        if (_binding == null) return
        binding.materialsProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    // Clean up
    override fun onDestroyView() {
        // The job is cancelled before the binding is cleared. The cancellation reaches the
        // suspended network call, and loadInitialData returns without touching the repository.
        loadDataJob?.cancel()
        super.onDestroyView()
        // تحرير المراجع
        _binding = null
    }

    /**
     * Only prints the message to standard output, on the main dispatcher; nothing is shown to the
     * user.
     */
    private fun showError(message: String) {
        if (_binding == null) return
        lifecycleScope.launch(Dispatchers.Main) {
            if (_binding != null) {
                println("debug uni_material mess $message")
            }
        }
    }

    private fun setupSemesterSelection() {
        binding.semester1.setOnClickListener {
            selectedSemester = 1
            updateSemesterSelection()
            // Unlike year taps, semester taps load data even while the initial sync is still
            // running.
            loadMaterialsData(selectedYear, selectedSemester)
        }

        binding.semester2.setOnClickListener {
            selectedSemester = 2
            updateSemesterSelection()
            loadMaterialsData(selectedYear, selectedSemester)
        }

        // تعيين الحالة الابتدائية
        updateSemesterSelection()
    }

    /**
     * Both buttons are reset to gray with black text, and then the selected one is coloured. If
     * selectedSemester is not 1 or 2, both stay gray.
     */
    private fun updateSemesterSelection() {
        // إعادة تعيين جميع الأزرار إلى الحالة الافتراضية
        binding.semester1.setBackgroundResource(R.color.final_gray)
        binding.semester2.setBackgroundResource(R.color.final_gray)
        binding.semester1.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding.semester2.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        // تحديث الزر المحدد
        when (selectedSemester) {
            1 -> {
                binding.semester1.setBackgroundResource(R.color.final_glod)
                binding.semester1.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            2 -> {
                binding.semester2.setBackgroundResource(R.color.final_glod)
                binding.semester2.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }
}
