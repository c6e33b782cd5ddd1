/*
 * Lets the signed-in user edit profile fields or submit verification data, and picks one of two
 * layouts from a "screen_type" argument. onViewCreated reads the user id from MainActivity, fills
 * the spinners from fixed lists and wires the gender, date, image and save listeners. It then
 * loads the stored user row from the local database after a short delay and maps its fields onto
 * the views. Saving checks user_type, validates the active layout, sends the edited values through
 * apiService and, only on a successful response, writes the copied user back to the local database
 * and refreshes the drawer header. Image picks go through the gallery launcher to a multipart
 * upload whose success sets sended_image, which verification validation requires.
 */
package com.zalteria.alraskon.ui.user_data

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.databinding.FragmentUserDataBinding
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class user_data:Fragment(){

    /**
     * Backing field for binding: set in onCreateView and cleared in onDestroyView, so the fragment
     * holds no views after they are destroyed.
     */
    private  var _binding: FragmentUserDataBinding? = null
    /**
     * Last row read from the database. updateUserData copies it for each edit. It stays null if
     * loading failed or found no row, and then every save stops with a toast.
     */
    private var currentUser: Tuser? = null
    /**
     * Set to "card" or "user" by the upload buttons just before the gallery opens. Reading it
     * before either button has been pressed throws, because it is lateinit.
     */
    private lateinit var img_type: String
    /**
     * Becomes true after any successful upload of either type. Verification validation fails while
     * it is false. It is not kept in a saved state bundle, so a new fragment instance starts at
     * false again.
     */
    private var sended_image:Boolean = false
    /**
     * Copied from MainActivity in onViewCreated. It serves as the database key, as the user id
     * sent to the server and as the prefix of uploaded file names.
     */
    private var userId = 0
    /**
     * Filled from the loaded row. setupSaveButton refuses to save for two specific values. It
     * starts empty, so saving is not blocked by type until loading has finished.
     */
    private var user_type:String = ""

    /**
     * Normally "profile" or "verification"; it selects the layout, the toolbar title and which
     * checks validateInputs runs. It becomes "profile" when the argument bundle lacks the key, and
     * stays empty when there is no bundle at all.
     */
    private var screen_type = ""

    /**
     * Built in onViewCreated and used only for image uploads; profile updates go through the
     * companion's apiService instead.
     */
    private lateinit var uploadApiService: UploadApiService

    // Activity Result Launcher for gallery upload
    private val galleryUploadLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A cancelled pick, or a result without an image Uri, uploads nothing.
            result.data?.data?.let { imageUri ->
                uploadImageWithRetrofit(imageUri)
            }
        }
    }
    /**
     * Index 0 of each list is a placeholder. validateInputs treats position 0 as "nothing chosen",
     * and loadUserData falls back to 0 when a stored value is not in the list. Stored values are
     * matched by exact string, so renaming an entry stops older rows from being selected.
     */
    private val syrianCities = listOf(
        "اختر المحافظة", "دمشق", "حلب", "حمص", "حماة", "اللاذقية", "طرطوس", "القامشلي", "دير الزور", "الحسكة",
        "الرقة", "السويداء", "درعا", "إدلب", "القنيطرة", "خارج سورية"
    )

    /**
     * Entries 1 to 5 map to the stored year numbers 1 to 5. loadUserData turns the numbers into
     * these strings and updateUserData turns them back, comparing exact text both ways, so order
     * and spelling must stay in step with both methods.
     */
    private val years = listOf(
        "اختر السنة", "السنة الأولى", "السنة الثانية", "السنة الثالثة", "السنة الرابعة","متخرج"
    )

    /**
     * The selected entry's text is stored as-is in the user row and sent to the server, so
     * changing an entry's spelling changes the stored value.
     */
    private val universities = listOf(
        "اختر الجامعة",
        "الجامعة الافتراضية السورية",
        "جامعة دمشق",
        "جامعة حلب",
        "جامعة تشرين",
        "جامعة البعث",
        "جامعة الفرات",
        "جامعة حماة",
        "جامعة طرطوس",

        "جامعة الشام الخاصة",
        "الجامعة العربية الدولية",
        "جامعة القلمون الخاصة",
        "جامعة الرشيد الدولية",
        "جامعة الوادي الدولية",
        "جامعة أنطاكية السورية",
        "جامعة قاسيون الخاصة",
        "الجامعة الوطنية الخاصة",
        "جامعة اليرموك الخاصة"
    )

    // Gender-based titles
    private val maleTitles = listOf(
        "اختر القب", "الطالب", "السيد", "الأستاذ"
    )

    /**
     * setupGenderListener compares index 1 of each title list to tell which list the title spinner
     * currently holds, so the two lists must differ at index 1.
     */
    private val femaleTitles = listOf(
        "اختر القب", "الطالبة", "السيدة", "الأستاذة"
    )

    /**
     * Throws if used before onCreateView or after onDestroyView, since it unwraps _binding with
     * !!.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        _binding = FragmentUserDataBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // User id is the main param for loading and saving the user's data
        val mainActivity = requireActivity() as MainActivity
        // The cast throws if this fragment is hosted by any activity other than MainActivity.
        userId = mainActivity.user_id

        // Get screen type from arguments
        arguments?.let {
            // The default applies only when a bundle exists but has no "screen_type" key.
            screen_type = it.getString("screen_type", "profile")
        }

        // Setup UI components
        setupSpinners()
        // The listener reads the title spinner's adapter, which setupSpinners has just installed.
        setupGenderListener()

        setupToolbar()

        show_screen()

        edit_date_setup()

        upload_image_btn_setup()

        setupSaveButton()

        // Load user data after a small delay
        view.postDelayed({
            // Runs 100 ms later on the view's handler. The coroutine it starts uses binding, so it
            // relies on the view still existing at that time.
            loadUserData()
        }, 100)

        // Uploads need this client. The buttons cannot be pressed before onViewCreated returns, so
        // it is assigned by the time the first pick can finish.
        val customRetrofit = Retrofit.Builder()
                        .baseUrl("https://backend.example/app/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(OkHttpClient())
                        .build()

                    uploadApiService = customRetrofit.create(UploadApiService::class.java)
    }

    private fun edit_date_setup(){

        // Clicking the field opens a date picker preset to today's date; the chosen date replaces
        // the field's text.
        val  editDate : EditText = binding.editDate1
        editDate.setOnClickListener {

            // Get current date
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based (January is 0), which is also what DatePickerDialog
            // expects, so the value passes through unchanged.
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // Create DatePickerDialog
            val datePicker = DatePickerDialog(
                requireContext(),
                { _, selectedYear, selectedMonth, selectedDay ->
                    // Format the date as YYYY-MM-DD
                    val selectedCalendar = Calendar.getInstance()
                    // The picker returns a zero-based month and Calendar.set takes one too. A pick
                    // with month index 2 and day 5 therefore formats as yyyy-03-05.
                    selectedCalendar.set(selectedYear, selectedMonth, selectedDay)

                    // Locale.ENGLISH keeps the output in ASCII digits. isValidDateFormat's \d only
                    // matches those, so digits from another locale would fail validation.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    val formattedDate = sdf.format(selectedCalendar.time)

                    editDate.setText(formattedDate)
                },
                year,
                month,
                day
            )

            // Show the dialog
            datePicker.show()
        }

    }

    private fun setupToolbar() {
        // Any screen_type other than "profile", including an empty one, gets the verification
        // title.
        if (screen_type == "profile") {

            binding.toolbar.title = "الملف الشخصي"
        } else {
            binding.toolbar.title = "توثيق الحساب"

        }

        binding.toolbar.setNavigationOnClickListener {
            // Use NavController to navigate up
            findNavController().navigateUp()
        }
    }

    /**
     * Only the two known values change visibility. Any other value leaves both scroll views as the
     * layout declares them.
     */
    private fun show_screen(){
        // Show the correct layout based on screen_type
        if (screen_type == "profile") {
            // User wants to update profile data
            binding.scrollProfile.visibility = View.VISIBLE
            binding.scrollTothek.visibility = View.GONE

        } else if (screen_type == "verification") {
            // User wants to verify account with card (توثيق)
            binding.scrollProfile.visibility = View.GONE
            binding.scrollTothek.visibility = View.VISIBLE

        }

    }


    private fun setupGenderListener() {
        // A Spinner calls onItemSelected after its first layout and again after each setSelection.
        // This handler therefore also runs for the selection that loadUserData sets in code.
        binding.spinnerGender.setOnItemSelectedListener(object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                // Keep the current title when the title list already matches the selected gender.
                val currentTitles = binding.spinnerlakeb.adapter
                // Adapter item 1 is the first real title. The placeholder-only list has a count of
                // 1, so firstTitle is null and any real gender rebuilds the list.
                val firstTitle = if (currentTitles != null && currentTitles.count > 1) currentTitles.getItem(1) else null
                val selectedGender = parent?.getItemAtPosition(position)?.toString()
                // Skips the rebuild when the list already fits. Replacing the adapter resets the
                // title spinner to position 0, which would discard the title loadUserData selected
                // before this callback arrived. For example, with the male gender loaded,
                // firstTitle equals maleTitles[1] and the method returns.
                if ((selectedGender == "ذكر" && firstTitle == maleTitles[1]) ||
                    (selectedGender == "أنثى" && firstTitle == femaleTitles[1])) return
                updateTitlesBasedOnGender()
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {

                // No action needed
            }
        })
    }

    private fun updateTitlesBasedOnGender() {
        // Reads the spinner's current selection rather than a callback argument. setSelection
        // updates this value at once, so loadUserData can call this method directly after setting
        // the gender.
        val selectedGender = binding.spinnerGender.selectedItem.toString()
        // The placeholder gender yields a one-entry list, so the title stays at position 0 and
        // profile validation fails until a real gender is chosen.
        val titles = when (selectedGender) {
            "ذكر" -> maleTitles
            "أنثى" -> femaleTitles
            else -> listOf("اختر اللقب")
        }

        val titleAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, titles)
        titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Installing a new adapter resets the title selection to the first entry.
        binding.spinnerlakeb.adapter = titleAdapter
    }

    private fun setupSpinners() {
        // Year spinner
        val yearAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, years)
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerYear.adapter = yearAdapter

        // University spinner
        val univerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, universities)
        univerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerUniver.adapter = univerAdapter

        // Gender spinner
        val genders = listOf("اختر الجنس", "أنثى", "ذكر")
        val genderAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, genders)
        genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerGender.adapter = genderAdapter

        // Initial title spinner (placeholder only until gender is selected)
        val initialTitles = listOf("اختر اللقب")
        val lakabAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, initialTitles)
        lakabAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerlakeb.adapter = lakabAdapter

        // Cities spinner
        val cityAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, syrianCities)
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCity.adapter = cityAdapter
    }

    private fun loadUserData() {
        lifecycleScope.launch {
            try {
                val database = AppDatabase.getInstance(requireContext())
                val userDao = database.tuserDao()
                // A null result means no stored row for userId and is handled just below.
                val user = userDao.getUserById1(userId)
                System.out.println("applog " + user.toString())

                // Returning here leaves currentUser null, so updateUserData later stops with a
                // toast instead of saving.
                if (user == null) {
                    Toast.makeText(requireContext(), "الرجاء تعبئة البيانات بشكل صحيح", Toast.LENGTH_LONG).show()
                    System.out.println("applog error: User not found with ID: $userId")
                    return@launch
                }
                currentUser = user
                System.out.println("applog user data is " + currentUser)
                // Populate UI with user data
                binding.etFirstName.setText(user.f_name ?: "")
                binding.etLastName.setText(user.last_name ?: "")
                binding.etAddress.setText(user.address ?: "")
                binding.editUniNumber.setText(user.uni_number ?: "")
                binding.editDate1.setText(user.date1 ?: "")

                // Set year spinner
                user.year1?.let { year_from_user ->
                    val yearText = when (year_from_user.toIntOrNull()) {
                        1 -> "السنة الأولى"
                        2 -> "السنة الثانية"
                        3 -> "السنة الثالثة"
                        4 -> "السنة الرابعة"
                        5 -> "متخرج"
                        else -> "اختر السنة"
                    }
                    val yearIndex = years.indexOf(yearText)
                    binding.spinnerYear.setSelection(if (yearIndex >= 0) yearIndex else 0)
                }

                // Set gender and update titles
                user.gender?.let { gender ->
                    val genderIndex = when (gender) {
                        "ذكر" -> 2
                        "أنثى" -> 1
                        else -> 0
                    }
                    binding.spinnerGender.setSelection(genderIndex)
                    // Rebuilds the title list at once so the stored title can be selected in it.
                    // When the gender callback fires later, it finds a matching list and leaves
                    // the selection alone.
                    updateTitlesBasedOnGender()

                    // Set title after gender is set
                    user.title?.let { title ->
                        val titles = if (gender == "ذكر") maleTitles else femaleTitles
                        val titleIndex = titles.indexOf(title)
                        binding.spinnerlakeb.setSelection(if (titleIndex >= 0) titleIndex else 0)
                    }
                }

                // Set university
                user.university?.let { university ->
                    val universityIndex = universities.indexOf(university)
                    binding.spinnerUniver.setSelection(if (universityIndex >= 0) universityIndex else 0)
                }

                // Set city
                user.city?.let { city ->
                    val cityIndex = syrianCities.indexOf(city)
                    binding.spinnerCity.setSelection(if (cityIndex >= 0) cityIndex else 0)
                }

                // Save user_type to use it in save function
                user_type = user.user_type ?: ""

            } catch (e: Exception) {
                // Any exception during lookup or view filling lands here. Fields already filled
                // keep their values, and currentUser stays as it was.
                System.out.println("applog error user_data fragment: ${e.message}")
                Toast.makeText(requireContext(), "خطأ في تحميل البيانات", Toast.LENGTH_LONG).show()
                e.printStackTrace()
            }
        }
    }

    private fun setupSaveButton() {
        // Two user_type values block editing before any validation runs. Every other value,
        // including the empty default, goes on to validateInputs.
        binding.btnSave.setOnClickListener {
            // Check user_type first
            if (user_type == "موثوق") {
                Toast.makeText(requireContext(), "حسابك موثق، لا يمكنك التعديل", Toast.LENGTH_SHORT).show()
            }else if (user_type == "vip") {
                    Toast.makeText(requireContext(), "حسابك موثق، لا يمكنك التعديل", Toast.LENGTH_SHORT).show()
                }
            else if (validateInputs()) {
                updateUserData()
                }
            }
        }



    /**
     * Runs only the checks for the current screen_type, in order; the first failure shows a toast
     * and returns false. The profile checks never look at the date or image, and the verification
     * checks never look at names or spinners, although updateUserData sends every field either
     * way.
     */
    private fun validateInputs(): Boolean {
        val firstName = binding.etFirstName.text.toString()
        val lastName = binding.etLastName.text.toString()
        val address = binding.etAddress.text.toString()
        val date1 = binding.editDate1.text.toString()
        val card_num = binding.editUniNumber.text.toString()

        if (screen_type == "profile") {




            if (firstName.isEmpty()) {
                Toast.makeText(requireContext(), "الرجاء إدخال الاسم الأول", Toast.LENGTH_SHORT).show()
                return false
            }
            // Rejects any character outside Arabic script, whitespace, digits and punctuation; see
            // isArabicText.
            if (!isArabicText(firstName)) {
                Toast.makeText(requireContext(), "الرجاء إدخال الاسم الأول باللغة العربية فقط", Toast.LENGTH_SHORT).show()
                return false
            }
            if (lastName.isEmpty()) {
                Toast.makeText(requireContext(), "الرجاء إدخال الاسم الأخير", Toast.LENGTH_SHORT).show()
                return false
            }
            if (!isArabicText(lastName)) {
                Toast.makeText(requireContext(), "الرجاء إدخال الاسم الأخير باللغة العربية فقط", Toast.LENGTH_SHORT).show()
                return false
            }

            // Address is optional, but if provided must be Arabic text only
            if (address.isNotEmpty()) {
                if (!isArabicText(address)) {
                    Toast.makeText(requireContext(), "الرجاء إدخال العنوان باللغة العربية فقط", Toast.LENGTH_SHORT).show()
                    return false
                }
            }

            // Check year spinner selection
            if (binding.spinnerYear.selectedItemPosition == 0) {
                Toast.makeText(requireContext(), "الرجاء اختيار السنة الدراسية", Toast.LENGTH_SHORT).show()
                return false
            }

            // Check university selection
            if (binding.spinnerUniver.selectedItemPosition == 0) {
                Toast.makeText(requireContext(), "الرجاء اختيار الجامعة", Toast.LENGTH_SHORT).show()
                return false
            }

            // Check gender selection
            if (binding.spinnerGender.selectedItemPosition == 0) {
                Toast.makeText(requireContext(), "الرجاء اختيار الجنس", Toast.LENGTH_SHORT).show()
                return false
            }

            // Check title selection
            if (binding.spinnerlakeb.selectedItemPosition == 0) {
                Toast.makeText(requireContext(), "الرجاء اختيار اللقب", Toast.LENGTH_SHORT).show()
                return false
            }

            // Check city selection
            if (binding.spinnerCity.selectedItemPosition == 0) {
                Toast.makeText(requireContext(), "الرجاء اختيار المحافظة", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        if (screen_type == "verification") {
            // Date validation
            if (date1.isEmpty()) {
                Toast.makeText(requireContext(), "الرجاء تحديد العمر", Toast.LENGTH_SHORT).show()
                return false
            }
            if (!isValidDateFormat(date1)) {
                Toast.makeText(requireContext(), "الرجاء إدخال التاريخ بالتنسيق الصحيح (YYYY-MM-DD)", Toast.LENGTH_SHORT).show()
                return false
            }
            // Only an upload success callback sets this flag, so a pick that failed or is still
            // uploading blocks verification.
            if (!sended_image){
                Toast.makeText(requireContext(), "الرجاء تحديد صورة للتوثيق", Toast.LENGTH_SHORT).show()
                return false
            }

        }
        return true
    }

    private fun isValidDateFormat(date: String): Boolean {
        // The shape must be exactly four, two and two ASCII digits. A single-digit month, as in
        // yyyy-3-05, fails here.
        val regex = "^\\d{4}-\\d{2}-\\d{2}$".toRegex()
        if (!date.matches(regex)) return false

        try {
            val parts = date.split("-")
            val year = parts[0].toInt()
            val month = parts[1].toInt()
            val day = parts[2].toInt()

            // Only ranges are checked: year 1900 to 2100, month 1 to 12 and day 1 to 31.
            return year in 1900..2100 && month in 1..12 && day in 1..31
        } catch (e: Exception) {
            return false
        }
    }


    private fun updateUserData() {


        // A failed or empty load leaves no row to copy, so nothing is sent.
        val user = currentUser ?: run {
            Toast.makeText(requireContext(), "الرجاء تعبئة بيانات صحيحة", Toast.LENGTH_SHORT).show()
            return
        }

        // Use coroutine to handle network and database operations
        lifecycleScope.launch {
            try {
                // Get year value
                val selectedYear = binding.spinnerYear.selectedItem.toString()
                // The else branch gives 1, which is also what a placeholder year becomes when the
                // profile checks were not run.
                val yearValue = when (selectedYear) {
                    "السنة الأولى" -> 1
                    "السنة الثانية" -> 2
                    "السنة الثالثة" -> 3
                    "السنة الرابعة" -> 4
                    "متخرج" -> 5
                    else -> 1
                }
                // Create updated user object
                val updatedUser = user.copy(
                    f_name = binding.etFirstName.text.toString(),
                    last_name = binding.etLastName.text.toString(),

                    year1 = yearValue.toString(),
                    gender = binding.spinnerGender.selectedItem.toString(),
                    title = binding.spinnerlakeb.selectedItem.toString(),
                    university = binding.spinnerUniver.selectedItem.toString(),
                    address = binding.etAddress.text.toString(),
                    city = binding.spinnerCity.selectedItem.toString(),
                    date1 = binding.editDate1.text.toString(),
                    uni_number = binding.editUniNumber.text.toString()
                )

// Send updated user data to backend
                val response = apiService.updateUserProfile(
                    UpdateUserRequest(
                        userId = userId,
                        fName = updatedUser.f_name ?: "",
                        lName = updatedUser.last_name ?: "",
                        year = yearValue.toString(),
                        gender = updatedUser.gender ?: "",
                        title = updatedUser.title ?: "",
                        university = updatedUser.university ?: "",
                        address = updatedUser.address ?: "",
                        city = updatedUser.city ?: "",
                        date1 = updatedUser.date1 ?: "",
                        uni_number = updatedUser.uni_number ?: ""

                    )
                )

                // The local row and currentUser change only after the server accepts the update. A
                // failure leaves both as they were, and a later save copies from the newest
                // accepted values.
                if (response.isSuccessful) {

                    // Successfully updated, now update the local database
                    val database = AppDatabase.getInstance(requireContext())
                    val userDao = database.tuserDao()
                    userDao.updateUser(updatedUser)
                    currentUser = updatedUser

                    // Update navigation drawer header if it exists
                    val bottomNavigationView = activity?.findViewById<NavigationView>(R.id.nav_view)
                    val headerView = bottomNavigationView?.getHeaderView(0)


                    headerView?.findViewById<TextView>(R.id.nav_head_name_txt)?.text = updatedUser.f_name

                    // Phone is not editable here, so it shows the value carried over from the
                    // loaded row.
                    headerView?.findViewById<TextView>(R.id.nav_head_phone_txt)?.text = updatedUser.phone

                    val  imageView : ImageView? = headerView?.findViewById<ImageView>(R.id.nav_head_imageView)


                    // Safe null check to avoid NPE
                    if (updatedUser.gender == "أنثى") {
                        imageView?.setImageResource(R.drawable.ico_fmale)
                    } else {
                        imageView?.setImageResource(R.drawable.ico_face)
                    }
                    // Leaves the screen only after a successful save; on failure the user stays to
                    // retry.
                    findNavController().navigateUp()



                } else {
                    // API call failed
                    val errorMessage = response.errorBody()?.string()
                    System.out.println("applog update user data error $errorMessage")
                    Toast.makeText(requireContext(), "فشل التحديث: $errorMessage", Toast.LENGTH_LONG).show()
                }

            } catch (e: Exception) {

                // Network failures and any other exception in building, sending or storing end
                // here; the screen stays open.
                System.out.println("applog send data error ${e.message}")
                Toast.makeText(requireContext(), "خطأ في الشبكة: ${e.message}", Toast.LENGTH_LONG).show()


            }
        }
    }

    private fun isArabicText(text: String): Boolean {
        // Accepts one or more Arabic-script letters, whitespace, ASCII digits or punctuation
        // marks. A Latin letter anywhere fails the match, while a string of only digits such as
        // "12" passes.
        val arabicPattern = "^[\\p{IsArabic}\\s\\d\\p{P}]+$".toRegex()
        return arabicPattern.matches(text)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding throws from here until the next onCreateView.
        _binding = null
    }
    private fun upload_image_btn_setup(){
        // Each button records which image it is for before opening the gallery, and the upload
        // reads that value.
        val btn_card : Button = binding.userDataBtnUploadCard
        val btn_img : Button = binding.userDataBtnUserImg
        btn_card.setOnClickListener{
            img_type = "card"
            openGalleryForUpload()

        }
        btn_img.setOnClickListener{
            img_type = "user"
            openGalleryForUpload()
        }
    }
    private fun openGalleryForUpload() {
        // Picks from the shared image collection; the result returns through
        // galleryUploadLauncher.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryUploadLauncher.launch(intent)
    }

    /**
     * Copies the picked image to a cache file, wraps it with userId and img_type into a multipart
     * request and sends it asynchronously. Only the success callback sets sended_image.
     */
    private fun uploadImageWithRetrofit(imageUri: Uri) {
        try {
            // Get input stream from URI
            val inputStream = requireContext().contentResolver.openInputStream(imageUri)
            if (inputStream == null) {
                Toast.makeText(requireContext(), "لا يمكن قراءة الصورة", Toast.LENGTH_SHORT).show()
                return
            }

            // Create file name with userId prefix
            val fileName = "${userId}_${img_type}.jpg"

            // Create a temporary file
            val tempFile = File.createTempFile("temp_${userId}_${img_type}", ".jpg", requireContext().cacheDir)
            // use closes both streams even when the copy throws.
            inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }

            // Create RequestBody
            val requestFile = tempFile.asRequestBody("image/jpeg".toMediaTypeOrNull())

            // Create MultipartBody.Part
            val imagePart = MultipartBody.Part.createFormData("image", fileName, requestFile)

            // Create text parts
            val userIdPart = userId.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val typePart = img_type.toRequestBody("text/plain".toMediaTypeOrNull())

            // Make API call
            val call = uploadApiService.uploadImage(imagePart, userIdPart, typePart)

            // The call runs asynchronously. Retrofit on Android delivers these callbacks on the
            // main thread, which is why they can show toasts. The fragment may be detached by
            // then, hence context?.let.
            call.enqueue(object : Callback<UploadResponse> {
                override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                    println("applog: Response received - Code: ${response.code()}")
                    println("applog: Response body: ${response.body()}")
                    // Reading errorBody() consumes it, so it cannot be read again later in this
                    // callback.
                    println("applog: Response error: ${response.errorBody()?.string()}")

                    if (response.isSuccessful) {
                        context?.let { Toast.makeText(it, "تم الرفع بنجاح", Toast.LENGTH_SHORT).show() }
                        // Set for either image type; validation does not tell card and user images
                        // apart.
                        sended_image = true
                    } else {
                        context?.let { Toast.makeText(it, "فشل الرفع: ${response.code()}", Toast.LENGTH_SHORT).show() }
                    }
                    // The cache file is deleted once the call ends, in both callbacks.
                    tempFile.delete()
                }

                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    println("applog: Upload failed - ${t.message}")
                    context?.let { Toast.makeText(it, "خطأ: ${t.message}", Toast.LENGTH_SHORT).show() }
                    tempFile.delete()
                }
            })

        } catch (e: Exception) {
            println("applog: Exception in upload - ${e.message}")
            Toast.makeText(requireContext(), "خطأ: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shared by all instances of this fragment. The lazy delegates build the Retrofit and API
     * objects on the first profile update, using Retrofit's default HTTP client.
     */
    companion object {
        // Create a lazy-initialized Retrofit instance
        private val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl("https://backend.example/app/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        // Create a lazy-initialized ApiService instance
        private val apiService: UserProfileApi by lazy {
            retrofit.create(UserProfileApi::class.java)
        }
    }

}
