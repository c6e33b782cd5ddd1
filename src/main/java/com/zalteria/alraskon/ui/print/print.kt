/*
 * Builds a print order. The user picks a print type and a year and ticks items in two semester
 * lists, all of which share one selectedItems set; then a delivery panel collects a name, phone,
 * delivery type, city and, when shipping, a governorate. When the view is created, one coroutine
 * refreshes prints and delivery prices from the server into the local database, fills the
 * spinners, and loads a bill into the form when bill_uid is given. Sending posts the bill, then
 * each detail line, through Api_print, then saves them locally and shows the finish panel. The
 * count and total are refreshed through a print_updateSelectedSummary event received while the
 * fragment is started.
 */
package com.zalteria.alraskon.ui.print

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tbill
import com.zalteria.alraskon.datab.Tbill_detlis
import com.zalteria.alraskon.datab.Tdelv
import com.zalteria.alraskon.datab.Tprint
import com.zalteria.alraskon.databinding.FragmentPrintBinding
import com.zalteria.alraskon.print_updateSelectedSummary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The print order screen: pick a print type and a year, check items of both semesters, then fill
 * the delivery panel and send the bill. With the argument bill_uid (from the cart) it edits that
 * pending bill and sending replaces it.
 */
class print : Fragment() {
    /**
     * Non-null only while the view exists; binding throws outside that window.
     */
    private var _binding: FragmentPrintBinding? = null
    val binding get() = _binding!!

    lateinit var materialRepository: MaterialRepositoryImpl
    // Shared with both adapters, which change it in place.
    val selectedItems: MutableSet<Tprint> = mutableSetOf()

    /**
     * The user id from the arguments when non-zero, otherwise the activity's user_id.
     */
    var userId = 0
    var year1 = 1
    var type1_string = ""
    /**
     * True exactly when a bill_uid argument was given.
     */
    var isEditingMode = false
    /**
     * Sent as billId in addBill; it is null for a new bill.
     */
    private var billUid: String? = null
    /**
     * delv_type is set by setupdelvSpinner2 and delv_value by get_delv_price; send_bill reads
     * both.
     */
    private var delv_type = ""
    private var delv_value = ""

    /**
     * Kept so get_data_form_db can detach the old queries before observing new ones.
     */
    private var semester1: LiveData<List<Tprint>>? = null
    private var semester2: LiveData<List<Tprint>>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPrintBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host activity is not MainActivity.
        userId = arguments?.getInt("user_id", 0)?.takeIf { it != 0 } ?: (requireActivity() as MainActivity).user_id
        billUid = arguments?.getString("bill_uid")
        isEditingMode = billUid != null
        materialRepository = RepositoryProvider.getRepository(requireContext())

        binding.recyclerViewPrint.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewPrintSeme2.layoutManager = LinearLayoutManager(requireContext())
        // setupYears only marks the current tab and wires the clicks; here, a list query runs when
        // a tab is tapped.
        setupYears()
        binding.printIconBack.setOnClickListener { findNavController().navigateUp() }
        // The delivery panel opens only when at least one item is selected.
        binding.printPrintButton.setOnClickListener {
            if (selectedItems.isEmpty()) {
                Toast.makeText(requireContext(), "الرجاء اختيار مادة واحدة على الأقل", Toast.LENGTH_SHORT).show()
            } else {
                binding.printLayDelv.visibility = View.VISIBLE
            }
        }
        binding.icoPrintLayClose.setOnClickListener { binding.printLayDelv.visibility = View.GONE }
        binding.printAcceptDelvBtn.setOnClickListener { accept_delv() }
        // Both the finish button and the finish panel's close icon reset the delivery UI.
        binding.printFinishDelvBtn.setOnClickListener { resetDeliveryUI() }
        binding.icoPrintLayCloseFinishMsg.setOnClickListener { resetDeliveryUI() }

