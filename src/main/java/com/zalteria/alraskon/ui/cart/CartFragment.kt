/*
 * Shows the signed-in user's subscriptions and print bills in one list, with two tab buttons that
 * switch which adapter the list uses. Subscriptions load from the local repository only. Bills
 * load locally first and then refresh from a Retrofit bills server, which replaces the local bill
 * tables when every request succeeds. EventBus events, received only between onStart and onStop,
 * trigger bill deletion, bill editing, navigation to a subscribed material, or a toast. The view
 * binding, the progress bar and both adapters are shared by all these paths, so each path that
 * shows the progress bar has to hide it again on every exit.
 */
package com.zalteria.alraskon.ui.cart

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.cart_toast
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tbill
import com.zalteria.alraskon.datab.Tbill_detlis
import com.zalteria.alraskon.datab.Tsubscribe
import com.zalteria.alraskon.databinding.FragmentCartBinding
import com.zalteria.alraskon.delete_bill
import com.zalteria.alraskon.edit_bill
import com.zalteria.alraskon.open_subscribe
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

class CartFragment : Fragment() {
    private var _binding: FragmentCartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws, so
     * coroutines that touch it are launched in viewLifecycleOwner's scope and are cancelled with
     * the view.
     */
    private val binding get() = _binding!!

    lateinit var billsAdapter: BillsAdapter
    lateinit var subscriptionAdapter: SubscriptionAdapter

    /**
     * Read from MainActivity in onViewCreated before any load runs; the repository and server
     * queries all filter by this value.
     */
    var userId = 0
    lateinit var materialRepository: MaterialRepositoryImpl

