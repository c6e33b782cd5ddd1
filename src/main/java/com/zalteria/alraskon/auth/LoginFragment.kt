/*
 * Runs the login screen: it checks the phone number and password typed against the country chosen
 * in a spinner, then posts them as JSON to a login endpoint through OkHttp. When the server
 * answers with a user object, the stored user rows in the Room database are cleared, the returned
 * user is inserted, and the verification screen is opened with the returned auth code and phone.
 * The forgot-password link opens its own fragment in the same activity container. The view binding
 * is cleared in onDestroyView, so every network and database callback checks _binding or the
 * activity before it touches the UI.
 */
package com.zalteria.alraskon.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.databinding.FragmentLoginBinding
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

class LoginFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if it is read
     * while this is null.
     */
    private var _binding: FragmentLoginBinding? = null
    private val binding get() = _binding!!
    /**
     * One client per fragment instance, shared by every login request it sends.
     */
    private val client = OkHttpClient()

    /**
     * Spinner positions map one to one onto this list, because country() builds the adapter from
     * it in the same order. Position 0 is a placeholder with an empty code that validation
     * rejects, and position 1 yields "+963".
     */
    val countryList: List<Pair<String, String>> = listOf(
        "اختر الدولة" to "", // الخيار الأول للإلزام باختيار الدولة
        "سوريا" to "+963"
    )


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)






