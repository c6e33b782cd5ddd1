/*
 * Shows one study year's materials, with categories in a horizontal list and materials in a
 * vertical list, both fed by LiveData from the local repository, and hosts a panel that prices
 * subscription options. onViewCreated wires the views, then runs loadInitialData,
 * loadDiscountSettings and getDataFromHost one after another in a single coroutine. Each category
 * emission drives loadMaterials, which swaps the material observer. EventBus events carry a tapped
 * material from openMaterialUnits to onOpenMinUnit, which places a MaterialAshtrakFragment in the
 * mini container; the fragment only receives them between onStart and onStop. The pricing methods
 * read shared fields (currentMaterial, discountSettings, selectedOptionsCount) and write
 * totalPrice.
 */
package com.zalteria.alraskon.ui.material

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tashtrak
import com.zalteria.alraskon.datab.Tmaterial
import com.zalteria.alraskon.datab.Tsetting
import com.zalteria.alraskon.datab.Tsubscribe
import com.zalteria.alraskon.databinding.FragmentMaterialListBinding
import com.zalteria.alraskon.databinding.ItemVerticalMaterialBinding
import com.zalteria.alraskon.event_close_unit_fragment
import com.zalteria.alraskon.event_open_min_unit
import com.zalteria.alraskon.get_rssed_event
import com.zalteria.alraskon.increaseMaterialShowCount_event
import com.zalteria.alraskon.ui.material_ashtrak.MaterialAshtrakFragment
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A year's materials by category, with the subscribe panel `material_ashtrak_message`. Most of its
 * work is done by the helpers in this package; the members below hand on to them.
 */
class MaterialListFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. binding throws outside that window, so
     * callbacks that may run late (loadMaterials, onCloseUnit) check _binding instead.
     */
    private var _binding: FragmentMaterialListBinding? = null
    val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; any use before that throws.
     */
    lateinit var materialRepository: MaterialRepositoryImpl
    /**
     * Both fields come from the arguments. year1 stays in 1..4 because each toolbar tab at index i
     * sets year i+1.
     */
    var user_id: Int = 0
    var year1: Int = 1
    /**
     * 0 means no category is chosen yet. observeCategories replaces it whenever the id is missing
     * from the latest list.
     */
    var currentCategoryId: Int = 0
    /**
     * Both openMaterialUnits and openSubscribePanel set this, so the subscription is recorded
     * under the material tapped last.
     */
    var currentSelectedMaterialId: Int = 0
    /**
     * calculateTotalPrice checks isInitialized before reading this, but displayPrices reads it
     * directly.
     */
    lateinit var currentMaterial: Tmaterial
    /**
     * ashtrak2..ashtrak4 hold percentage strings that discountFor parses. This default instance is
     * used until the loaded settings replace it.
     */
    var discountSettings: Tsetting = Tsetting()
    /**
     * Both this and selectedOptionsCount go back to zero when the panel's close button is pressed.
     */
    var totalPrice = 0.0
    var selectedOptionsCount = 0
    /**
     * Tapping a category reloads that category's materials for the current year1.
     */
    private val categoriesAdapter = CategoriesListAdapter { loadMaterials(it.id) }
    /**
     * A tap on the row opens the units, and the row's subscribe button opens the price panel.
     */
    private val materialsAdapter = MaterialsListAdapter({ openMaterialUnits(it) }, { openSubscribePanel(it) })
    /**
     * Kept so loadMaterials can detach the previous query before observing a new one. Otherwise an
     * older category's list would keep overwriting the adapter.
     */
    private var materialsLiveData: LiveData<List<Tmaterial>>? = null

    // Networking
    private val retrofit: Retrofit by lazy {
        // Built once on first use and shared by every service below.
        Retrofit.Builder()
            .baseUrl("https://backend.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    /**
     * Each lazy property creates its proxy once and reuses it.
     */
    val apiService: Api_ahstrak_Service by lazy { retrofit.create(Api_ahstrak_Service::class.java) }
    val apiService_material: Api_material_Service by lazy { retrofit.create(Api_material_Service::class.java) }
    val apisetting: Api_setting by lazy { retrofit.create(Api_setting::class.java) }
    val apiSubscribe: ApiSubscribe by lazy { retrofit.create(ApiSubscribe::class.java) }
    /**
     * Unlike the properties above, this creates a new proxy on every call.
     */
    fun getApiShowCount(): ApiShowCount = retrofit.create(ApiShowCount::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMaterialListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the defaults year 1 and user 0 are kept.
        arguments?.let {
            year1 = it.getInt("year1", 1)
            user_id = it.getInt("user_id", 0)
        }
        materialRepository = RepositoryProvider.getRepository(requireContext())

        binding.horizontalCategoriesRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.horizontalCategoriesRecycler.adapter = categoriesAdapter
        binding.verticalMaterialsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.verticalMaterialsRecycler.adapter = materialsAdapter

        // Tab index i selects year i+1, so the four tabs cover years 1 to 4.
        listOf(binding.materialToolbarYear1, binding.materialToolbarYear2, binding.materialToolbarYear3, binding.materialToolbarYear4)
            .forEachIndexed { i, tab -> tab.setOnClickListener { selectYear(i + 1) } }
        // Paints the initial highlight for the year1 read from the arguments.
        showYearTabs()
        // Goes through the dispatcher, so the icon gets the same handling as the system back key,
        // including the callback registered below.
        binding.materialIconBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, MaterialListBackPressedCallback(this))

        // Stays hidden until onOpenMinUnit shows it.
        binding.materialMiniUnitContainer.visibility = View.GONE
        // Subscribe panel
        binding.materialAshtrakMessage.visibility = View.GONE
        // Clearing the totals makes the next opening of the panel start from zero.
        binding.materialAshtrakBtnClose.setOnClickListener {
            binding.materialAshtrakMessage.visibility = View.GONE
            totalPrice = 0.0
            selectedOptionsCount = 0
        }
        // Each toggle of any of the four checkboxes launches its own re-check of the options.
        listOf(binding.RadioMokarar, binding.RadioQuizAll, binding.RadioQuiz, binding.RadioVoice).forEach {
            it.setOnCheckedChangeListener { _, _ ->
                viewLifecycleOwner.lifecycleScope.launch { setupSubscriptionOptionsCheck(this@MaterialListFragment) }
            }
        }
        // Every tap passes a fresh empty list and a fresh BooleanRef, so no state carries over
        // from an earlier attempt.
        binding.subscribeBtn.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { confirmSubscription(mutableListOf(), Ref.BooleanRef()) }
        }

        // The three steps run in order inside one coroutine, and each step starts only after the
        // previous suspend call returns.
        viewLifecycleOwner.lifecycleScope.launch {
            loadInitialData()
            loadDiscountSettings()
            getDataFromHost()
        }
    }

    override fun onStart() {
        super.onStart()
        // openMaterialUnits reaches onOpenMinUnit through this bus, so units open only while the
        // fragment is registered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        // Unregistering before super.onStop means events posted after this point do not reach this
        // fragment.
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view. Later callbacks must use _binding, not binding.
        _binding = null
    }

    /**
     * Updates the year, repaints the tabs and reloads from the host for the new year.
     */
    private fun selectYear(year: Int) {
        year1 = year
        showYearTabs()
        viewLifecycleOwner.lifecycleScope.launch { getDataFromHost() }
    }

    /**
     * Only the tab whose index+1 equals year1 gets the final_glod color; every other tab gets
     * final_gray.
     */
    private fun showYearTabs() {
        listOf(binding.materialToolbarYear1, binding.materialToolbarYear2, binding.materialToolbarYear3, binding.materialToolbarYear4)
            .forEachIndexed { i, tab ->
                tab.setBackgroundColor(ContextCompat.getColor(requireContext(), if (i + 1 == year1) R.color.final_glod else R.color.final_gray))
            }
    }

    // Data: host → local database → lists
    suspend fun categoriesResponse(): List<Tashtrak> = fetchCategories()

    suspend fun materialsResponse(year: Int): List<Tmaterial> = fetchMaterials(year)

    suspend fun settingsResponse(): List<Tsetting> = fetchSettings()

    /**
     * The lists are refreshed through the repository observers rather than directly from these
     * results.
     */
    suspend fun processData(categories: List<Tashtrak>, materials: List<Tmaterial>, settings: List<Tsetting>) =
        saveHostData(categories, materials, settings)

    suspend fun showLoadError() = showConnectionHint()

    /**
     * On every emission the chips are refreshed. If the current id is absent, it falls back to the
     * first category, or to 0 when the list is empty, which loadMaterials ignores. Example: ids
     * [5, 7] with current 0 selects 5.
     */
    fun observeCategories() {
        materialRepository.getAllCategories().observe(viewLifecycleOwner) { categories ->
            categoriesAdapter.update(categories)
            if (categories.none { it.id == currentCategoryId }) currentCategoryId = categories.firstOrNull()?.id ?: 0
            loadMaterials(currentCategoryId)
        }
    }

    /**
     * Observes the repository query for (categoryId, year1). The query is replaced on every call,
     * so only one material observer is active at a time.
     */
    fun loadMaterials(categoryId: Int) {
        // 0: no category yet; observeCategories picks the first one when they arrive
        if (categoryId == 0 || _binding == null) return
        currentCategoryId = categoryId
        // Setting selectedId redraws the chips so the chosen one is marked.
        categoriesAdapter.selectedId = categoryId
        materialsLiveData?.removeObservers(viewLifecycleOwner)
        materialsLiveData = materialRepository.getMaterialsByCategory(categoryId, year1).also { liveData ->
            liveData.observe(viewLifecycleOwner) { materials ->
                materialsAdapter.update(materials)
                // Shows the empty-state text exactly when the category has no materials for this
                // year.
                binding.emptyStateText.visibility = if (materials.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    // A material's units open inside material_mini_unit_container
    private fun openMaterialUnits(material: Tmaterial) {
        // Reads the stored subscription type text off the main thread, then posts two events in
        // order: the show-count increase first, then the open request. The three booleans record
        // whether that text contains each of three option words.
        viewLifecycleOwner.lifecycleScope.launch {
            currentSelectedMaterialId = material.id
            val type1 = withContext(Dispatchers.IO) { subscriptionTypeLoader(this@MaterialListFragment) }
            EventBus.getDefault().post(increaseMaterialShowCount_event(material.id))
            EventBus.getDefault().post(
                event_open_min_unit(year1, user_id, material.id, material.material_name,
                    type1.contains("مقرر"), type1.contains("صوت"), type1.contains("اسئلة"))
            )
        }
    }

    /**
     * Replaces whatever is already in the container, so only one unit fragment is shown at a time.
     * It uses binding, so it relies on being registered only while the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenMinUnit(event: event_open_min_unit) {
        val unitFragment = MaterialAshtrakFragment()
        unitFragment.arguments = Bundle().apply {
            putInt("year1", event.year1)
            putInt("user_id", event.user_id)
            putInt("material_id", event.material_id)
            putString("material_name", event.material_name)
            putBoolean("mokarar", event.mokarar)
            putBoolean("voice", event.voice)
            putBoolean("quiz", event.quiz)
        }
        binding.materialMiniUnitContainer.visibility = View.VISIBLE
        childFragmentManager.beginTransaction().replace(R.id.material_mini_unit_container, unitFragment).commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseUnit(event: event_close_unit_fragment) {
        // Uses _binding, so an event that arrives after the view is gone does nothing.
        _binding?.materialMiniUnitContainer?.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIncreaseShowCount(event: increaseMaterialShowCount_event) {
        // Uses the fragment's own scope, not the view's, so the increment is not cancelled when
        // only the view is destroyed.
        lifecycleScope.launch { increaseMaterialShowCount(event.materialid) }
    }

    // Subscribe panel
    private fun openSubscribePanel(material: Tmaterial) {
        // The material id is stored before loading, so a later subscription applies to this
        // material.
        currentSelectedMaterialId = material.id
        viewLifecycleOwner.lifecycleScope.launch { loadSubscribeData(material.material_name, material.id) }
    }

    fun fetchMaterial(id: Int): Tmaterial = materialPriceLoader(this, id)

    suspend fun fetchDiscountSettings(): Tsetting = defaultSettingLoader(this)

    fun fetchTypeVal(): String = subscriptionTypeLoader(this)

    /**
     * Each label shows either a fixed subscribed label, when the type text contains that option's
     * word, or currentMaterial's price for that option. currentMaterial must already be set.
     */
    fun displayPrices(typeVal: String) {
        binding.textUnitPrice.text = if (typeVal.contains("مقرر")) "مشترك مسبقاً" else "${currentMaterial.unit_price} ل.س"
        binding.textQuizAllPrice.text = if (typeVal.contains("اسئلة")) "مشترك مسبقاً" else "${currentMaterial.quizall_price} ل.س"
        binding.textQuizPrice.text = if (typeVal.contains("اختبارات")) "مشترك مسبقاً" else "${currentMaterial.quiz_price} ل.س"
        binding.textVoicePrice.text = if (typeVal.contains("صوت")) "مشترك مسبقاً" else "${currentMaterial.voice_price} ل.س"
        // The balance comes from MainActivity.main_rseed; the cast throws if the host activity is
        // anything else.
        binding.subscrbeRseedText.text = "${(requireActivity() as MainActivity).main_rseed} ل.س"
    }

    /**
     * Only counts 2, 3 and 4 have a discount percentage. A null or non-numeric setting gives 0,
     * and any other count, such as 1 or 5, also gives 0.
     */
    private fun discountFor(count: Int): Double = when (count) {
        2 -> discountSettings.ashtrak2?.toDoubleOrNull() ?: 0.0
        3 -> discountSettings.ashtrak3?.toDoubleOrNull() ?: 0.0
        4 -> discountSettings.ashtrak4?.toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    /**
     * Sums the prices of the checked boxes; a non-numeric price counts as 0. The discount tier
     * comes from selectedOptionsCount, not from the size of this filtered list. Example: unit
     * "1000" and voice "500" checked, count 2, ashtrak2 "10" gives base 1500 and a total of 0.9 ×
     * 1500 = 1350.
     */
    fun calculateTotalPrice() {
        if (!::currentMaterial.isInitialized) return
        val basePrice = listOf(
            binding.RadioMokarar to currentMaterial.unit_price,
            binding.RadioQuizAll to currentMaterial.quizall_price,
            binding.RadioQuiz to currentMaterial.quiz_price,
            binding.RadioVoice to currentMaterial.voice_price
        ).filter { it.first.isChecked }.sumOf { it.second?.toDoubleOrNull() ?: 0.0 }
        val discount = discountFor(selectedOptionsCount)
        totalPrice = (1 - discount / 100) * basePrice
        // toInt truncates, so 1349.9 is shown as 1349.
        binding.textTotalPrice.text = "المجموع: ${totalPrice.toInt()} ل.س"
        // The discount line is emptied when no discount applies.
        binding.textDiscount.text = if (discount > 0) "خصم ${discount.toInt()}%" else ""
    }

    fun confirmSubscriptionStep1() = showSubscribeFirstToast(this)

    fun confirmSubscriptionStep2() = showSubscribeFirstToastRepeat(this)

    fun confirmSubscriptionStep3() = showSelectSubscriptionTypeToast(this)

    /**
     * Prices the options (discount by their count), checks the balance and the verified account,
     * then asks the server (which debits the balance) and records the subscription locally.
     */
    suspend fun calculateAndProcessSubscription(selectedOptions: MutableList<Pair<String, String>>?) {
        val context = requireContext()
        try {
            // A null or empty list stops with a toast before any lookup.
            if (selectedOptions.isNullOrEmpty()) {
                NoOptionsSelectedToast(this).show()
                return
            }
            // A single non-numeric price aborts the whole request.
            val prices = selectedOptions.map { it.second.toDoubleOrNull() }
            if (prices.any { it == null }) {
                InvalidValuesToast(this).show()
                return
            }
            // Example: prices "1000" and "500", two options, ashtrak2 "10": 1500 × 0.9 = 1350.0.
            val finalPrice = prices.sumOf { it!! } * (1 - discountFor(selectedOptions.size) / 100)

            // A null user type becomes "", which fails both checks below.
            val userType = fetchUserType(AppDatabase.getInstance(context), this) ?: ""
            val userBalance = (requireActivity() as MainActivity).main_rseed.toDoubleOrNull() ?: 0.0
            // A "vip" user skips the balance check. Everyone else needs finalPrice ≤ balance, and
            // an unreadable balance counts as 0.
            if (userType != "vip" && finalPrice > userBalance) {
                InsufficientBalanceToast(this).show()
                return
            }
            // The balance is checked first, so an unverified user who is also short of balance
            // gets the balance message.
            if (userType != "موثوق" && userType != "vip") {
                Toast.makeText(context, "يجب توثيق حسابك", Toast.LENGTH_SHORT).show()
                return
            }

            // The joined names are both sent to the server and stored as type1. displayPrices and
            // openMaterialUnits later test that text with contains.
            val selectedTypes = selectedOptions.joinToString("، ") { it.first }
            val response = withContext(Dispatchers.IO) { addSubscriptionRequest(this@MaterialListFragment, selectedTypes, finalPrice) }
            // On a non-2xx reply the toast carries the HTTP code, and nothing is written locally.
            if (!response.isSuccessful) {
                SubscriptionErrorToast(this, Exception(response.code().toString())).show()
                return
            }
            // NonCancellable lets the local record finish even if the screen's scope is cancelled
            // after the server has accepted. The stored total is the previous price plus
            // finalPrice.
            withContext(NonCancellable + Dispatchers.IO) {
                val lastPrice = fetchLastPrice(context, this@MaterialListFragment)
                UpdateLocalSubscription(
                    context, this@MaterialListFragment,
                    Tsubscribe(userid = user_id, materialid = currentSelectedMaterialId, type1 = selectedTypes, price1 = finalPrice.toString()),
                    selectedTypes, lastPrice + finalPrice, userType, userBalance, finalPrice
                ).update()
            }
            SubscriptionSuccessToast(this).show()
            // Posted only on success; every early return and every catch skips it.
            EventBus.getDefault().post(get_rssed_event())
        } catch (e: IOException) {
            Log.e("Subscription", "Error", e)
            CheckInternetToast(this).show()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("Subscription", "Error", e)
            SubscriptionErrorToast(this, e).show()
        }
    }
}

/**
 * Holds the category list and the selected id, and reports taps through onClick.
 */
class CategoriesListAdapter(private val onClick: (Tashtrak) -> Unit) :
    RecyclerView.Adapter<CategoriesListAdapter.ViewHolder>() {

    private var categories: List<Tashtrak> = emptyList()
    /**
     * Every assignment redraws all rows, so the selection mark moves without a new list.
     */
    var selectedId = 0
        set(value) { field = value; notifyDataSetChanged() }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.categoryName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_material, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.name.text = category.category_name
        // Selection is matched by id, so it survives a list replacement that keeps the same ids.
        holder.itemView.isSelected = category.id == selectedId
        // The listener is set on every bind, so a recycled row reports the category it now shows.
        holder.itemView.setOnClickListener { onClick(category) }
    }

    override fun getItemCount() = categories.size

    /**
     * Replaces the whole list and redraws every row, with no per-item diffing.
     */
    fun update(newCategories: List<Tashtrak>) {
        categories = newCategories
        notifyDataSetChanged()
    }
}

/**
 * Binds material rows and sends two kinds of taps back through the two callbacks.
 */
class MaterialsListAdapter(private val onOpen: (Tmaterial) -> Unit, private val onSubscribe: (Tmaterial) -> Unit) :
    RecyclerView.Adapter<MaterialsListAdapter.ViewHolder>() {

    private var materials: List<Tmaterial> = emptyList()

    class ViewHolder(val binding: ItemVerticalMaterialBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemVerticalMaterialBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val material = materials[position]
        holder.binding.materialName.text = material.material_name
        holder.binding.materialCode.text = material.material_code
        // Missing page or show counts are shown as 0.
        holder.binding.itemMaterialPageCount.text = "${material.page_count ?: 0} صفحة"
        holder.binding.itemMaterialShowCount.text = "${material.show_count ?: 0}"
        holder.binding.itemContainer.setOnClickListener { onOpen(material) }
        holder.binding.materialListAshtrakBtn.setOnClickListener { onSubscribe(material) }
    }

    override fun getItemCount() = materials.size

    /**
     * Replaces the whole list and redraws every row.
     */
    fun update(newMaterials: List<Tmaterial>) {
        materials = newMaterials
        notifyDataSetChanged()
    }
}
