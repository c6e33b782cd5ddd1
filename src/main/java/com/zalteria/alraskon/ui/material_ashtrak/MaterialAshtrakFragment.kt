/*
 * Displays one study material: a grid of its units, a question panel driven by three cascading
 * spinners, embedded quiz screens and a subscription purchase dialog. Arguments set the material
 * id and the three subscription flags, and every screen, adapter and price calculation reads those
 * shared fields. On view creation the repository is obtained first; the unit grid is then filled
 * from the local database while units and quizzes are fetched from the server and stored. The
 * subscribe button is set up from a separately loaded material record. EventBus events delivered
 * between onStart and onStop open or close the embedded quiz and trigger view-count updates, and a
 * purchase runs from the dialog through the option collector to a server call that sets local
 * flags and rebuilds the unit grid.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalteria.alraskon.R
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.close_quiz_frame
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.MaterialRepositoryImpl
import com.zalteria.alraskon.datab.RepositoryProvider
import com.zalteria.alraskon.datab.Tmaterial
import com.zalteria.alraskon.datab.Tquiz
import com.zalteria.alraskon.datab.Tsetting
import com.zalteria.alraskon.datab.Tunits
import com.zalteria.alraskon.databinding.FragmentMaterialAshtrakBinding
import com.zalteria.alraskon.event_close_unit_fragment
import com.zalteria.alraskon.material_n
import com.zalteria.alraskon.open_quiz_page
import com.zalteria.alraskon.public_userID
import com.zalteria.alraskon.ui.quiz.QuizFragment
import com.zalteria.alraskon.update_unit_count_view
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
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

/**
 * State lives in instance fields. After recreation only the values read from arguments in
 * onViewCreated come back, so unitNum, page_num and any flag set by a purchase start again from
 * their initial values.
 */
class MaterialAshtrakFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter force-unwraps it and
     * throws outside that window, which is why several coroutines below check isAdded and view
     * before touching it.
     */
    private var _binding: FragmentMaterialAshtrakBinding? = null
    internal val binding get() = _binding!!
    private lateinit var unitsAdapter: UnitsAdapter
    /**
     * Material whose units and quizzes are shown. It stays 0 when no argument is given, as with
     * newInstance().
     */
    internal var materialId: Int = 0
    /**
     * Subscription flags for the three purchasable parts. They gate prices in the dialog, are
     * passed to UnitsAdapter and QuizFragment, and are set to true by updateSubscriptionStatus
     * after a successful server call.
     */
    internal var mokarar1: Boolean = false
    internal var voice1: Boolean = false
    internal var quiz1: Boolean = false
    internal var year1: Int = 0
    internal var user_id: Int = 0
    private lateinit var btnSubscribe: TextView
    internal lateinit var materialRepository: MaterialRepositoryImpl
    /**
     * Unit chosen in the question spinners. create_spinner2 sets it to position plus one,
     * create_spinner3 parses page_num from the selected label, and the open button passes both to
     * open_quiz_fragment.
     */
    internal var unitNum: Int = 0
    private var material_name = ""
    internal var page_num: Int = 0
    /**
     * Loaded asynchronously in onViewCreated and reloaded before each subscription dialog.
     * calculateTotalPrice reads its ashtrak2 to ashtrak4 percentages, so it must be initialized
     * before any checkbox is toggled.
     */
    internal lateinit var discountSettings: Tsetting
    /**
     * Price and active-state record for the material. setupSubscribeButton loads it first, and
     * showSubscribeDialog replaces it before the dialog is built.
     */
    private lateinit var currentMaterial: Tmaterial
    /**
     * Number of checked boxes in the open subscription dialog. It selects the discount tier in
     * calculateTotalPrice.
     */
    private var selectedOptionsCount = 0
    private var totalPrice = 0.0
    /**
     * 1 when the important-questions button opened the quiz list, else 0. It is forwarded to
     * QuizFragment under the "importent" key.
     */
    private var importent1 = 0

    // Networking
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("https://backend.example/api/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    /**
     * Lazily created services. Their calls are suspend functions and are made inside
     * Dispatchers.IO blocks in this class.
     */
    internal val apiService_unit: Api_get_unit by lazy {
        retrofit.create(Api_get_unit::class.java)
    }

    internal val api_quiz: Api_get_quiz by lazy {
        retrofit.create(Api_get_quiz::class.java)
    }
    internal val apiSubscribe: ApiSubscribe_new by lazy {
        retrofit.create(ApiSubscribe_new::class.java)
    }


    companion object {
        /**
         * Creates the fragment with no arguments, so onViewCreated leaves materialId at 0 and all
         * three subscription flags false.
         */
        @JvmStatic
        fun newInstance() = MaterialAshtrakFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMaterialAshtrakBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // تهيئة المتغيرات
        arguments?.let {
            // Missing keys fall back to 0, empty text or false, so a fragment without arguments
            // shows material 0 as fully unsubscribed.
            year1 = it.getInt("year1", 0)
            user_id = it.getInt("user_id", 0)
            materialId = it.getInt("material_id", 0)
            material_name = it.getString("material_name", "")
            mokarar1 = it.getBoolean("mokarar")
            voice1 = it.getBoolean("voice")
            quiz1 = it.getBoolean("quiz")

        }
        // The host must be MainActivity; any other activity makes this cast throw. Its user id is
        // copied into the shared public_userID global.
        val activity = requireActivity() as MainActivity
        public_userID = activity.user_id

        // تهيئة قاعدة البيانات
        initializeDatabase()

        // إعداد واجهة المستخدم
        setupToolbar()
        setupCategoriesRecyclerView()
        // The repository must already be set here because both the server refresh and
        // navigateToUnits use it. The fetch is launched first but runs asynchronously, so
        // navigateToUnits shows the locally stored units in the meantime.
        get_data_from_host()
        navigateToUnits()

        // btnSubscribe is lateinit and the coroutine in setupSubscribeButton writes to it, so it
        // is assigned first.
        btnSubscribe = binding.btnSubscribe
        setupSubscribeButton()
        // Runs concurrently with the rest of setup; showSubscribeDialog loads the value again
        // before building the dialog.
        lifecycleScope.launch { discountSettings = loadDiscountSettings() }
    }


    private fun initializeDatabase() {
        AppDatabase.getInstance(requireContext())
        // This repository serves every database read and write in this fragment.
        materialRepository = RepositoryProvider.getRepository(requireContext())
    }

    private fun setupToolbar() {
        binding.ashtrakToolbarText.text = material_name
        // The name is also written to the shared material_n global.
        material_n = material_name

        // Announces the unit closing through EventBus, then removes this fragment from its
        // parent's child manager. Nothing is removed when there is no parent fragment, because the
        // null check then skips the transaction.
        binding.ahstrakIconBack.setOnClickListener {
            EventBus.getDefault().post(event_close_unit_fragment())
            if (isAdded && parentFragment!=null) {
                parentFragment?.childFragmentManager?.beginTransaction()?.remove(this)?.commit()
            }
        }
        val btn_unit = binding.ashtrakViewUnitsBtn
        val btn_quiz = binding.ashtrakViewQuizBtn
        // The units tab highlights itself gold and greys the quiz tab at once. The quiz tab's
        // colors change only after get_quiz_data's count completes.
        btn_unit.setOnClickListener {
            navigateToUnits()
            btn_unit.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.final_glod
                )
            )
            btn_quiz.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.final_gray
                )
            )
        }
        btn_quiz.setOnClickListener {
            get_quiz_data()
        }
        // Each quiz-list button passes a type and an importance flag. The important-questions list
        // uses type "unit" with flag 1.
        binding.ahstrakBtnOpenPageQuiz.setOnClickListener {
            navigateToquiz("page",0)
        }
        binding.ahstrakBtnOpenUnitQuiz.setOnClickListener {
            navigateToquiz("unit",0)
        }
        binding.ahstrakBtnOpenAllQuiz.setOnClickListener {
            navigateToquiz("models",0)
        }
        binding.ahstrakBtnOpenImportentQuiz.setOnClickListener {
            navigateToquiz("unit",1)
        }
    }

    /**
     * Counts the locally stored quizzes for the material. With at least one, it opens the
     * spinner-based question panel; with none, it shows a dialog whose refresh button fetches
     * quizzes from the server.
     */
    internal fun get_quiz_data() {
        val btn_unit = binding.ashtrakViewUnitsBtn
        val btn_quiz = binding.ashtrakViewQuizBtn

        lifecycleScope.launch {
            try {
                // lifecycleScope follows the fragment, not its view, so the coroutine can resume
                // after onDestroyView. These checks keep it from reaching the nulled binding.
                if (!isAdded || view == null) return@launch
                binding.quizProgressBar.visibility = View.VISIBLE

                // Count quizzes off main thread
                val quizCount = withContext(Dispatchers.IO) {
                    materialRepository.getQuizbymaterial(materialId)
                }

                if (!isAdded || view == null) return@launch
                // The launch already runs on the main dispatcher; this block only groups the UI
                // updates.
                withContext(Dispatchers.Main) {
                    binding.quizProgressBar.visibility = View.GONE
                    btn_quiz.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.final_glod)
                    )
                    btn_unit.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.final_gray)
                    )
                    if (quizCount > 0) {
                        navigateToUnitQuestions()
                    } else {
                        showquizAlertDialog("اسئلة", "لا توجد أسئلة متاحة")
                    }
                }

            } catch (e: Exception) {
                // On failure the progress bar is hidden and the error appears in the empty-state
                // text, but only if the view still exists. The error is logged in every case.
                if (isAdded && view != null) {
                    withContext(Dispatchers.Main) {
                        binding.quizProgressBar.visibility = View.GONE
                        showEmptyState(true, "خطأ في تحميل البيانات")
                    }
                }
                Log.e("Quiz", "Error loading quiz data", e)
            }
        }
    }

    /**
     * Any exception from the count is logged and reported as false, the same result as zero
     * questions.
     */
    private suspend fun checkIfQuestionsExist(materialId: Int): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val count = materialRepository.getQuizbymaterial(materialId)
                count > 0 // Return true if there are questions
            } catch (e: Exception) {
                Log.e("QuestionsCheck", "Error checking questions", e)
                false
            }
        }
    }

    fun setToolbarTitle(title: String) {
        binding.toolbarAshtrak.title = title
    }

    /**
     * The navigation click listener is replaced only when one is passed; passing null keeps the
     * previous listener.
     */
    fun setToolbarIcon(iconRes: Int, clickListener: (() -> Unit)? = null) {
        binding.toolbarAshtrak.setNavigationIcon(iconRes)
        clickListener?.let { listener ->
            binding.toolbarAshtrak.setNavigationOnClickListener { listener() }
        }
    }


    /**
     * Posts the unit-closing event whenever the view goes away, whatever the cause, before the
     * binding reference is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().post(event_close_unit_fragment())
        _binding = null
    }


    /**
     * Horizontal category strip. Tapping an item switches the main area according to the item's
     * id.
     */
    private fun setupCategoriesRecyclerView() {
        val categories = listOf(
            CategoriesAdapter.CategoryItem(1, "الوحدات الدراسية", R.drawable.ico_home),
            CategoriesAdapter.CategoryItem(2, "اسئلة", R.drawable.ico_home),
        )
        binding.materialAshtrakTypeList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.materialAshtrakTypeList.adapter = CategoriesAdapter(categories) { item ->
            when (item.id) {
                1 -> navigateToUnits()
                2 -> navigateToUnitQuestions()
                3 -> navigateToGeneralQuestions()
                4 -> navigateToImportantQuestions()
            }
        }
    }

    /**
     * Builds a fresh UnitsAdapter on each call so it picks up the current subscription flags, for
     * example after updateUIAfterSubscription sets one to true. It then attaches the units
     * observer and hides the spinner area.
     */
    private fun navigateToUnits() {
        binding.shatrakLayQuizList.visibility = View.GONE
        binding.ashtrakQuizListRecycle.visibility = View.GONE
        // عرض RecyclerView الوحدات
        binding.materialAshtrakUnitlist.visibility = View.VISIBLE

        // تهيئة وإعداد الـ Adapter
        unitsAdapter = UnitsAdapter(requireContext(), mokarar1, voice1, quiz1, year1)
        // Two-column grid.
        binding.materialAshtrakUnitlist.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.materialAshtrakUnitlist.adapter = unitsAdapter

        // تحميل بيانات الوحدات من قاعدة البيانات
        loadUnitsFromDatabase()
        binding.materialAshtrakSpinnerLay.visibility = View.GONE
    }

    /**
     * Shows the quiz list and hides the other areas, then loads the list in a coroutine through
     * the three-argument navigateToquiz overload. Exceptions from that call are only logged.
     */
    private fun navigateToquiz(type1: String, importent: Int) {
        binding.shatrakLayQuizList.visibility = View.GONE
        binding.materialAshtrakUnitlist.visibility = View.GONE

        // تفعيل وإعداد الـ RecyclerView
        val quizRecycler = binding.ashtrakQuizListRecycle
        quizRecycler.visibility = View.VISIBLE
        quizRecycler.layoutManager = LinearLayoutManager(requireContext())
        quizRecycler.adapter = null // منع التداخل أثناء التحميل
        // Any value other than 1 is stored as 0.
        importent1 = if (importent == 1) 1 else 0
        lifecycleScope.launch {
            try {
                // القوائم مع القفل حسب الاشتراك (NavigateToquiz.kt)
                navigateToquiz(type1, quizRecycler, importent)
            } catch (e: Exception) {
                Log.e("Quiz", "Error loading quiz list", e)
            }
        }
    }
    /**
     * Informational dialog closed by its single button.
     */
    private fun showAlertDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("موافق") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Non-cancelable dialog whose neutral button refreshes the data in place; its positive button
     * just closes it.
     */
    internal fun showquizAlertDialog(title: String, message: String) {
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("موافق") { dialog, _ ->
                dialog.dismiss()
            }
            .setNeutralButton("تحديث", null)
            .setCancelable(false) // منع إغلاق النافذة أثناء التحديث
            .show()
        // The neutral button exists only after show(). Setting its click listener directly
        // replaces the default handling, so clicking it no longer closes the dialog. The button is
        // disabled so a second refresh cannot start while one runs.
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener {
            val refreshButton = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            refreshButton.isEnabled = false
            alertDialog.setMessage("جاري التحديث...")

            performRefreshWithProgress(alertDialog, refreshButton)
        }
    }

    /**
     * Fetches the material's quizzes from the server, stores them and rechecks the local count. It
     * runs in viewLifecycleOwner's scope, so it is cancelled when the view is destroyed.
     */
    private fun performRefreshWithProgress(alertDialog: AlertDialog, refreshButton: Button) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // إظهار شريط التقدم
                binding.quizProgressBar.visibility = View.VISIBLE

                // تنفيذ عمليات التحديث في الخلفية
                val (success, hasQuestions) = withContext(Dispatchers.IO) {
                    val quizResponse = api_quiz.getunit(materialId)
                    materialRepository.insertquiz(quizResponse, materialId)
                    // success is true whenever this line is reached, because a failed fetch or
                    // insert throws into the catch. The outcome therefore depends only on
                    // hasQuestions.
                    Pair(true, checkIfQuestionsExist(materialId))
                }

                // تحديث واجهة المستخدم بعد الانتهاء
                withContext(Dispatchers.Main) {
                    binding.quizProgressBar.visibility = View.GONE
                    // With questions, the dialog closes and the question panel opens. Otherwise
                    // the dialog stays open with the refresh button enabled again for another try.
                    if (success && hasQuestions) {
                        alertDialog.dismiss()
                        navigateToUnitQuestions()
                    } else {
                        alertDialog.setMessage("لا توجد أسئلة متاحة")
                        refreshButton.isEnabled = true
                    }
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.quizProgressBar.visibility = View.GONE
                    alertDialog.setMessage("خطأ في تحميل البيانات")
                    refreshButton.isEnabled = true
                    Log.e("Quiz", "Error refreshing quiz data", e)
                }
            }
        }
    }

    /**
     * Shows the spinner panel, hides the unit grid and quiz list, detaches the unit adapter and
     * rebuilds the spinners.
     */
    internal fun navigateToUnitQuestions() {
        // إخفاء RecyclerView القديم
        binding.shatrakLayQuizList.visibility = View.VISIBLE
        binding.materialAshtrakUnitlist.visibility = View.GONE
        binding.ashtrakQuizListRecycle.visibility = View.GONE
        binding.emptyStateText.visibility = View.GONE

        // إعداد Spinner
        binding.materialAshtrakUnitlist.adapter = null

        create_spiner()
    }

    private fun navigateToGeneralQuestions() {

    }

    private fun navigateToImportantQuestions() {

    }

    /**
     * Observes the material's units with the view lifecycle as owner, so delivery stops when the
     * view is destroyed. Every emission either submits the list to the current unitsAdapter or
     * sets the empty-state text.
     */
    internal fun loadUnitsFromDatabase() {
        materialRepository.getAllUnit(materialId).observe(this.viewLifecycleOwner) { units ->
            units?.let {
                // An empty list and a null list both show the empty state, each with its own
                // message.
                if (it.isEmpty()) {
                    Log.d("Units", "No units found for material: $materialId")
                    showEmptyState(true, "لا توجد وحدات متاحة")
                } else {
                    showEmptyState(false)
                    unitsAdapter.submitList(it)
                    Log.d("Units", "Loaded ${it.size} units for material: $materialId")
                }
            } ?: run {
                Log.d("Units", "Units data is null for material: $materialId")
                showEmptyState(true, "خطأ في تحميل البيانات")
            }
        }
    }

    /**
     * The message is ignored when hiding.
     */
    internal fun showEmptyState(show: Boolean, message: String = "") {
        if (show) {
            binding.emptyStateText.visibility = View.VISIBLE
            binding.emptyStateText.text = message
        } else {
            binding.emptyStateText.visibility = View.GONE
        }
    }

    /**
     * Refreshes the material from the server. Units and quizzes are fetched one after the other,
     * stored together and the stored quiz count is logged. The local list stays on screen
     * throughout, so a failure only hides the progress bar, updates the empty state and shows a
     * toast.
     */
    fun get_data_from_host() {
        lifecycleScope.launch {
            try {
                // Check if the fragment is still added to the activity
                if (!isAdded || view == null) return@launch

                // Show progress and loading message
                binding.quizProgressBar.visibility = View.VISIBLE
                showEmptyState(true, "جاري التحميل")

                // Fetch fresh data from host off main thread
                val currentMaterialId = materialId
                val unitsResponse = withContext(Dispatchers.IO) {
                    apiService_unit.getunit(currentMaterialId)
                }
                val quizResponse = withContext(Dispatchers.IO) { api_quiz.getunit(currentMaterialId) }
                withContext(Dispatchers.IO) {
                    insertUnitsAndQuizzes(this@MaterialAshtrakFragment, unitsResponse, currentMaterialId, quizResponse)
                }

                // Get questions count
                val questionsCount = withContext(Dispatchers.IO) {
                    materialRepository.getQuizbymaterial(currentMaterialId)
                }

                Log.d("API", "Data update completed successfully for material: $currentMaterialId, questions: $questionsCount")

                // Update UI after loading
                if (isAdded && view != null) {
                    withContext(Dispatchers.Main) {
                        binding.quizProgressBar.visibility = View.GONE
                        // The empty-state text depends on the adapter's item count at this moment,
                        // so it stays visible only if no units have been submitted.
                        showEmptyState(unitsAdapter.itemCount == 0, "لا توجد وحدات متاحة")
                    }
                }

            } catch (e: Exception) {
                Log.e("API", "Error fetching data for material: $materialId", e)

                // Show error and keep existing local data
                if (isAdded && view != null) {
                    withContext(Dispatchers.Main) {
                        binding.quizProgressBar.visibility = View.GONE
                        showEmptyState(unitsAdapter.itemCount == 0, "لا توجد وحدات متاحة")
                        Toast.makeText(requireContext(), "خطأ في تحميل البيانات", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Both endpoints take the material id as a query parameter and return lists decoded by the
     * Gson converter.
     */
    interface Api_get_unit {
        @GET("get_material_unit.php")
        suspend fun getunit(@Query("material_id") material_id: Int): List<Tunits>
    }

    interface Api_get_quiz {
        @GET("get_quiz.php")
        suspend fun getunit(@Query("material_id") material_id: Int): List<Tquiz>
    }
    /**
     * Builds the first spinner. Choosing its first entry reveals the unit spinner; any other entry
     * hides both lower spinners. A Spinner reports its initial selection once laid out, so the
     * unit spinner normally appears right away.
     */
    private fun create_spiner() {
        val type_spiner = binding.materialAshtrakSpinner1
        val type_spiner2 = binding.materialAshtrakSpinner2
        val type_spiner3 = binding.materialAshtrakSpinner3

        type_spiner2.visibility = View.GONE
        type_spiner3.visibility = View.GONE

        // Create initial items list
        val items = listOf("اسئلة وحدات", "اختيار عامة")

        // Create adapter for first spinner
        val adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        type_spiner.adapter = adapter
        type_spiner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (items[position] == "اسئلة وحدات") {
                    type_spiner2.visibility = View.VISIBLE
                    create_spinner2(type_spiner2, type_spiner3)
                } else {
                    type_spiner2.visibility = View.GONE
                    type_spiner3.visibility = View.GONE
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // Opens the embedded quiz for the current unitNum and page_num, with empty type and parent
        // values.
        binding.ahstrakBtnOpenQuiz.setOnClickListener {
            open_quiz_fragment(year1, materialId, material_name, unitNum, page_num,"","")
        }


    }

    /**
     * Selecting position p sets unitNum to p + 1, so position 0 is unit 1, and rebuilds the page
     * spinner for that unit.
     */
    internal fun create_spinner2(spinner: Spinner, spinner3: Spinner) {
        val items = mutableListOf("", "", "")
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            items
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                unitNum = position + 1
                create_spinner3(spinner3, unitNum)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Shows the page spinner with its initial entries, then replaces them with page labels loaded
     * for this material and unit.
     */
    internal fun create_spinner3(spinner: Spinner, unit_num: Int) {
        spinner.visibility = View.VISIBLE

        // 1. إنشاء البيانات الأولية وتهيئة المحول (Adapter)
        val items = mutableListOf("", "", "")
        // The adapter uses items as its backing list, so clear and addAll below edit that same
        // list.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter

        // 2. جلب البيانات في الخلفية وتحديث الـ Adapter فقط
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    materialRepository.get_quiz_page(materialId, unit_num)
                }

                // Each page value becomes a label made of a fixed prefix and the value; for
                // example, pages 3 and 7 give two labels ending in 3 and 7.
                val newItems = result.map { "الصفحة $it" }

                // العودة إلى الـ Main Thread لتحديث الـ Adapter
                activity?.runOnUiThread {
                    adapter.clear()
                    adapter.addAll(newItems)
                    adapter.notifyDataSetChanged()

                    println("karim get quiz: ${newItems.joinToString()}")
                }
            } catch (e: Exception) {
                // On failure the list holds a single error entry. It lacks the page prefix, so
                // selecting it leaves page_num unchanged.
                activity?.runOnUiThread {
                    adapter.clear()
                    adapter.add("خطأ في تحميل البيانات")
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // 3. وضع الـ OnItemSelectedListener مرة واحدة وخارج أي حلقة
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // قراءة العنصر من الـ Adapter الحالي مباشرة
                val selectedItem = parent.getItemAtPosition(position).toString()

                // Only labels with the page prefix update page_num. Stripping the prefix from the
                // label for page 7 leaves "7", which becomes 7.
                if (selectedItem.startsWith("الصفحة")) {
                    val pageNumberText = selectedItem.replace("الصفحة", "").trim()
                    // toIntOrNull يعيد null عند فشل التحويل فتستخدم القيمة 0
                    page_num = pageNumberText.toIntOrNull() ?: 0

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // يمكن ترك هذا فارغًا
            }
        }
    }


    /**
     * Removes any quiz already in the mini container synchronously with commitNow, then places a
     * new QuizFragment there. The transaction goes on the back stack, so back closes the quiz. The
     * user id is read from the activity, not from the user_id field, and any exception hides the
     * container.
     */
    fun open_quiz_fragment(
        year: Int, materialid: Int, material_name: String, unitId: Int, pageNum: Int,type1: String, parent: String
    ) {
        try {
            // Clean up existing fragment
            childFragmentManager.findFragmentById(R.id.ashtrak_mini_quiz_container)?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNow()
            }

            // Get userId safely
            val userId = (requireActivity() as MainActivity).user_id

            // Create fragment with arguments
            val quizFragment = QuizFragment().apply {
                arguments = Bundle().apply {
                    putInt("year1", year)
                    putInt("user_id", userId)
                    putInt("material_id", materialid)
                    putString("material_name", material_name)
                    putInt("unit_num", unitId)
                    putInt("page_num", pageNum)
                    putString("type1", type1)
                    putString("parent", parent)
                    putBoolean("mokarar1", mokarar1)
                    putBoolean("voice1", voice1)
                    putBoolean("viwer",true)
                    // importent1 comes from the last quiz-list button that was used.
                    putInt("importent", importent1)
                }
            }

            // Show fragment
            binding.ashtrakMiniQuizContainer.visibility = View.VISIBLE
            childFragmentManager.beginTransaction()
                .replace(R.id.ashtrak_mini_quiz_container, quizFragment)
                .addToBackStack("quiz_fragment")
                .commit()

        } catch (e: Exception) {
            Log.e("Navigation", "Error navigating to materials", e)
            binding.ashtrakMiniQuizContainer.visibility = View.GONE
        }
    }

    /**
     * Hides the container and removes the embedded quiz immediately; the close_quiz_frame event
     * calls this.
     */
    fun close_quiz_fragment() {
        try {
            binding.ashtrakMiniQuizContainer.visibility = View.GONE
            childFragmentManager.findFragmentById(R.id.ashtrak_mini_quiz_container)?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commitNow()
            }

            // Execute any pending transactions
            childFragmentManager.executePendingTransactions()

        } catch (e: Exception) {
            Log.e("Navigation", "Error closing quiz fragment", e)
        }
    }


    // دالة لعرض fragment mini_quiz داخل الواجهة الحالية
    fun showMiniQuizFragment(pagenum: Int) {
        // Unlike open_quiz_fragment, this uses mini_quiz_container, the user_id taken from
        // arguments, fixed type and parent values, and no back-stack entry.
        val quizFragment = QuizFragment().apply {
            arguments = Bundle().apply {
                putString("parent", "activity")
                putString("type1", "unit&page")
                putInt("year1", year1)
                putInt("user_id", user_id)
                putInt("material_id", materialId)
                putString("material_name", material_name)
                putInt("unit_num", unitNum)
                putInt("page_num", pagenum)
                putBoolean("viwer",true)
            }
        }

        childFragmentManager.beginTransaction()
            .replace(R.id.mini_quiz_container, quizFragment)
            .commit()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: open_quiz_page) {
        // The event's single number is passed as both the unit and the page.
        val num = event.num
        open_quiz_fragment(year1, materialId, material_name, num, num,event.type1,event.parent)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sets up the subscribe button from the stored material record. When all three parts are
     * inactive, it only explains that subscribing is stopped. When all three flags are already
     * true, it shows the subscribed label and sets no click action. Otherwise, a click opens the
     * subscription dialog.
     */
    private fun setupSubscribeButton() {
        lifecycleScope.launch {
            try {
                // Load data off main thread
                currentMaterial = withContext(Dispatchers.IO) {
                    loadMaterialPrice(this@MaterialAshtrakFragment)
                }

// Check if all services are disabled (0)
                if (currentMaterial.quiz_active == 0 && currentMaterial.voice_active == 0 && currentMaterial.mokarar_active == 0) {

                    println("karim btnsubscribe test ${currentMaterial.quiz_active}  ${currentMaterial.voice_active}  ${currentMaterial.mokarar_active}")
                    btnSubscribe.text="تفاصيل"
                    btnSubscribe.setOnClickListener {
                        showAlertDialog("إشتراك", "عذرا الأشتراك في المادة متوقف الأن...")
                    }
                    return@launch // إيقاف التنفيذ
                }

// Handle subscription logic based on active status
                if (mokarar1 && voice1 && quiz1) {
                    // Subscribed to all options
                    btnSubscribe.text = "مشترك"

                } else {
                    // Not subscribed to all options
                    btnSubscribe.setOnClickListener {
                        showSubscribeDialog()
                    }
                }

            } catch (e: Exception) {
                Log.e("Subscription", "Error loading data", e)
            }
        }
    }


    /**
     * Reloads the material record and discount settings off the main thread so the dialog shows
     * current prices, then builds the dialog on the main thread. Errors are only logged.
     */
    private fun showSubscribeDialog() {
        lifecycleScope.launch {
            try {
                // Load data off main thread
                currentMaterial = withContext(Dispatchers.IO) {
                    loadMaterialPriceForDialog(this@MaterialAshtrakFragment)
                }

                discountSettings = withContext(Dispatchers.IO) {
                    loadDiscountSettings()
                }

                // Create and show dialog
                showSubscriptionDialog()

            } catch (e: Exception) {
                Log.e("Subscription", "Error loading data", e)
            }
        }
    }


    /**
     * Builds the purchase dialog. Each part is shown as already owned, unavailable or priced, and
     * every checkbox toggle recomputes the total.
     */
    private fun showSubscriptionDialog() {
        val dialogView = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_subscription, null)

        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .setCancelable(false)
            .create()

        // FLAG_SECURE on the dialog window blocks screenshots and screen recording of the dialog.
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE)
        // Setup cancel button
        dialogView.findViewById<ImageButton>(R.id.material_ashtrak_btn_close).setOnClickListener {
            // Closing also allows screenshots again on the activity window.
            dialog.dismiss()
            enableScreenCapture()
        }

        // Setup subscribe button
        dialogView.findViewById<Button>(R.id.subscribe_btn).setOnClickListener {
            // The dialog is dismissed first; dialogView still holds the checkbox states that
            // confirmSubscription reads.
            dialog.dismiss()
            confirmSubscription(dialogView)

        }

// Setup checkboxes
        val radioMokarar = dialogView.findViewById<CheckBox>(R.id.Radio_mokarar)
        val radioQuizAll = dialogView.findViewById<CheckBox>(R.id.Radio_quiz_all)
        val radioQuiz = dialogView.findViewById<CheckBox>(R.id.Radio_quiz)
        val radioVoice = dialogView.findViewById<CheckBox>(R.id.Radio_voice)

        // Price displays
        val textTotalPrice = dialogView.findViewById<TextView>(R.id.textTotalPrice)
        val textDiscount = dialogView.findViewById<TextView>(R.id.textDiscount)
        val textUnitPrice = dialogView.findViewById<TextView>(R.id.textUnitPrice)
        val textQuizAllPrice = dialogView.findViewById<TextView>(R.id.textQuizAllPrice)
        val textVoicePrice = dialogView.findViewById<TextView>(R.id.textVoicePrice)

        // Initialize UI elements
        dialogView.findViewById<TextView>(R.id.ashtrak_material_name).text = material_name
        // Shows the balance taken from the host activity.
        dialogView.findViewById<TextView>(R.id.subscrbe_rseed_text).text = "${getUserBalance()} ل.س"

        // Setup price displays
        textUnitPrice.text = if (mokarar1) "مشترك مسبقاً" else formatPrice(currentMaterial.unit_price)
        textQuizAllPrice.text = if (quiz1) "مشترك مسبقاً" else formatPrice(currentMaterial.quizall_price)
        textVoicePrice.text = if (voice1) "مشترك مسبقاً" else formatPrice(currentMaterial.voice_price)

        // Visibility of checkboxes
        radioMokarar.visibility = if (mokarar1) View.INVISIBLE else View.VISIBLE
        radioQuizAll.visibility = if (quiz1) View.INVISIBLE else View.VISIBLE
        radioVoice.visibility = if (voice1) View.INVISIBLE else View.VISIBLE

        // Disable and setup help for mokarar if inactive
        if (currentMaterial.mokarar_active == 0) {
            textUnitPrice.text = "غير متوفر"
            radioMokarar.visibility = View.GONE
            dialogView.findViewById<ImageButton>(R.id.help_mokarar).visibility = View.VISIBLE
        }
        if (currentMaterial.quiz_active == 0) {
            textQuizAllPrice.text = "غير متوفر"
            radioQuizAll.visibility = View.GONE
            dialogView.findViewById<ImageButton>(R.id.help_quiz_all).visibility = View.VISIBLE
        }
        if (currentMaterial.voice_active == 0) {
            textVoicePrice.text = "غير متوفر"
            radioVoice.visibility = View.GONE
            dialogView.findViewById<ImageButton>(R.id.help_voice).visibility = View.VISIBLE
        }


        // Setup click listeners for help buttons
        dialogView.findViewById<ImageButton>(R.id.help_mokarar).setOnClickListener {
            Toast.makeText(requireContext(), "عذراً الاشتراك غير متوفر", Toast.LENGTH_SHORT).show()
        }
        dialogView.findViewById<ImageButton>(R.id.help_quiz_all).setOnClickListener {
            Toast.makeText(requireContext(), "عذراً الاشتراك غير متوفر", Toast.LENGTH_SHORT).show()
        }
        dialogView.findViewById<ImageButton>(R.id.help_voice).setOnClickListener {
            Toast.makeText(requireContext(), "عذراً الاشتراك غير متوفر", Toast.LENGTH_SHORT).show()
        }


// Set up checkbox listeners for price calculation
        listOf(radioMokarar, radioQuizAll, radioQuiz, radioVoice).forEach { checkbox ->
            checkbox.setOnCheckedChangeListener { _, _ ->
                selectedOptionsCount = listOf(radioMokarar, radioQuizAll, radioQuiz, radioVoice)
                    .count { it.isChecked }
                // selectedOptionsCount is taken from all four boxes before the total is
                // recomputed.
                calculateTotalPrice(listOf(radioMokarar, radioQuizAll, radioQuiz, radioVoice), textTotalPrice, textDiscount)
            }
        }

        // Shown only after every listener is attached.
        dialog.show()
    }

    // Helper function to format price
    fun formatPrice(price: Any?, defaultText: String = "0 ل.س"): String {
        return try {
            val numericPrice = price.toString().toDouble()
            "${formatNumber(numericPrice)} ل.س"
        } catch (e: NumberFormatException) {
            price?.toString() ?: defaultText
        }
    }

    // Helper function to format numbers
    fun formatNumber(number: Number): String {
        // The English locale fixes the digits and comma grouping whatever the device language;
        // fractional values keep up to three decimals.
        val formatter = NumberFormat.getInstance(Locale("en"))
        return formatter.format(number)
    }

    private fun getUserBalance(): Double {
        return (requireActivity() as MainActivity).main_rseed.toDouble()
    }


    /**
     * Sums the prices of checked boxes whose part is not owned and is active. The list order must
     * be mokarar, quiz-all, quiz, voice, as built in the dialog. Both quiz boxes depend on quiz1
     * and quiz_active, and a missing or non-numeric price counts as 0.
     */
    private fun calculateTotalPrice(
        checkBoxes: List<CheckBox>,
        textTotalPrice: TextView,
        textDiscount: TextView
    ) {
        var basePrice = 0.0

        if (checkBoxes[0].isChecked && !mokarar1 && currentMaterial.mokarar_active == 1) {
            val unitPrice = currentMaterial.unit_price?.toDoubleOrNull() ?: 0.0
            basePrice += unitPrice
        }
        if (checkBoxes[1].isChecked && !quiz1 && currentMaterial.quiz_active == 1) {
            val quizAllPrice = currentMaterial.quizall_price?.toDoubleOrNull() ?: 0.0
            basePrice += quizAllPrice
        }
        if (checkBoxes[2].isChecked && !quiz1 && currentMaterial.quiz_active == 1) {
            val quizPrice = currentMaterial.quiz_price?.toDoubleOrNull() ?: 0.0
            basePrice += quizPrice
        }
        if (checkBoxes[3].isChecked && !voice1 && currentMaterial.voice_active == 1) {
            val voicePrice = currentMaterial.voice_price?.toDoubleOrNull() ?: 0.0
            basePrice += voicePrice
        }


        // Picks the discount tier by the number of checked boxes. One box or none gets 0, and a
        // missing or non-numeric setting also gives 0.
        val discountPercentage = when (selectedOptionsCount) {
            2 -> discountSettings.ashtrak2?.toDoubleOrNull() ?: 0.0
            3 -> discountSettings.ashtrak3?.toDoubleOrNull() ?: 0.0
            4 -> discountSettings.ashtrak4?.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }

        // Example: prices 10000 and 5000 with two boxes and a tier of 10 give (1 - 0.1) * 15000 =
        // 13500.
        val finalPrice = (1 - discountPercentage / 100) * basePrice


        // toInt() drops the fractional part; for example, 13499.9 shows as 13499.
        textTotalPrice.text = "المجموع: ${finalPrice.toInt()} ل.س"
        if (discountPercentage > 0) {
            textDiscount.text = "خصم ${discountPercentage.toInt()}%"
        } else {
            textDiscount.text = ""
        }
    }

    /**
     * Marks the activity window secure before handling the chosen options. Screenshots are allowed
     * again on each exit path: when no option was chosen, or after updateSubscriptionStatus
     * finishes.
     */
    private fun confirmSubscription(dialogView: View) {
        // Close dialog
        (dialogView.parent as? ViewGroup)?.context?.let { context ->
            (context as? AlertDialog)?.dismiss()
        }

        // Disable screen capture
        activity?.runOnUiThread {
            disableScreenCapture()
            // Process selected options
            processSelectedOptions(dialogView)
        }
    }


    /**
     * Collects a type label and price text for each checked part that is not yet owned; a missing
     * price becomes "0". updateSubscriptionStatus matches on these labels.
     */
    private fun processSelectedOptions(dialogView: View) {
        val selectedOptions = mutableListOf<Pair<String, String>>()
        val radioMokarar = dialogView.findViewById<CheckBox>(R.id.Radio_mokarar)
        val radioQuizAll = dialogView.findViewById<CheckBox>(R.id.Radio_quiz_all)
        val radioQuiz = dialogView.findViewById<CheckBox>(R.id.Radio_quiz)
        val radioVoice = dialogView.findViewById<CheckBox>(R.id.Radio_voice)

        // Check mokarar option
        if (radioMokarar.isChecked && !mokarar1) {
            selectedOptions.add("مقرر" to (currentMaterial.unit_price ?: "0"))
        }

        // Check quiz all option
        if (radioQuizAll.isChecked && !quiz1) {
            selectedOptions.add("اسئلة" to (currentMaterial.quizall_price ?: "0"))
        }

        // Check quiz option
        if (radioQuiz.isChecked && !quiz1) {
            selectedOptions.add("اختبارات" to (currentMaterial.quiz_price ?: "0"))
        }

        // Check voice option
        if (radioVoice.isChecked && !voice1) {
            selectedOptions.add("صوت" to (currentMaterial.voice_price ?: "0"))
        }

        // Process selected options if any
        if (selectedOptions.isNotEmpty()) {
            processSubscription(selectedOptions)
        } else {
            Toast.makeText(requireContext(), "لم تختر أي خيارات", Toast.LENGTH_SHORT).show()
            enableScreenCapture()
        }
    }

    /**
     * Runs the two-argument processSubscription overload in the fragment's lifecycleScope, passing
     * this fragment.
     */
    private fun processSubscription(selectedOptions: List<Pair<String, String>>) {
        lifecycleScope.launch {
            processSubscription(selectedOptions, this@MaterialAshtrakFragment)
        }
    }

    /**
     * Sends the purchase to the server, then sets the flag that matches the label. The course
     * label sets mokarar1, the voice label sets voice1, and any other label, including both quiz
     * labels, sets quiz1. On failure no flag changes, and screen capture is allowed again either
     * way.
     */
    internal fun updateSubscriptionStatus(price: String, type1: String) {
        lifecycleScope.launch {
            try {
                // Send subscription update to server
                withContext(Dispatchers.IO) {
                    apiSubscribe.ApiSubscribe_new(user_id, materialId, type1, price)
                }
                when (type1) {
                    "مقرر" -> mokarar1 = true
                    "صوت" -> voice1 = true
                    else -> quiz1 = true
                }
                updateUIAfterSubscription()
            } catch (e: Exception) {
                Log.e("Subscription", "Error updating subscription", e)
            }
            enableScreenCapture()
        }
    }


    /**
     * When any flag is true, the button turns green with the subscribed text and gets a no-op
     * listener, so the dialog can no longer be reopened. navigateToUnits then rebuilds the grid
     * with the new flags.
     */
    internal fun updateUIAfterSubscription() {
        lifecycleScope.launch {
            val isSubscribed = mokarar1 || voice1 || quiz1
            if (isSubscribed) {
                btnSubscribe.text = "مشترك"
                btnSubscribe.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.green
                    )
                )
                btnSubscribe.setOnClickListener { }
            }
            navigateToUnits()
        }
    }


    /**
     * Runs in a standalone IO scope, so it is not cancelled with the fragment. It calls the
     * package-level function of the same name.
     */
    private fun updateViewCount(unitId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            com.zalteria.alraskon.ui.material_ashtrak.updateViewCount(unitId)

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onupdate_unit_view_count(event: update_unit_count_view) {
        updateViewCount(event.unit_id)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseQuizEvent(event: close_quiz_frame) {
        close_quiz_fragment()
    }


    /**
     * Both screen-capture helpers change the activity window through runOnUiThread and only log
     * failures; nothing happens when activity is null.
     */
    internal fun enableScreenCapture() {
        activity?.runOnUiThread {
            try {
                // Clear FLAG_SECURE to allow screenshots
                activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

                Log.d("ScreenCapture", "FLAG_SECURE cleared")

            } catch (e: Exception) {
                Log.e("ScreenCapture", "Error in enableScreenCapture", e)
            }
        }
    }

    private fun disableScreenCapture() {
        activity?.runOnUiThread {
            try {
                // Apply FLAG_SECURE to prevent screenshots
                activity?.window?.setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )

                // Verify if the flag is applied
                val flags = activity?.window?.attributes?.flags
                // Masks the window flags to check FLAG_SECURE; the result is only logged.
                val isSecure = flags?.and(WindowManager.LayoutParams.FLAG_SECURE) != 0
                if (isSecure) {
                    Log.d("ScreenCapture", "FLAG_SECURE applied successfully")
                } else {
                    Log.e("ScreenCapture", "Failed to apply FLAG_SECURE")
                }

            } catch (e: Exception) {
                Log.e("ScreenCapture", "Error in disableScreenCapture", e)
            }
        }
    }


}