        // The server refresh runs before the types are read, so the spinners show fresh rows when
        // it succeeds. The progress bar is hidden at the end even if the bill fails to load,
        // because that error is caught.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.progressBar.visibility = View.VISIBLE
            refreshFromServer()
            val printTypes = loadPrintTypes()
            binding.printTypeSpinner.adapter = PrintTypeSpinnerAdapter(requireContext(), printTypes)
            binding.printTypeSpinner.onItemSelectedListener = PrintTypeSelectedListener(this@print, printTypes)
            val delvTypes = loadDelvTypes()
            // The hint sits at position 0, which is why accept_delv treats position ≤ 0 as nothing
            // chosen.
            binding.printDelvSpinner.adapter = hintAdapter("اختر طريقة الاستلام", delvTypes)
            binding.printDelvSpinner.onItemSelectedListener = DelvTypeSelectedListener(delvTypes, this@print)
            billUid?.let { billId ->
                try {
                    // A failure here goes to onLoadBillError instead of ending the coroutine.
                    val (bill, details) = loadBillWithDetails(billId)
                    applyBillToForm(bill, details, loadAllPrints())
                } catch (e: Exception) {
                    onLoadBillError(e)
                }
            }
            binding.progressBar.visibility = View.GONE
        }
    }

    // The print items and delivery prices come from the server; the stored ones stay when it fails.
    private suspend fun refreshFromServer() {
        // Both lists are fetched before anything is deleted, so a failure in either leaves the
        // stored rows untouched. Only prints are cleared; delivery rows are inserted without a
        // delete.
        try {
            val prints = withContext(Dispatchers.IO) { apiPrint.getPrints() }
            val delv = withContext(Dispatchers.IO) { apiPrint.getDelv() }
            withContext(Dispatchers.IO) {
                materialRepository.deleteAll_print()
                materialRepository.insertprint(prints)
                materialRepository.insertdelv(delv)
            }
        } catch (e: Exception) {
            Log.e("PrintFragment", "Error refreshing prints", e)
        }
    }

    /**
     * Puts the hint first, so the item at index i in items appears at spinner position i+1.
     */
    private fun hintAdapter(hint: String, items: List<String>) =
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, listOf(hint) + items).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

    /**
     * A tap sets year1, marks only the tapped tab and reloads the lists with the current
     * type1_string.
     */
    private fun setupYears() {
        val years = listOf(binding.printToolbarYear1, binding.printToolbarYear2, binding.printToolbarYear3, binding.printToolbarYear4)
        years.forEachIndexed { index, textView ->
            textView.isSelected = index + 1 == year1
            textView.setOnClickListener {
                year1 = index + 1
                years.forEachIndexed { i, t -> t.isSelected = i == index }
                get_data_form_db(year1, type1_string)
            }
        }
    }

    /**
     * The parameters shadow the fields of the same name. A new adapter is built on every emission,
     * but it receives the same selectedItems set, so ticks survive year and type changes.
     */
    fun get_data_form_db(year1: Int, type1: String) {
        semester1?.removeObservers(viewLifecycleOwner)
        semester2?.removeObservers(viewLifecycleOwner)
        semester1 = materialRepository.getprintBYyear_semester1(year1, type1).also {
            it.observe(viewLifecycleOwner) { prints -> binding.recyclerViewPrint.adapter = PrintAdapter(prints, selectedItems) }
        }
        semester2 = materialRepository.getprintBYyear_semester2(year1, type1).also {
            it.observe(viewLifecycleOwner) { prints -> binding.recyclerViewPrintSeme2.adapter = PrintAdapter_semester2(prints, selectedItems) }
        }
    }

    fun updateSelectedSummary() {
        // The count is the number of distinct entries in the set.
        binding.printTxtCount.text = "العدد: ${selectedItems.size}"
        binding.printTxtAllprice.text = "المجموع: ${itemsTotal()}"
    }

    /**
     * Sums sy_price as whole numbers; null or non-numeric prices count 0. Example: "1500", "abc"
     * and "2000" give 3500.
     */
    private fun itemsTotal(): Int = selectedItems.sumOf { it.sy_price?.toIntOrNull() ?: 0 }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectionChanged(event: print_updateSelectedSummary) {
        updateSelectedSummary()
    }

    /**
     * Both delivery spinners turn final_glod when the category equals the one fixed string, and
     * final_gray otherwise.
     */
    fun changeSpinnerColors(category: String) {
        val color = if (category == "شحن") R.color.final_glod else R.color.final_gray
        binding.printDelvSpinner.setBackgroundResource(color)
        binding.printDelvSpinner2.setBackgroundResource(color)
    }

    // The second spinner lists the cities the delivery type serves; city is the governorate
    // chosen for shipping, read again when the bill is sent.
    fun setupdelvSpinner2(delvType: String, city: String) {
        delv_type = delvType
        viewLifecycleOwner.lifecycleScope.launch {
            val values = materialRepository.getdelv_BY_type(delvType)
            binding.printDelvSpinner2.adapter = hintAdapter("اختر المدينة", values)
            binding.printDelvSpinner2.onItemSelectedListener = DelvValueSelectedListener(values, this@print)
            // The price resets to "0" after a type change until a city is picked.
            setDelvPrice("0")
        }
    }

    /**
     * The argument is the chosen city and is stored in delv_value. The price is the first row for
     * (delv_type, city), or "0" when there is none.
     */
    fun get_delv_price(delvType: String) {
        delv_value = delvType
        viewLifecycleOwner.lifecycleScope.launch {
            setDelvPrice(materialRepository.getdelv_BY_city(delv_type, delvType).firstOrNull() ?: "0")
        }
    }

    private fun accept_delv() {
        // The governorate spinner counts as required only while it is visible.
        val shipping = binding.printGovernorateSpinner.visibility == View.VISIBLE
        if (binding.printCusNameTxt.text.isBlank() || binding.printCusPhoneTxt.text.isBlank() ||
            binding.printDelvSpinner.selectedItemPosition <= 0 || binding.printDelvSpinner2.selectedItemPosition <= 0 ||
            (shipping && binding.printGovernorateSpinner.selectedItemPosition <= 0)
        ) {
            Toast.makeText(requireContext(), "الرجاء تعبئة البيانات بشكل صحيح", Toast.LENGTH_SHORT).show()
            return
        }
        // The accept and close controls stay disabled until resetDeliveryButtons runs after
        // sending, which blocks a second submit in the meantime.
        binding.progressBar.visibility = View.VISIBLE
        binding.printAcceptDelvBtn.isEnabled = false
        binding.icoPrintLayClose.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            // checkUserAndSend runs on the IO dispatcher; resetDeliveryButtons runs only after it
            // returns.
            withContext(Dispatchers.IO) { checkUserAndSend() }
            resetDeliveryButtons()
        }
    }

    // Sends the bill, then each of its details; stores them locally once the bill is accepted.
    suspend fun send_bill() {
        // The delivery price is read back from its label; non-numeric text gives 0.
        val delvPrice = binding.printDelvPrice.text.toString().toIntOrNull() ?: 0
        // The governorate is used when it is shown; otherwise the city chosen in the second
        // spinner is used.
        val city = if (binding.printGovernorateSpinner.visibility == View.VISIBLE)
            binding.printGovernorateSpinner.selectedItem.toString() else delv_value
        // A snapshot, so ticks changed during sending do not alter the detail lines.
        val items = selectedItems.toList()
        // Example: items 1500 + 2000 with delivery 500 give "4000".
        val total = (itemsTotal() + delvPrice).toString()
        val name = binding.printCusNameTxt.text.toString()
        val phone = binding.printCusPhoneTxt.text.toString()
        val note = binding.printCusNoteTxt.text.toString()
        try {
            val response = withContext(Dispatchers.IO) {
                apiPrint.addBill(billUid, userId, delv_type, delvPrice.toString(), name, phone, note, total, city)
            }
            val sent = response.body()
            // Any of these conditions stops the send before any detail line is posted.
            if (!response.isSuccessful || sent == null || !sent.success || sent.billId == null) {
                showSendBillError()
                return
            }
            val billId = sent.billId
            val details = items.map { Tbill_detlis(billId = billId, m_id = it.id, m_price = it.sy_price?.toIntOrNull() ?: 0, status = "pending") }
            // Details are posted one at a time, and a reply without success true counts as a
            // failure. An exception from any single call jumps to the catch, and nothing is saved.
            val failed = withContext(Dispatchers.IO) {
                details.count { d -> !(apiPrint.addBillDetail(billId, d.m_id, d.m_price).body()?.success ?: false) }
            }
            // Partial failures are reported, yet every detail line is still saved locally below.
            if (failed > 0) showSendBillPartialError()
            // A missing server id is stored as 0.
            val bill = Tbill(id = sent.id ?: 0, billId = billId, user_id = userId, delv_type = delv_type,
                delv_price = delvPrice.toString(), rec_name = name, rec_phone = phone, note = note,
                total = total, status = "pending", city = city)
            withContext(Dispatchers.IO) { saveBillAndDetails(billId, bill, details) }
            showDeliveryDone(bill)
        } catch (e: Exception) {
            showInvoiceError(e)
        }
    }

    /**
     * Fills the finish panel from the saved bill, then swaps the delivery panel for it.
     */
    private fun showDeliveryDone(bill: Tbill) {
        binding.printMsgFinishUnameTxt.text = bill.rec_name
        binding.printMsgFinishUphoneTxt.text = bill.rec_phone
        binding.printMsgFinishDelvTxt.text = "${bill.delv_type} ${bill.city}"
        binding.printMsgFinishPriceTxt.text = "المجموع: ${bill.total} ل.س"
        binding.printMsgFinishNoteTxt.text = bill.note
        binding.printLayDelv.visibility = View.GONE
        binding.printLayDelvFinishMsg.visibility = View.VISIBLE
    }

    fun showCustomDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage("تم استلام طلبك، يمكنك متابعة الفاتورة من السلة")
            .setPositiveButton("موافق") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onStart() {
        super.onStart()
        // The selection summary depends on this registration, so it refreshes only while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A separate Retrofit instance for bills, built on first use.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://bills-server.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    val apiPrint: Api_print by lazy {
        retrofit.create(Api_print::class.java)
    }

    /**
     * Both POST calls send form-encoded fields; a null billId or detail value leaves that field
     * out of the request.
     */
    interface Api_print {
        @GET("get_print.php")
        suspend fun getPrints(): List<Tprint>

        @GET("get_delv.php")
        suspend fun getDelv(): List<Tdelv>

        @FormUrlEncoded
        @POST("add_bill.php")
        suspend fun addBill(
            @Field("billId") billId: String?,
            @Field("user_id") userId: Int,
            @Field("delv_type") delvType: String,
            @Field("delv_price") delvPrice: String,
            @Field("rec_name") recName: String,
            @Field("rec_phone") recPhone: String,
            @Field("note") note: String,
            @Field("total") total: String,
            @Field("city") city: String
        ): retrofit2.Response<SendResponse>

        @FormUrlEncoded
        @POST("add_bill_detail.php")
        suspend fun addBillDetail(
            @Field("billId") billId: String,
            @Field("m_id") mId: Int?,
            @Field("m_price") mPrice: Int?
        ): retrofit2.Response<SendResponse>
    }

    /**
     * send_bill treats success false or a null billId as failure; id and total are optional.
     */
    data class SendResponse(
        val success: Boolean,
        val billId: String?,
        val id: Int?,
        val total: String?
    )
}
