/*
 * Shows the user's notifications in two tabs, backed by a local repository that is refreshed from
 * a remote endpoint. onCreateView sets up the repository, list and tab buttons, then launches
 * loadInitialData. That method fetches notifications over Retrofit, replaces the stored rows when
 * the response is non-empty, and in every case ends by calling loadnotifData. loadnotifData reads
 * the selected tab's list on the IO dispatcher and applies it on the main thread. The app-tab list
 * and the user info it is filtered by are cached in fields and cleared on refresh or on switching
 * tabs.
 */
package com.zalteria.alraskon.ui.notifications

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tnotif
import com.zalteria.alraskon.databinding.FragmentNotificationsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class NotificationsFragment : Fragment() {

    var _binding: FragmentNotificationsBinding? = null
    /**
     * Throws if read while _binding is null, which is the case before onCreateView and after
     * onDestroyView. For that reason every asynchronous path checks _binding before touching
     * views.
     */
    val binding get() = _binding!!

    lateinit var notifAdapter: NotifAdapter
    /**
     * Must equal one of the two literals matched in loadnotifData and updateSemesterSelection. Any
     * other value yields an empty list and leaves neither button highlighted.
     */
    var selectedtype = "اشعاراتي"
    lateinit var materialRepository: MaterialRepositoryImpl
    private var isInitialLoad = true
    /**
     * Read from MainActivity in onCreateView; it stays 0 until then.
     */
    private var userId: Int = 0
    /**
     * Holds the initial load so that onDestroyView can cancel it.
     */
    private var loadDataJob: Job? = null

    /**
     * Built on first access to apiuni_notif, which happens during the first loadInitialData.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://app-backend.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private val apiuni_notif by lazy { retrofit.create(notifApiService::class.java) }





    // Cache for storing app notifications
    private var cachedAppNotifications: List<Tnotif>? = null
    /**
     * Cleared only after a successful non-empty fetch, whereas cachedAppNotifications is also
     * cleared by the app button.
     */
    private var userInfoCache: UserInfo? = null

    interface notifApiService {
        @GET("get_notif.php")
        suspend fun getAllnotif(): List<Tnotif>
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        userId = (requireActivity() as MainActivity).user_id

        // This order matters: the repository and notifAdapter must both be assigned before the
        // load coroutine reads them.
        initializeDatabase()
        setupRecyclerView()
        setupSemesterSelection()

        loadDataJob = viewLifecycleOwner.lifecycleScope.launch {
            loadInitialData()
        }

        binding.notifIconBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        return root
    }

    private suspend fun loadInitialData() {
        if (!isAdded || _binding == null) return

        showProgress(true)
        try {
            val allnoif = apiuni_notif.getAllnotif()
            println("alex notif response $allnoif")
            // An empty response leaves the stored rows untouched, so the list falls back to
            // whatever was saved earlier.
            if (allnoif.isEmpty()) {
                showError("لا توجد بيانات متاحة")
                loadnotifData(selectedtype)
            } else {
                // The delete runs before the insert, so the store ends up holding exactly the
                // fetched rows.
                withContext(Dispatchers.IO) {
                    materialRepository.deleteAllnotf()
                    materialRepository.insertnotif(allnoif)
                }
                // Clear cache when new data is loaded
                cachedAppNotifications = null
                userInfoCache = null
                loadnotifData(selectedtype)
            }
        } catch (e: Exception) {
            Log.e("notifFragment", "Error loading initial data", e)
            showError("فشل في جلب البيانات من السيرفر")
            loadnotifData(selectedtype)
        } finally {
            if (_binding != null) {
                showProgress(false)
            }
            isInitialLoad = false
        }
    }

    private fun initializeDatabase() {
        AppDatabase.getInstance(requireContext())
        materialRepository = RepositoryProvider.getRepository(requireContext())
    }

    private fun setupRecyclerView() {
        notifAdapter = NotifAdapter(emptyList())
        binding.notifRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = notifAdapter
            setHasFixedSize(true)
        }
    }

    /**
     * The source is chosen and queried on IO, then the code switches to Main to update the
     * adapter, the empty text and the progress bar. _binding is checked again because the view may
     * have been destroyed while the query ran.
     */
    suspend fun loadnotifData(type: String) {
        if (!isAdded || _binding == null) return

        showProgress(true)

        try {
            val filteredNotif = withContext(Dispatchers.IO) {
                when {
                    type == "اشعاراتي" -> loadMyNotifications()
                    type == "اشعارات التطبيق" -> loadAppNotifications()
                    else -> emptyList()
                }
            }

            withContext(Dispatchers.Main) {
                if (_binding != null) {
                    notifAdapter.updateData(filteredNotif)
                    binding.emptyNotifText.visibility = if (filteredNotif.isEmpty()) View.VISIBLE else View.GONE
                    showProgress(false)
                }
            }
        } catch (e: Exception) {
            Log.e("notifFragment", "Error loading notif", e)
            withContext(Dispatchers.Main) {
                if (_binding != null) {
                    showProgress(false)
                    showError("حدث خطأ في تحميل البيانات المحلية")
                }
            }
        }
    }

    /**
     * Returns the repository's rows for userId with no further filtering.
     */
    suspend fun loadMyNotifications(): List<Tnotif> {
        return materialRepository.getnotf_by_user(userId)
    }

    /**
     * The first call reads and filters all rows. Later calls return the stored list until a fresh
     * fetch or the app button clears it.
     */
    suspend fun loadAppNotifications(): List<Tnotif> {
        // Check if we have cached app notifications
        cachedAppNotifications?.let {
            return it
        }

        val allNotifications = materialRepository.getnotf()

        // Get user info once
        val userInfo = userInfoCache ?: getUserInfoOnce().also { userInfoCache = it }

        // Filter notifications using cached user info
        val filteredNotifications = allNotifications.filter { notif ->
            isValidAppNotification(notif, userInfo)
        }

        cachedAppNotifications = filteredNotifications
        return filteredNotifications
    }

    data class UserInfo(val userType: String?, val subscribedIds: List<Int>)

    /**
     * Reads the user's type and subscribed category ids on IO, in one pass.
     */
    private suspend fun getUserInfoOnce(): UserInfo {
        return withContext(Dispatchers.IO) {
            val db = AppDatabase.getInstance(requireContext())
            val userType = db.tuserDao().getUser_type_ById1(userId)
            val subscribedIds = db.TnotifDao().getUniqueSubscribedCategoryIds(userId)
            UserInfo(userType, subscribedIds)
        }
    }

    /**
     * The first matching branch decides the result. Example: when user_type equals the first
     * literal and ashtrak is "5", the result is false even if 5 is in subscribedIds. Example: when
     * user_type differs from the user's type, ashtrak is "7" and subscribedIds is [3, 7], the
     * result is true.
     */
    private fun isValidAppNotification(notif: Tnotif, userInfo: UserInfo): Boolean {
        return when {
            notif.user_type == "الكل" -> notif.ashtrak == "0"
            notif.user_type == userInfo.userType -> true
            // A null, empty or non-numeric ashtrak maps to null, which the Int list never
            // contains, so the check falls through to the user_id rule.
            userInfo.subscribedIds.contains(notif.ashtrak?.toIntOrNull()) -> true
            // The null check keeps a row without user_id from matching.
            notif.user_id != null && notif.user_id == userId -> true
            else -> false
        }
    }

    /**
     * Does nothing once _binding is null, so late callers cannot touch a destroyed view.
     */
    fun showProgress(show: Boolean) {
        if (_binding != null) {
            binding.notifProgressBar.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun showError(message: String) {
        if (isAdded && _binding != null) {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                val binding = _binding
            }
        }
    }

    /**
     * Both handlers set selectedtype before loading, so loadnotifData always reads the tab just
     * pressed.
     */
    private fun setupSemesterSelection() {
        binding.myNotifBtn.setOnClickListener {
            selectedtype = "اشعاراتي"
            updateSemesterSelection()
            viewLifecycleOwner.lifecycleScope.launch {
                loadnotifData(selectedtype)
            }
        }

        binding.appNotifBtn.setOnClickListener {
            selectedtype = "اشعارات التطبيق"
            updateSemesterSelection()
            // Only the app tab is cached, so the other button has nothing to clear.
            cachedAppNotifications = null // Clear cache when explicitly switching to app notifications
            viewLifecycleOwner.lifecycleScope.launch {
                loadnotifData(selectedtype)
            }
        }

        // Highlights the button for the default selectedtype when the view is first built.
        updateSemesterSelection()
    }

    private fun updateSemesterSelection() {
        binding.apply {
            // Both buttons are reset to gray first, so at most one stays highlighted after the
            // when block.
            myNotifBtn.setBackgroundResource(R.color.final_gray)
            appNotifBtn.setBackgroundResource(R.color.final_gray)
            myNotifBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            appNotifBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

            when (selectedtype) {
                "اشعاراتي" -> {
                    myNotifBtn.setBackgroundResource(R.color.final_glod)
                    myNotifBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                "اشعارات التطبيق" -> {
                    appNotifBtn.setBackgroundResource(R.color.final_glod)
                    appNotifBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The job is cancelled before _binding is nulled, so the load stops instead of continuing
        // to run against a destroyed view.
        loadDataJob?.cancel()
        _binding = null
    }
}
