/*
 * Shows a year picker, a horizontal strip of homework titles and a list of homework works, all
 * loaded from a local repository and refreshed from a web API. Picking a year (1 to 4) restyles
 * the four year buttons and loads that year's titles by first reading the year's works and then
 * fetching the titles their title ids point to. The first title is then selected in the titles
 * adapter, and the selection callback loads that title's works for the same year. At view creation
 * the server is also queried for all titles and their works, the results are handed to
 * HomeWorkFragmentRefreshWrite, and the titles are reloaded from storage. selectedYear,
 * selectedTitleId and titlesJob are the state these paths share.
 */
package com.zalteria.alraskon.ui.home_work

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Thome_work
import com.zalteria.alraskon.datab.Thome_work_title
import com.zalteria.alraskon.databinding.FragmentHomeWorkBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class HomeWorkFragment : Fragment() {


    private val TAG = "HomeworkFragment"

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws outside that window.
     */
    private var _binding: FragmentHomeWorkBinding? = null
    internal val binding get() = _binding!!

    internal lateinit var homeWorkRepository: MaterialRepositoryImpl
    internal lateinit var titlesAdapter: HomeworkTitlesAdapter
    internal lateinit var worksAdapter: HomeworkWorksAdapter



    /**
     * Stays 0 until the titles adapter reports a selection; it is read together with selectedYear
     * when works are loaded.
     */
    internal var selectedTitleId: Int = 0
    /**
     * Set only through setSelectedYear, whose click listeners pass 1 to 4.
     */
    internal var selectedYear: Int = 1

    /**
     * Holds the most recent title load so that a newer call to loadTitlesForSelectedYear can
     * cancel it before starting its own.
     */
    private var titlesJob: Job? = null

    // Retrofit setup for API calls
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://school-portal.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Built on first use from the lazy Retrofit instance; each call on it is a suspend function
     * that performs one GET request.
     */
    internal val apiHomework by lazy {
        retrofit.create(ApiHomework::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeWorkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The repository must exist before setupYearSelection, which starts a title load right
        // away, and the adapters must exist before any load result arrives.
        initializeDatabase()
        setupRecyclerViews()
        setupYearSelection()
        // setupYearSelection has already started a title load, so this second load cancels it
        // through titlesJob and shows the progress bar.
        loadHomeworkData()
        // Runs on the view lifecycle scope, so it is cancelled when the view is destroyed.
        refreshHomeworkFromServer()

        binding.homeworkIconBack.setOnClickListener {
            findNavController().navigateUp()
        }

        (requireActivity() as MainActivity).user_id
    }

    private fun initializeDatabase() {
        // Get database instance
        AppDatabase.getInstance(requireContext())

        // Get repository instance using singleton provider
        homeWorkRepository = RepositoryProvider.getRepository(requireContext())
    }

    private fun setupRecyclerViews() {
        // Titles RecyclerView
        titlesAdapter = HomeworkTitlesAdapter(emptyList()) { titleId ->
            selectedTitleId = titleId
            Log.d(TAG, "Selected Title ID: $titleId")
            loadWorksForSelectedTitle()
        }

        binding.homeworkTitlesRecycler.apply {
            // Titles scroll sideways only, because vertical scrolling is turned off for this list.
            layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = titlesAdapter
        }

        // Works RecyclerView
        worksAdapter = HomeworkWorksAdapter(requireContext(), emptyList())
        binding.homeworkRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = worksAdapter
            // Tells the RecyclerView that content changes do not alter its own size, so it can
            // skip relayout on updates.
            setHasFixedSize(true)
        }
    }

    private fun setupYearSelection() {
        // Each button maps to a fixed year number; there is no other path that changes
        // selectedYear.
        binding.homeworkYear1.setOnClickListener { setSelectedYear(1) }
        binding.homeworkYear2.setOnClickListener { setSelectedYear(2) }
        binding.homeworkYear3.setOnClickListener { setSelectedYear(3) }
        binding.homeworkYear4.setOnClickListener { setSelectedYear(4) }

        // Initialize with first year selected
        setSelectedYear(1)
    }

    private fun setSelectedYear(year: Int) {
        // First reset all TextViews to their original number state
        resetAllToNumbers()

        // Stored before the load starts because loadTitlesForSelectedYear reads selectedYear when
        // its coroutine runs.
        selectedYear = year
        val selectedTextView = getYearTextView(year)

        // Now set the selected TextView to show the full Arabic name
        setToYearMode(selectedTextView)

        // Reload titles for the selected year
        loadTitlesForSelectedYear()
    }

    /**
     * Any value outside 1 to 4 falls back to the first button, while selectedYear keeps the value
     * it was given.
     */
    private fun getYearTextView(year: Int): TextView {
        return when (year) {
            1 -> binding.homeworkYear1
            2 -> binding.homeworkYear2
            3 -> binding.homeworkYear3
            4 -> binding.homeworkYear4
            else -> binding.homeworkYear1
        }
    }

    /**
     * All four buttons are reset because only the selected one may show the long year label; the
     * selected one is restyled right after this call.
     */
    private fun resetAllToNumbers() {
        val textViews = listOf(
            binding.homeworkYear1,
            binding.homeworkYear2,
            binding.homeworkYear3,
            binding.homeworkYear4
        )

        textViews.forEach { textView ->
            // Reset to original number
            textView.text = when (textView.id) {
                // The label is chosen by view id, not by list position, so reordering the list
                // does not change which number each button shows.
                R.id.homework_year1 -> "1"
                R.id.homework_year2 -> "2"
                R.id.homework_year3 -> "3"
                R.id.homework_year4 -> "4"
                else -> ""
            }

            // Reset to circle state with fixed size and centered text
            val params = textView.layoutParams
            // With a density of 2.0 this gives a 120 by 120 pixel circle.
            params.width = dpToPx(60) // Fixed width
            params.height = dpToPx(60) // Fixed height
            textView.setPadding(dpToPx(8), dpToPx(12), dpToPx(8), dpToPx(12)) // Reset padding
            textView.layoutParams = params

            // Reset to circle background
            textView.setBackgroundResource(R.drawable.circle_background_white)

            // Reset to original number text size
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)

            // Ensure text is centered in circle
            textView.gravity = Gravity.CENTER

            // Reset font to bb_heavy
            textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.bb_heavy)
        }
    }

    private fun setToYearMode(textView: TextView) {
        // Set the full Arabic year name
        textView.text = when (textView.id) {
            R.id.homework_year1 -> "السنة الأولى"
            R.id.homework_year2 -> "السنة الثانية"
            R.id.homework_year3 -> "السنة الثالثة"
            R.id.homework_year4 -> "السنة الرابعة"
            else -> ""
        }

        // Change size to wrap content and add padding
        val params = textView.layoutParams
        // The width follows the longer label while the height keeps the circle's 60 dp, so the row
        // height does not change.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = dpToPx(60)
        // The top padding is 6 dp here instead of 12 dp in the circle state.
        textView.setPadding(dpToPx(8), dpToPx(6), dpToPx(8), dpToPx(12))
        textView.layoutParams = params

        // Set to rectangle background
        textView.setBackgroundResource(R.drawable.rectangle_sky)

        // Text size for year mode
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)

        // Use pt_simple font when showing year name
        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.pt_simple)
    }

    /**
     * Truncates toward zero, for example 60 dp at density 2.625 gives 157.5 and becomes 157
     * pixels, and 8 dp at density 1.5 gives exactly 12 pixels.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    private fun loadHomeworkData() {
        // Only this entry point turns the progress bar on; each loader turns it off when it
        // finishes or fails.
        showProgress(true)
        loadTitlesForSelectedYear()
    }

    internal fun loadTitlesForSelectedYear() {
        titlesJob?.cancel()
        // Uses the fragment's lifecycle scope, so the coroutine starts on the main thread and only
        // the repository calls move to the IO dispatcher.
        titlesJob = lifecycleScope.launch {
            try {
                val works = withContext(Dispatchers.IO) {
                    homeWorkRepository.getHomeworkByYear(selectedYear)

                }
                println("nadim homework is $works")
                // Reduces the works to their title ids without repeats, for example works with
                // title ids 3, 3 and 5 give [3, 5].
                val title_id: List<Int> = works.map { title -> title.title_id }.distinct()
                val tz = withContext(Dispatchers.IO) {
                    homeWorkRepository.getHomeworkTitlesByIds(title_id)
                }
                println("nadim homework title is $tz")

                withContext(Dispatchers.Main) {
                    showProgress(false)

                    // An empty title list clears both lists, so no works from a previous year stay
                    // on screen.
                    if (tz.isEmpty()) {
                        // No titles found for this year
                        titlesAdapter.updateData(emptyList())
                        worksAdapter.updateData(emptyList())
                        return@withContext
                    }

                    titlesAdapter.updateData(tz)

                    // Auto-select first title
                    titlesAdapter.selectTitle(tz[0].id)
                }
            } catch (e: Exception) {
                // Repository failures are logged and only the progress bar is hidden, so the lists
                // keep whatever they showed before.
                Log.e(TAG, "Error loading titles", e)
                showProgress(false)
            }
        }
    }

    /**
     * Builds the title strip from the works alone, with no titles query.
     */
    internal fun loadWorksForSelectedTitleAndYear() {
        lifecycleScope.launch {
            try {
                val works = withContext(Dispatchers.IO) {
                    homeWorkRepository.getHomeworkByYear(selectedYear)
                }

                withContext(Dispatchers.Main) {
                    showProgress(false)

                    if (works.isEmpty()) {
                        // No works found for this year
                        titlesAdapter.updateData(emptyList())
                        worksAdapter.updateData(emptyList())
                        return@withContext
                    }

                    // Group works by title; title names are placeholders
                    val titlesMap = works.groupBy { it.title_id }
                    // groupBy keeps the order in which ids first appear, for example works with
                    // title ids 7, 2 and 7 give titles 7 and 2, and title 7 is selected.
                    val titles = titlesMap.keys.map { id ->
                        Thome_work_title(
                            id = id.toInt(),
                            name1 = "Title $id"
                        )
                    }

                    titlesAdapter.updateData(titles)

                    // Auto-select first title
                    titlesAdapter.selectTitle(titles[0].id)
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error loading works", e)
                showProgress(false)
            }
        }
    }

    /**
     * Works of the selected title in the selected year.
     */
    private fun loadWorksForSelectedTitle() {
        Log.d(TAG, "Loading works for title: $selectedTitleId, year: $selectedYear")
        lifecycleScope.launch {
            try {
                // Both selectedYear and selectedTitleId are read when this block runs on the IO
                // dispatcher, not when the method was called.
                val works = withContext(Dispatchers.IO) {
                    // Get works for the selected title
                    homeWorkRepository.getHomeworkByTitleId(selectedYear, selectedTitleId)
                }

                withContext(Dispatchers.Main) {
                    showProgress(false)

                    // An empty result still clears the works list, so works from the previously
                    // selected title are not left visible.
                    if (works.isEmpty()) {
                        // No works found for this title
                        worksAdapter.updateData(emptyList())
                    } else {
                        worksAdapter.updateData(works)
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Error loading works", e)
                showProgress(false)
            }
        }
    }

    internal fun showProgress(show: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes no space in the layout.
        binding.homeworkProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun refreshHomeworkFromServer() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Step 1: Fetch titles from server
                val titlesFromServer = try {
                    withContext(Dispatchers.IO) {
                        apiHomework.getHomeworkTitles()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "Error fetching titles", e)
                    return@launch
                }

                // A null or empty title list skips the write and the reload, so stored data is
                // left as it is.
                if (!titlesFromServer.isNullOrEmpty()) {
                    // Step 2: Fetch works for each title and add to homeworks list
                    val allHomeworks = mutableListOf<Thome_work>()

                    for (title in titlesFromServer) {
                        // A failure for one title is logged and skipped, so works fetched for the
                        // other titles are still written.
                        try {
                            val worksForTitle = withContext(Dispatchers.IO) {
                                // This will return List<Thome_work> directly
                                apiHomework.getHomeworkByTitleId(title.id)
                            }

                            // Add to homeworks list
                            allHomeworks.addAll(worksForTitle)
                        } catch (e: Exception) {
                            Log.e(TAG, "Error fetching works for title ${title.id}", e)
                            // Continue with other titles
                        }
                    }

                    // Runs on the IO dispatcher, and the read-back below starts only after execute
                    // returns.
                    withContext(Dispatchers.IO) {
                        HomeWorkFragmentRefreshWrite(
                            this@HomeWorkFragment,
                            titlesFromServer, // Titles to store
                            allHomeworks      // Homeworks to store
                        ).execute()
                    }

                    // Step 3: Read the stored data back from Room
                    val updatedTitles = withContext(Dispatchers.IO) {
                        homeWorkRepository.getAllHomeworkTitles()
                    }
                    val updatedWorks = withContext(Dispatchers.IO) {
                        homeWorkRepository.getAllHomework()
                    }

                    withContext(Dispatchers.Main) {
                        // The lists are reloaded only when storage holds at least one title after
                        // the write; loadHomeworkData reloads the titles for the current year.
                        if (updatedTitles.isNotEmpty()) {
                            loadHomeworkData()
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, for example when the view is destroyed, ends the
                // coroutine instead of being logged as an error.
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "Error refreshing data", e)
                showProgress(false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is no longer referenced from the
        // fragment.
        _binding = null
    }

    /**
     * Both endpoint paths are resolved against the Retrofit base URL, and the JSON responses are
     * turned into Kotlin objects by the Gson converter.
     */
    interface ApiHomework {
        @GET("get_homework_titles.php")
        suspend fun getHomeworkTitles(): List<Thome_work_title>

        /**
         * The title id is sent as the title_id query parameter, and the response is read as a list
         * of works.
         */
        @GET("get_homework_by_title.php")
        suspend fun getHomeworkByTitleId(@Query("title_id") titleId: Int): List<Thome_work>
    }

}