// Must run before any login attempt, since it installs the spinner adapter and preselects position
// 1.
country()
        binding.tvForgotPassword.setOnClickListener {
            // Both arguments are empty strings, so the forgot-password screen starts with no code
            // and no phone.
            forgot_pass_layout_show("","")
        }

        binding.btnLogin.setOnClickListener {
            // The phone number is read from etEmail; both fields are trimmed before validation.
            val phone = binding.etEmail.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()

            if (validateInputs(phone, password)) {
                performLogin(phone, password)
            }
        }
    }

    /**
     * Checks run in a fixed order and return false at the first failure: country, leading zero,
     * more than 9 characters, empty, exactly 9 digits, then password. For example, "0912345678" is
     * stopped by the leading-zero check before the length check runs. The first two phone errors
     * go on etEmail, while the empty and pattern errors go on tilEmail.
     */
    private fun validateInputs(phone: String, password: String): Boolean {
        // التأكد من اختيار دولة
        val selectedPosition = binding.spinnerCountryCode.selectedItemPosition
        if (selectedPosition == 0) { // 0 هو "اختر الدولة"
            Toast.makeText(requireContext(), "الرجاء اختيار الدولة", Toast.LENGTH_SHORT).show()
            return false
        }

        val selectedCountry = binding.spinnerCountryCode.selectedItem as String
        val countryCode = countryList[selectedPosition].second

        // التحقق من عدم بدء رقم الهاتف بصفر
        if (phone.startsWith("0")) {
            binding.etEmail.error = "رقم الهاتف يجب ألا يبدأ بصفر (0)"
            return false
        }

        // التحقق من ألا يزيد عن 9 أرقام
        if (phone.length > 9) {
            binding.etEmail.error = "رقم الهاتف يجب ألا يزيد عن 9 أرقام"
            return false
        }

        // دمج رمز الدولة مع الرقم
        val fullPhone = countryCode + phone

        // An empty phone gets here because it neither starts with "0" nor is longer than 9.
        if (phone.isEmpty()) {
            binding.tilEmail.error = "رقم الهاتف مطلوب"
            return false
        } else {
            // Only the 9-digit local part is matched. "91234567" (8 digits) and "91234567a" both
            // fail here; "912345678" passes.
            if (!phone.matches("^[0-9]{9}$".toRegex())) {
                binding.tilEmail.error = "رقم الهاتف غير صالح مثال 999111222"
                return false
            }
        }

        if (password.isEmpty()) {
            binding.etPassword.error = "كلمة المرور مطلوبة"
            return false
        } else if (password.length < 6) {
            binding.etPassword.error = "كلمة المرور يجب أن تكون 6 أحرف على الأقل"
            return false
        }

        return true
    }

    /**
     * Repeats the country check and prepends the selected code, so the request always carries the
     * full international number.
     */
    private fun performLogin(phone: String, password: String) {
        // الحصول على رمز الدولة المختارة
        val selectedPosition = binding.spinnerCountryCode.selectedItemPosition
        if (selectedPosition == 0) { // 0 هو "اختر الدولة"
            Toast.makeText(requireContext(), "الرجاء اختيار الدولة", Toast.LENGTH_SHORT).show()
            return
        }

        val selectedCountry = binding.spinnerCountryCode.selectedItem as String
        val countryCode = countryList[selectedPosition].second
        // For example, "+963" + "912345678" gives "+963912345678".
        val fullPhone = countryCode + phone

        try {
            val url = "https://backend.example/api/login.php"
            val json = JSONObject().apply {
                put("phone", fullPhone)
                put("pass", password)
            }

            // This OkHttp overload takes the media type first and then the string content.
            val body = RequestBody.create(
                "application/json".toMediaTypeOrNull(),
                json.toString()
            )
            val request = Request.Builder()
                .url(url)
                .post(body)
                .header("Content-Type", "application/json")
                .build()

            // enqueue returns at once, and the callbacks run on an OkHttp worker thread. Anything
            // that touches views or toasts is therefore posted with runOnUiThread.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // If the fragment is no longer attached, activity is null and the failure is
                    // dropped without a message.
                    val act = activity ?: return
                    act.runOnUiThread {
                        Toast.makeText(
                            act,
                            "❌ فشل الاتصال: ${e.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // A null body does nothing. A body that is not valid JSON is logged and the
                    // method returns without any UI feedback.
                    response.body?.let { responseBody ->
                        val jsonResponse = try {
                            JSONObject(responseBody.string())
                        } catch (e: Exception) {
                            println("devlog login php json error " + e.message)
                            return
                        }

                        activity?.runOnUiThread {
                            // The view may have been destroyed while the request was in flight;
                            // the binding-based calls below would then throw.
                            if (_binding == null) return@runOnUiThread
                            // The server reports a rejected login with an "error" key, and its
                            // text is shown as is.
                            if (jsonResponse.has("error")) {
                                Toast.makeText(
                                    requireContext(),
                                    jsonResponse.getString("error"),
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else try {
                                // معالجة تسجيل الدخول الناجح
                                val userJson = jsonResponse.getJSONObject("user")
                                // The get* calls throw JSONException when a key is missing or of
                                // the wrong type, which the catch below turns into a toast; the
                                // optString fields that follow fall back to "" instead.
                                val id = userJson.getInt("id")
                                val name = userJson.getString("name")
                                val phone = userJson.getString("phone")
                                val email = userJson.getString("email")
                                val authCode      = userJson.getInt("auth")
                                val block = userJson.getBoolean("block")
                                val note = userJson.getString("note")

                                val f_name          = userJson.optString("f_name", "")
                                val last_name   = userJson.optString("last_name", "")
                                val uni_number        = userJson.optString("uni_number", "")
                                val year1          = userJson.optString("year1", "")
                                val gender      = userJson.optString("gender", "")
                                val address          = userJson.optString("address", "")
                                val city      = userJson.optString("city", "")
                                val user_type          = userJson.optString("user_type", "")
                                val title      = userJson.optString("title", "")
                                val university      = userJson.optString("university", "")

                                // Stored users are deleted before the insert. The callback arrives
                                // on the main thread, and _binding is checked again because the
                                // view can be gone by then.
                                delete_last_user { success ->
                                if (_binding == null) return@delete_last_user
                                if (success) {
                                    // نفذ الإضافة هنا
                                    add_to_database(id,name,phone,email,password,authCode,block,note,f_name,last_name,uni_number,year1,gender,address,city,user_type,title,university)
                                } else {
                                    println("login error delete user db")
                                    Toast.makeText(requireContext(), "❌ فشل حفظ بيانات المستخدم", Toast.LENGTH_SHORT).show()
                                }
                            }

                            } catch (e: JSONException) {
                                Toast.makeText(requireContext(), "❌ خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
            println("devlog login php json error "+ e.message)
        }
    }

    private fun add_to_database(
        id: Int,
        name: String,
        phone: String,
        email: String,
        password: String,
        authCode: Int,
        block: Boolean,
        note: String,
        f_name: String,
        last_name: String,
        uni_number: String,
        year1: String,
        gender: String,
        address: String,
        city: String,
        user_type: String,
        title: String,
        university: String
    ) {
        // Runs on the main thread; requireContext() throws if the fragment has been detached by
        // this point.
        val database = AppDatabase.getInstance(requireContext())
        val userDao = database.tuserDao()

        // The arguments are positional, so their order must match the Tuser constructor. The sixth
        // argument is the literal "auth".
        val user = Tuser(id, name, phone, email, block, "auth", authCode, note,
            f_name,
            last_name,
            uni_number,
            year1,
            gender,
            address,
            city,
            user_type,
            title,    university
            )

        // This scope is cancelled when the view is destroyed, so the insert, read and navigation
        // stop with it. It runs on the main dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            userDao.insertUser(user)

            // يمكنك الحصول على قائمة بجميع المستخدمين
            val users = userDao.getAllUsers()
            // auth_layout_show is called once for each row getAllUsers returns. After
            // delete_last_user cleared the table, those are the rows added since.
            users.forEach {
                println("المستخدم: ${it.name} - ${it.phone}")
                // The phone passed on is the one returned by the server, not the one typed.
                auth_layout_show(authCode.toString(),phone)
            }
        }
    }
    /**
     * Hides viewPager, shows fragment_container and replaces its content with the verification
     * fragment. Adding to the back stack means Back returns to this screen, although the
     * visibility changes are not undone by this code.
     */
    fun auth_layout_show(verificationCode: String,phone: String) {
        // إضافة الـ Fragment الجديد (FragmentVerification)
        val fragment = FragmentVerification()

        // The code and phone travel as fragment arguments under these two keys.
        val bundle = Bundle().apply {
            putString("verification_code", verificationCode) // وضع الرقم في Bundle
            putString("phone", phone) // Pass phone number to verification fragment
        }
        fragment.arguments = bundle


        // إخفاء ViewPager
        requireActivity().findViewById<View>(R.id.viewPager)?.visibility = View.GONE

        // إظهار FragmentContainerView
        requireActivity().findViewById<View>(R.id.fragment_container)?.visibility = View.VISIBLE

        // إضافة الـ Fragment الجديد (FragmentVerification)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Follows the same steps as auth_layout_show, but opens ForgotPasswordFragment instead.
     */
    private fun forgot_pass_layout_show(verificationCode: String,phone: String) {
        // إضافة الـ Fragment الجديد (ForgotPasswordFragment)
        val fragment = ForgotPasswordFragment()

        val bundle = Bundle().apply {
            putString("verification_code", verificationCode) // وضع الرقم في Bundle
            putString("phone", phone) // Pass phone number to forgot password fragment
        }
        fragment.arguments = bundle


        // إخفاء ViewPager
        requireActivity().findViewById<View>(R.id.viewPager)?.visibility = View.GONE

        // إظهار FragmentContainerView
        requireActivity().findViewById<View>(R.id.fragment_container)?.visibility = View.VISIBLE

        // إضافة الـ Fragment الجديد (ForgotPasswordFragment)
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The application context is taken before the coroutine starts, so the IO work does not hold
     * the fragment. This scope is not tied to any lifecycle, so the delete completes even after
     * the view is gone. Any exception is reported to the callback as false, and the callback
     * always runs on the main thread.
     */
    private fun delete_last_user(callback: (Boolean) -> Unit) {
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                val db = AppDatabase.getInstance(appContext)
                db.tuserDao().deleteAll()

                println("devlog register delete last user success")
                true
            } catch (e: Exception) {
                println("devlog register error delete last user: ${e.message}")
                false
            }
            withContext(Dispatchers.Main) { callback(result) }
        }
    }

    /**
     * Builds the spinner adapter from countryList so that spinner positions line up with
     * countryList indexes. It then preselects position 1, so the placeholder only shows if the
     * user picks it.
     */
    private fun country() {
        // قوائم الدول (الأسماء + رموز الهاتف)
        val countryNames = countryList.map { it.first }.toTypedArray()
        val countryCodes = countryList.map { it.second }.toTypedArray()

        // إعداد الـ Spinner
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            countryNames
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        binding.spinnerCountryCode.adapter = adapter

        // تعيين سوريا كقيمة افتراضية
        binding.spinnerCountryCode.setSelection(1) // 1 يمثل سوريا


    }


    /**
     * Dropping the binding here releases the views. The async callbacks above rely on this null to
     * skip UI work.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
