/*
 * Shows a list of links for one of four study years, switched by four year buttons. When the view
 * is created it resolves the repository, wires the list and year buttons, then launches a
 * coroutine that fetches every link from the server through Retrofit. If the fetch succeeds, the
 * coroutine replaces the stored links before reading the selected year's links from the local
 * repository. Year taps restyle the buttons and re-query local storage, but only once
 * `isInitialLoad` is false. Asynchronous callbacks check `_binding` because `onDestroyView` clears
 * it.
 */
package com.zalteria.alraskon.ui.uni_link

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.Tuni_link
import com.zalteria.alraskon.databinding.FragmentUniLinkBinding

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class UniLinkFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; coroutine code tests this field, because
     * reading `binding` while it is null throws.
     */
    private var _binding: FragmentUniLinkBinding? = null

    private lateinit var linksAdapter: LinksAdapter

    /**
     * Also compared against the year a query was launched for, so that results for a year that is
     * no longer selected are dropped.
     */
    private var selectedYear = 1
    /**
     * Launched in the fragment's lifecycleScope rather than the view's, so onDestroyView cancels
     * it explicitly.
     */
    private var loadDataJob: Job? = null

    /**
     * Assigned in initializeDatabase, which onViewCreated calls before anything reads it.
     */
    lateinit var linkRepository: MaterialRepositoryImpl

    // Retrofit setup
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://backend.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val apiUniLinks by lazy {
        retrofit.create(UniLinksApiService::class.java)
    }

    /**
     * Suppresses the reload in setSelectedYear while onViewCreated selects year 1, since
     * loadInitialData loads that year itself after syncing. Cleared in a finally block, so it is
     * cleared even when the fetch fails or is cancelled.
     */
    private var isInitialLoad = true

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUniLinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeDatabase()
        setupRecyclerView()
        setupYearSelection()

        loadDataJob = lifecycleScope.launch {
            loadInitialData()
        }

        binding.linksIconBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Runs once per view creation: it tries the server, refreshes local storage only on success,
     * and then always shows local data for the current year.
     */
    private suspend fun loadInitialData() {
        try {
            showProgress(true)

            // Try to load from server first
            val materials = try {
                apiUniLinks.getAllUniLinks()
            } catch (e: CancellationException) {
                // Cancellation skips the local load, but the outer finally still hides progress
                // and clears isInitialLoad.
                return
            } catch (e: ConnectException) {
                Log.e("UniLinkFragment", "Connection error", e)
                null
            } catch (e: SocketTimeoutException) {
                Log.e("UniLinkFragment", "Timeout error", e)
                null
            } catch (e: Exception) {
                Log.e("UniLinkFragment", "Error loading from server", e)
                null
            }

            // A null result from any caught failure leaves storage untouched, so the list falls
            // back to the previously stored links.
            if (materials != null) {
                // Deletes then inserts on the IO dispatcher, so the stored set is replaced by the
                // fetched list rather than merged with it.
                withContext(Dispatchers.IO) {
                    linkRepository.deleteAllLinks()
                    linkRepository.insertUniLinks(materials)
                }
            }

            // loadLinksData returns as soon as it has launched its coroutine, so the finally below
            // runs before that local query completes.
            loadLinksData(selectedYear)
        } finally {
            showProgress(false)
            isInitialLoad = false
        }
    }

    private fun initializeDatabase() {
        // The returned instance is discarded; only the call's side effect is relied on here.
        com.zalteria.alraskon.datab.AppDatabase.getInstance(requireContext())

        linkRepository = com.zalteria.alraskon.datab.RepositoryProvider.getRepository(requireContext())
    }

    private fun setupRecyclerView() {
        linksAdapter = LinksAdapter(
            emptyList(),
            onLinkClick = { link ->
                openLinkInBrowser(link.url.toString())
            }
        )

        binding.linksRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = linksAdapter
            setHasFixedSize(true)
        }
    }

    private fun openLinkInBrowser(url: String) {
        // Any exception, such as no app able to handle ACTION_VIEW for the parsed URI, becomes a
        // short toast.
        try {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            android.widget.Toast.makeText(requireContext(), "Cannot open link", android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupYearSelection() {
        binding.linksYear1.setOnClickListener { setSelectedYear(1) }
        binding.linksYear2.setOnClickListener { setSelectedYear(2) }
        binding.linksYear3.setOnClickListener { setSelectedYear(3) }
        binding.linksYear4.setOnClickListener { setSelectedYear(4) }

        // Runs while isInitialLoad is still true, so it only styles button 1 and does not query.
        setSelectedYear(1)
    }

    /**
     * Resets all four buttons to number circles first, so only the tapped one shows the expanded
     * year label.
     */
    private fun setSelectedYear(year: Int) {
        resetAllToNumbers()
        selectedYear = year
        val selectedTextView = getYearTextView(year)
        setToYearMode(selectedTextView)

        if (!isInitialLoad) {
            loadLinksData(selectedYear)
        }
    }

    private fun loadLinksData(year: Int) {
        if (_binding == null) return

        showProgress(true)

        // Uses the view's lifecycle scope, so the query is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val localLinks = withContext(Dispatchers.IO) {
                    linkRepository.getLinksByYear(year)
                }

                // The view may have been destroyed, or another year chosen, while the query ran on the
                // IO thread.
                if (_binding != null && year == selectedYear) {
                    // Filter for show1 == 1
                    val filteredLinks = localLinks.filter { it.show1 == 1 }
                    // Only links whose show1 equals exactly 1 are listed; any other value hides
                    // the link.
                    linksAdapter.updateData(filteredLinks)

                    binding.emptyLinksText.visibility = if (filteredLinks.isEmpty()) View.VISIBLE else View.GONE
                }

            } catch (e: Exception) {
                if (_binding != null) {
                    showError("حدث خطأ في تحميل البيانات المحلية")
                }
            } finally {
                // Only the request for the current year hides progress. For example, if year 1 is
                // tapped and then year 2, year 1's finally leaves the bar visible until year 2's
                // query ends.
                if (_binding != null && year == selectedYear) {
                    showProgress(false)
                }
            }
        }
    }

    /**
     * Any value outside 1–4 falls back to the year 1 button.
     */
    private fun getYearTextView(year: Int): android.widget.TextView {
        return when (year) {
            1 -> binding.linksYear1
            2 -> binding.linksYear2
            3 -> binding.linksYear3
            4 -> binding.linksYear4
            else -> binding.linksYear1
        }
    }

    private fun resetAllToNumbers() {
        val allTextViews = listOf(
            binding.linksYear1,
            binding.linksYear2,
            binding.linksYear3,
            binding.linksYear4
        )

        // Labels are chosen by view id, so each button gets its own digit regardless of list
        // order.
        allTextViews.forEach { textView ->
            textView.text = when (textView.id) {
                R.id.links_year1 -> "1"
                R.id.links_year2 -> "2"
                R.id.links_year3 -> "3"
                R.id.links_year4 -> "4"
                else -> ""
            }

            val params = textView.layoutParams
            // Fixed 60dp square sizing, so the circle background renders round.
            params.width = dpToPx(60)
            params.height = dpToPx(60)

            textView.setPadding(dpToPx(8), dpToPx(12), dpToPx(8), dpToPx(12))
            textView.layoutParams = params

            textView.setBackgroundResource(R.drawable.circle_background_white)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)

            textView.gravity = Gravity.CENTER

            textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.bb_heavy)
        }
    }

    private fun setToYearMode(textView: android.widget.TextView) {
        textView.text = when (textView.id) {
            R.id.links_year1 -> "السنة الأولى"
            R.id.links_year2 -> "السنة الثانية"
            R.id.links_year3 -> "السنة الثالثة"
            R.id.links_year4 -> "السنة الرابعة"
            else -> ""
        }

        val params = textView.layoutParams
        // Width wraps the longer year label; height stays 60dp to match the unselected buttons.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = dpToPx(60)
        textView.setPadding(dpToPx(8),dpToPx(6), dpToPx(8), dpToPx(12))
        textView.layoutParams = params

        textView.setBackgroundResource(R.drawable.rectangle_sky)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        textView.typeface = ResourcesCompat.getFont(requireContext(), R.font.pt_simple)
    }

    /**
     * Truncates rather than rounds: 60dp at density 2.625 gives 157.5, which becomes 157px.
     */
    private fun dpToPx(dp: Int): Int {
        val density = resources.displayMetrics.density
        return (dp * density).toInt()
    }

    private fun showProgress(show: Boolean) {
        if (_binding == null) return
        binding.linksProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        // Cancels the initial load before the binding is released, so it does not continue after
        // the view is gone.
        loadDataJob?.cancel()
        super.onDestroyView()
        _binding = null
    }

    private fun showError(message: String) {
        if (_binding == null) return
        // The toast is shown later on the main dispatcher, so `_binding` is checked again inside
        // the coroutine.
        lifecycleScope.launch(Dispatchers.Main) {
            if (_binding != null) {
                android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The request path is resolved against the Retrofit base URL, and Gson parses the JSON
     * response into Tuni_link objects.
     */
    interface UniLinksApiService {
        @GET("get_uni_links.php")
        suspend fun getAllUniLinks(): List<Tuni_link>
    }
}