    /**
     * Not read or written anywhere in the shown code; the active tab is tracked only through which
     * adapter is attached.
     */
    private var currentTab: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if this fragment is ever hosted by an activity other than MainActivity.
        userId = (requireActivity() as MainActivity).user_id
        // Must run before setupRecyclerView, because BillsAdapter receives materialRepository and
        // reading the lateinit property earlier would throw.
        initializeDatabase()
        setupRecyclerView()
        setupTabs()
    }

    private fun initializeDatabase() {
        AppDatabase.getInstance(requireContext())
        materialRepository = RepositoryProvider.getRepository(requireContext())
    }

    private fun setupRecyclerView() {
        // 1. Setup BillsAdapter
        billsAdapter = BillsAdapter(emptyList(), this, materialRepository) { bill ->
            // معالجة النقر على الفاتورة إذا لزم الأمر
        }.apply {
            // Stable IDs let RecyclerView match rows across updateBills calls, which only works if
            // BillsAdapter returns a consistent getItemId for each bill.
            setHasStableIds(true)
        }

        // 2. Setup SubscriptionAdapter
        subscriptionAdapter = SubscriptionAdapter(emptyList()) { subscription ->
            // معالجة النقر على الاشتراك
            onSubscriptionClicked(subscription)
        }

        // 3. Setup RecyclerView
        binding.cartRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                setRecycleChildrenOnDetach(true)
            }
            adapter = billsAdapter // البدء بعرض الفواتير
            setHasFixedSize(true)
            // With no item animator, adapter swaps and list refreshes redraw immediately rather
            // than animating changed rows.
            itemAnimator = null
        }
    }

    private fun setupTabs() {
        binding.ashtrakBtn.setOnClickListener {
            // عرض الاشتراكات
            loadSubscriptions()
            updateSelection("اشتراكات")
        }

        binding.printBtn.setOnClickListener {
            // عرض الفواتير
            loadBills()
            updateSelection("طباعة")
        }

        // البدء بإظهار الاشتراكات
        loadSubscriptions()
        // The subscriptions tab is the initial view, so its data load starts as soon as the view
        // is created.
        updateSelection("اشتراكات")
    }

    /**
     * First paints both buttons as unselected, then highlights only the chosen one and attaches
     * its adapter. The keys must match the strings passed from setupTabs exactly; any other value
     * leaves both buttons grey and keeps the current adapter.
     */
    private fun updateSelection(selectedType: String) {
        // Reset colors
        binding.ashtrakBtn.setBackgroundResource(R.color.final_gray)
        binding.printBtn.setBackgroundResource(R.color.final_gray)
        binding.ashtrakBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        binding.printBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        // Update based on selection
        when (selectedType) {
            "اشتراكات" -> {
                binding.ashtrakBtn.setBackgroundResource(R.color.final_glod)
                binding.ashtrakBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.final_gray))
                binding.cartRecyclerView.adapter = subscriptionAdapter
                // The empty-state text is changed here, but its visibility is set only by the load
                // methods once their data arrives.
                binding.emptyCartText.text = "لا توجد اشتراكات"
            }
            "طباعة" -> {
                binding.printBtn.setBackgroundResource(R.color.final_glod)
                binding.printBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.final_gray))
                binding.cartRecyclerView.adapter = billsAdapter
                binding.emptyCartText.text = "لا توجد فواتير"
            }
        }

    }

    private fun loadSubscriptions() {
        // Runs on the main thread; the query is moved to IO, and the coroutine is cancelled if the
        // view is destroyed mid-load.
        viewLifecycleOwner.lifecycleScope.launch {
            show_prograss(true)
            try {
                val subscriptions = withContext(Dispatchers.IO) {
                    materialRepository.getSubscriptionsForUser(userId)
                }

                withContext(Dispatchers.Main) {
                    subscriptionAdapter.updateSubscriptions(subscriptions)
                    binding.emptyCartText.visibility = if (subscriptions.isEmpty()) View.VISIBLE else View.GONE
                }
                show_prograss(false)

            } catch (e: Exception) {
                // Cancellation is rethrown so that leaving the screen does not show an error toast
                // or touch a binding that is gone.
                if (e is CancellationException) throw e
                show_prograss(false)

                Toast.makeText(requireContext(), "حدث خطأ أثناء تحميل الاشتراكات", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun onSubscriptionClicked(subscription: Tsubscribe) {
        Toast.makeText(requireContext(), "اشتراك: ${subscription.type1}", Toast.LENGTH_SHORT).show()
    }

    /**
     * Called from the open_subscribe event. Whether the subscription includes each content kind is
     * derived by checking type1 for three marker substrings, each giving one boolean. For example,
     * a type1 that contains only the first marker passes mokarar=true, voice=false and quiz=false.
     */
    fun open_materail_fragment(year: Int, materialid: Int, material_name: String, type1: String) {
        try {
            // Navigation is skipped once the fragment is no longer attached, since
            // findNavController and requireActivity would fail.
            if (isAdded && !isDetached) {
                val hasMokarar = type1.contains("مقرر")
                val hasVoice = type1.contains("صوت")
                val hasQuiz = type1.contains("اسئلة")

                val bundle = Bundle().apply {
                    val user_id = (requireActivity() as MainActivity).user_id
                    putInt("year1", year)
                    putInt("user_id", user_id)
                    putInt("material_id", materialid)
                    putString("material_name", material_name)
                    putBoolean("mokarar", hasMokarar)
                    putBoolean("voice", hasVoice)
                    putBoolean("quiz", hasQuiz)
                }

                val navController = findNavController()
                navController.navigate(R.id.action_cart_to_materials_ashtrak, bundle)
            }
        } catch (e: Exception) {
            Log.e("Navigation", "Error navigating to materials", e)
            try {
            } catch (e: Exception) {
                Log.e("Navigation", "Alternative navigation failed", e)
            }
        }
    }

    private fun setupSwipeRefresh() {
    }

    /**
     * Local rows are shown first so the list fills without waiting for the network, and then
     * refreshBillsFromServer is started as a separate coroutine.
     */
    private fun loadBills() {
        viewLifecycleOwner.lifecycleScope.launch {
            show_prograss(true)
            try {
                // 1. Load bills from local database first
                val localBills = withContext(Dispatchers.IO) {
                    materialRepository.getPrintBillsByUserId(userId)
                }

                withContext(Dispatchers.Main) {
                    billsAdapter.updateBills(localBills)
                    binding.emptyCartText.visibility =
                        if (localBills.isEmpty()) View.VISIBLE else View.GONE
                }

                // 2. Then try to refresh from server in background
                refreshBillsFromServer()
                // This hides the progress bar while the server refresh is still running, because
                // refreshBillsFromServer only launches its work and returns at once.
                show_prograss(false)

            } catch (e: Exception) {
                if (e is CancellationException) throw e
                show_prograss(false)
                Toast.makeText(
                    requireContext(),
                    "حدث خطأ أثناء تحميل البيانات المحلية",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

    }

    /**
     * Function to load new bills from server and replace all data
     */
    private fun refreshBillsFromServer() {


        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // A failure to fetch the bill list is only logged and ends the refresh, so the
                // local bills stay on screen.
                val serverBills: List<Tbill> = try {
                    withContext(Dispatchers.IO) {
                        apibill.getBillsByUserId(userId)
                    }
                } catch (e: Exception) {
                    Log.e("CartFragment", "Error fetching bills", e)
                    return@launch
                }

                // An empty server response is treated as "nothing new", and no local rows are
                // deleted.
                if (serverBills.isEmpty()) {
                    // لا جاء جديد، نترك البيانات المحلية كما هي
                    return@launch
                }

                // جلب التفاصيل لكل فاتورة
                val allBillDetails = mutableListOf<Tbill_detlis>()
                // Details are fetched one bill at a time. If any single fetch fails, the whole
                // refresh is abandoned before the database is touched, so the local tables are
                // never left half replaced by this loop.
                for (bill in serverBills) {
                    try {
                        val details = withContext(Dispatchers.IO) {
                            apibill.getBillDetails(bill.billId ?: "")
                        }
                        allBillDetails.addAll(details)
                    } catch (e: Exception) {
                        Log.e("CartFragment", "Error fetching details for bill ${bill.id}", e)
                        return@launch
                    }
                }

                // تحديث قاعدة البيانات المحلية (نستبدل كل البيانات)
                withContext(Dispatchers.IO) {
                    // The delete calls run before the inserts, and everything is replaced with the
                    // server's set rather than merged.
                    materialRepository.deleteAllBills()
                    materialRepository.deleteAllBillDetails()
                    materialRepository.insertBills(serverBills)
                    materialRepository.insertBillDetails(allBillDetails)
                }

                // إعادة تحميل البيانات الجديدة من قاعدة البيانات وتحديث الواجهة
                val updatedBills = withContext(Dispatchers.IO) {
                    // The list is re-read from the repository instead of using serverBills
                    // directly, so the adapter shows whatever getPrintBillsByUserId returns from
                    // the new rows.
                    materialRepository.getPrintBillsByUserId(userId)
                }
                withContext(Dispatchers.Main) {
                    billsAdapter.updateBills(updatedBills)
                    binding.emptyCartText.visibility =
                        if (updatedBills.isEmpty()) View.VISIBLE else View.GONE
                }
            } catch (e: Exception) {
                Log.e("CartFragment", "Error refreshing bills", e)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun openPrintFragmentWithBill(bill: Tbill) {

        val bundle = Bundle().apply {
            putString("bill_uid", bill.billId)
        }

        // The bill is identified to the print screen only by its billId string under the key
        // bill_uid.
        findNavController().navigate(R.id.action_cartFragment_to_printFragment, bundle)
    }

    /**
     * Built lazily on first use of apibill, so no Retrofit instance exists until bills are
     * refreshed or deleted.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://bills-server.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    val apibill: Api_bill by lazy {
        retrofit.create(Api_bill::class.java)
    }
    /**
     * The progress bar is shown before the coroutine starts. Each exit path hides it through
     * showToast or the null-body branch.
     */
    private fun deleteBill(billId: String) {
        show_prograss(true)

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) { apibill.deleteBill(billId) }

                if (!response.isSuccessful) {
                    showToast("خطأ في السيرفر: ${response.code()}")
                    return@launch
                }

                // On success, the bill and its details are removed locally first, and then
                // loadBills reloads the list from the database. A null response body skips all
                // toasts and only hides the progress bar.
                response.body()?.let { deleteResponse ->
                    if (deleteResponse.success) {
                        // 🔧 حذف من قاعدة البيانات المحلية أولاً
                        withContext(Dispatchers.IO) {
                            materialRepository.deleteBillAndDetails_cart(billId)
                        }
                        deleteResponse.message?.let { showToast(it) }
                        loadBills()
                        showToast("تم حذف الفاتورة بنجاح")
                    } else {
                        showToast(deleteResponse.message ?: "فشل الحذف")
                    }
                } ?: show_prograss(false)

            } catch (e: Exception) {
                if (e is CancellationException) throw e
                showToast("خطأ في الاتصال: ${e.message}")
                Log.e("CartFragment", "Delete error", e)
            }
        }
    }


    /**
     * Always hides the progress bar before showing the message, which is why deleteBill's error
     * exits don't hide it separately.
     */
    private fun showToast(message: String) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            show_prograss(false) // إخفاء شريط التقدم

            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every call is an HTTP GET whose path resolves against the Retrofit base URL, and query
     * parameter names must match what the server scripts read.
     */
    interface Api_bill {
        @GET("delete_bill.php")
        suspend fun deleteBill(@Query("billId") billId: String): retrofit2.Response<DeleteResponse>

        @GET("get_bills.php")
        suspend fun getBillsByUserId(@Query("user_id") userId: Int): List<Tbill>

        @GET("get_bill_details.php")
        suspend fun getBillDetails(@Query("bill_id") billId: String): List<Tbill_detlis>
    }

    /**
     * Mapped by Gson from the JSON returned by the delete endpoint. Only success and message are
     * read in deleteBill.
     */
    data class DeleteResponse(
        @SerializedName("success") val success: Boolean,
        @SerializedName("message") val message: String?,
        @SerializedName("deleted_details") val deletedDetails: Int?,
        @SerializedName("deleted_bill") val deletedBill: Int?
    )

    override fun onStart() {
        super.onStart()
        /**
         * Registration is tied to onStart and onStop, so events posted while the fragment is
         * stopped are not delivered to it.
         */
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    // Subscribe to the event
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillDeleted(event: delete_bill) {
        // Delivered on the main thread, which deleteBill needs because it touches the binding
        // before launching its coroutine.
        deleteBill(event.bill_id)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBillEdit(event: edit_bill) {
        openPrintFragmentWithBill(event.bill)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun open_subscribe(event: open_subscribe) {
        open_materail_fragment(event.year, event.materialid, event.material_name, event.type1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun open_cart_toast(event: cart_toast) {
        Toast.makeText(requireContext(), event.s, Toast.LENGTH_SHORT).show()
    }

    /**
     * Touches the binding, so it must only be called while the view exists.
     */
    private fun show_prograss(show: Boolean) {
        if (show) {
            binding.prograssbarCart.visibility = View.VISIBLE
        } else {
            binding.prograssbarCart.visibility = View.GONE
        }
    }
}
