/*
 * Runs a three-step password reset screen. The user picks a country and enters a nine-digit local
 * number, and the fragment generates a six-digit code, posts it to a messaging endpoint and shows
 * the code entry section. A matching code then shows the new-password section. The new password is
 * posted together with the phone and a per-install device UUID. A success reply triggers a login
 * request whose user record replaces the local user table, reports the session to the server and
 * restarts MainActivity. The fields verificationCode and userPhone carry state between steps, so
 * the reset button must run before the verify and change buttons do anything useful.
 */
package com.zalteria.alraskon.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.databinding.FragmentForgotPasswordBinding
import com.zalteria.alraskon.whatsapp_api
import com.zalteria.alraskon.whatsapp_uuid
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class ForgotPasswordFragment : Fragment() {
 /**
  * One OkHttp client serves the code-sending, password-change and login requests, so all three
  * share its connection pool and dispatcher.
  */
 val client = OkHttpClient()
    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the `!!` throws if a late callback
     * touches the view after _binding has been cleared.
     */
    private val binding get() = _binding!!
    /**
     * Holds the last generated code and is overwritten on each send, so only the newest code
     * matches. The initial empty value can never match, because an empty entry is rejected before
     * the comparison.
     */
    private var verificationCode = ""
    /**
     * Country prefix joined to the local number, e.g. "+963" + "912345678" gives "+963912345678".
     * It is set by the reset button and reused later by the change-password request.
     */
    private var userPhone = ""
    /**
     * Assigned in setupCountrySpinner, which onViewCreated calls before any click listener exists
     * that could read it.
     */
    private lateinit var countryList: List<Pair<String, String>>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root itself.
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the reset listener is set, because that listener indexes countryList by
        // spinner position. The adapter is built from the same list in the same order, so spinner
        // positions equal list indices.
        setupCountrySpinner()
        setupUI()

        binding.btnResetPassword.setOnClickListener {
            val phone = binding.etPhone.text.toString().trim()
            if (validateInput(phone)) {
                val selectedPosition = binding.spinnerCountryCode.selectedItemPosition
                // Position 0 has an empty prefix, but validateInput has already rejected that
                // position before this line runs.
                val countryCode = countryList[selectedPosition].second
                userPhone = countryCode + phone
                sendVerificationCode(userPhone)
            }
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. The system back
        // action takes the same path as the back-to-login button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBackToLogin()
            }
        })
    }

    private fun navigateBackToLogin() {
        // إظهار الـ ViewPager وإخفاء حاوية الـ Fragment
        requireActivity().findViewById<View>(R.id.viewPager)?.visibility = View.VISIBLE
        // Safe calls skip either view if the host activity lacks it; the pop then removes the top
        // back stack entry.
        requireActivity().findViewById<View>(R.id.fragment_container)?.visibility = View.GONE

        // إزالة الـ Fragment من الـ Back Stack
        requireActivity().supportFragmentManager.popBackStack()
    }

    private fun setupUI() {
        // إعداد واجهة المستخدم وأحداث الأزرار
        binding.verificationCodeLayout.visibility = View.GONE
        // Only the initial section shows at first; the send step and the verify step then reveal
        // the other two sections in order.
        binding.newPasswordLayout.visibility = View.GONE

        binding.btnVerifyCode.setOnClickListener {
            val enteredCode = binding.etVerificationCode.text.toString().trim()
            if (enteredCode.isEmpty()) {
                binding.tilVerificationCode.error = "كود التحقق مطلوب"
                return@setOnClickListener
            }

            // Plain string equality against the stored code after trimming, so "483920" must be
            // typed digit for digit. Success hides this section and clears any earlier error.
            if (enteredCode == verificationCode) {
                binding.verificationCodeLayout.visibility = View.GONE
                binding.newPasswordLayout.visibility = View.VISIBLE
                binding.tilVerificationCode.error = null
            } else {
                binding.tilVerificationCode.error = "كود التحقق غير صحيح"
            }
        }

        // This button is reachable only after verification succeeds, and it reads userPhone from
        // the first step.
        binding.btnChangePassword.setOnClickListener {
            val newPassword = binding.etNewPassword.text.toString().trim()
            val confirmPassword = binding.etConfirmPassword.text.toString().trim()

            if (validateNewPassword(newPassword, confirmPassword)) {
                // هنا ترسل كلمة المرور الجديدة للسيرفر (change_password.php)
                changePasswordOnServer(userPhone, newPassword)
            }
        }
        binding.forgotpasswordBackLogin.setOnClickListener {
            navigateBackToLogin()
        }
    }

    /**
     * Stops at the first failing rule and puts the error on the matching field. For example, "abc"
     * fails the length rule (3 < 6) before the confirmation is checked. Lengths are measured after
     * trimming.
     */
    private fun validateNewPassword(newPassword: String, confirmPassword: String): Boolean {
        if (newPassword.isEmpty()) {
            binding.tilNewPassword.error = "كلمة المرور الجديدة مطلوبة"
            return false
        }

        if (newPassword.length < 6) {
            binding.tilNewPassword.error = "كلمة المرور يجب أن تكون 6 أحرف على الأقل"
            return false
        }

        if (confirmPassword.isEmpty()) {
            binding.tilConfirmPassword.error = "تأكيد كلمة المرور مطلوب"
            return false
        }

        if (newPassword != confirmPassword) {
            binding.tilConfirmPassword.error = "كلمة المرور غير متطابقة"
            return false
        }

        return true
    }

    /**
     * Stores the code before sending, so the verify button compares against exactly what was sent.
     * The UI switches at once instead of waiting for the network; a send failure arrives later,
     * only as a toast.
     */
    private fun sendVerificationCode(phoneNumber: String) {
        verificationCode = generateRandomCode()
        sendSingleMessage(phoneNumber, verificationCode)

        binding.initialLayout.visibility = View.GONE
        binding.verificationCodeLayout.visibility = View.VISIBLE

        Toast.makeText(requireContext(), "تم إرسال كود التحقق إلى $phoneNumber", Toast.LENGTH_LONG).show()
    }

    private fun generateRandomCode(): String {
        // nextInt(900000) returns 0..899999, and adding 100000 gives 100000..999999, so there are
        // always six digits: 0 gives "100000" and 899999 gives "999999".
        return (SecureRandom().nextInt(900000) + 100000).toString()
    }
    private fun sendSingleMessage(phoneNumber: String, auth_otp: String) {
        val message =
            "خدمة المثال كود التحقق الخاص بك هو : $auth_otp"
        // إعداد المفاتيح واستدعاء API

        val uuid = whatsapp_uuid
        // Both values are read on the main thread before the coroutine starts and are captured by
        // it.
        val api = whatsapp_api

        // Runs on the IO dispatcher in GlobalScope, so it is not tied to the fragment's lifecycle.
        // The activity safe calls below skip UI work if the fragment has been detached by then.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // Multipart form fields; "ids" carries the full prefixed number built in the reset
                // listener.
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("device_uuid", uuid)
                    .addFormDataPart("text_message", message)
                    .addFormDataPart("type_message", "text")
                    .addFormDataPart("type_contact", "numbers")
                    .addFormDataPart("ids", phoneNumber)
                    .build()
                val request = Request.Builder()
                    .url("https://api.zentramsg.com/v1/messages")
                    .addHeader("accept", "*/*")
                    .addHeader("x-api-token", api)
                    .post(requestBody)
                    .build()
                // execute blocks this IO thread until the reply arrives. The response is closed
                // right away because only its status is used, and code and isSuccessful stay
                // readable after close.
                val response = client.newCall(request).execute()
                response.close()

                // Nothing is shown on success; only a non-2xx status produces a toast with the
                // code.
                activity?.runOnUiThread {
                    if (!response.isSuccessful) {
                        Toast.makeText(context, "فشل إرسال كود التحقق: ${response.code}", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: IOException) {
                // Only IOException is handled here, which covers connection and read failures
                // thrown by execute.
                activity?.runOnUiThread {
                    Toast.makeText(context, "خطأ في الاتصال: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    private fun changePasswordOnServer(phone: String, newPassword: String) {
        // هنا ترسل كلمة المرور الجديدة للسيرفر
        val url = "https://backend.example/api/change_password.php"

        // Returns the UUID saved in preferences, so the same value goes to this request, to
        // auto-login and to the saved user row.
        val deviceUUID = getOrCreateDeviceUUID()
        val json = JSONObject().apply {
            put("phone", phone)
            put("pass", newPassword)
            put("device_uuid", deviceUUID)
        }.toString()

        // The JSON body carries phone, pass and device_uuid, sent as UTF-8 JSON.
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = json.toRequestBody(mediaType)

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()

        // enqueue runs the callbacks on an OkHttp worker thread, which is why every UI update hops
        // through runOnUiThread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread {
                    Toast.makeText(
                        requireContext(),
                        "فشل الاتصال بالسيرفر: ${e.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the worker thread before hopping to the UI. string()
                // consumes the body, so it is read only once here.
                val responseBody = response.body?.string()

                activity?.runOnUiThread {
                    // Success needs a 2xx status and raw text containing the quoted word success,
                    // e.g. {"status":"success"}. This is a substring test, not a JSON parse.
                    if (response.isSuccessful && responseBody?.contains("\"success\"") == true) {
                        Toast.makeText(
                            requireContext(),
                            "✅ تم تغيير كلمة المرور بنجاح",
                            Toast.LENGTH_LONG
                        ).show()
                        // ننتقل مباشرة للدخول التلقائي
                        performAutoLogin(phone, newPassword, deviceUUID)
                    } else {
                        // The raw body, which may be null, is shown in the toast.
                        Toast.makeText(
                            requireContext(),
                            "❌ فشل تغيير كلمة المرور: $responseBody",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * Logs in with the new credentials. The uuid is not part of the login body and is only passed
     * on to saveUserToDatabase.
     */
    private fun performAutoLogin(phone: String, password: String, uuid: String) {
        val url = "https://backend.example/api/login.php"

        val jsonObject = JSONObject().apply {
            put("phone", phone)
            put("pass", password)
        }

        // Content-Type is also set as an explicit header on the request below.
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .header("Content-Type", "application/json")
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                activity?.runOnUiThread {
                    Toast.makeText(
                        requireContext(),
                        "❌ فشل الاتصال: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                    // A connection failure still leads to MainActivity, without saving any user
                    // locally.
                    navigateToMainActivity() // في حال فشل الاتصال ننتقل للرئيسية
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // A null body falls through silently, with no toast and no navigation.
                response.body?.let { responseBody ->
                    try {
                        // Parsing happens on the worker thread; a non-JSON body throws here and
                        // lands in the outer catch.
                        val jsonResponse = JSONObject(responseBody.string())

                        activity?.runOnUiThread {
                            try {
                                // Any "error" key counts as a rejected login. The password has
                                // already changed, so the user returns to the login screen.
                                if (jsonResponse.has("error")) {
                                    Toast.makeText(
                                        requireContext(),
                                        "⚠️ تم تغيير كلمة المرور ولكن فشل الدخول التلقائي",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    navigateBackToLogin()
                                } else {
                                    // Required fields use get* calls, which throw if a key is
                                    // missing or has the wrong type, sending control to the inner
                                    // catch. The optional fields fall back to "".
                                    val userJson = jsonResponse.getJSONObject("user")
                                    val id = userJson.getInt("id")
                                    val name = userJson.getString("name")
                                    // Shadows the outer phone parameter, so the number saved is
                                    // the one the server returns.
                                    val phone = userJson.getString("phone")
                                    val email = userJson.getString("email")
                                    val authCode = userJson.getInt("auth")
                                    val block = userJson.getBoolean("block")
                                    val note = userJson.getString("note")
                                    val fName = userJson.optString("f_name", "")
                                    val lastName = userJson.optString("last_name", "")
                                    val uniNumber = userJson.optString("uni_number", "")
                                    val year1 = userJson.optString("year1", "")
                                    val gender = userJson.optString("gender", "")
                                    val address = userJson.optString("address", "")
                                    val city = userJson.optString("city", "")
                                    val userType = userJson.optString("user_type", "")
                                    val title = userJson.optString("title", "")
                                    val university = userJson.optString("university", "")

                                    saveUserToDatabase(
                                        id, name, phone, email, password, authCode, block, note,
                                        fName, lastName, uniNumber, year1, gender, address, city,
                                        userType, title, university, uuid
                                    )
                                }
                            } catch (e: Exception) {
                                // Also reached if an exception is thrown inside saveUserToDatabase
                                // before its coroutine starts.
                                Toast.makeText(
                                    requireContext(),
                                    "⚠️ خطأ في معالجة الاستجابة",
                                    Toast.LENGTH_SHORT
                                ).show()
                                navigateToMainActivity()
                            }
                        }

                    } catch (e: Exception) {
                        activity?.runOnUiThread {
                            Toast.makeText(
                                requireContext(),
                                "⚠️ خطأ في معالجة الاستجابة",
                                Toast.LENGTH_SHORT
                            ).show()
                            navigateToMainActivity()
                        }
                    }
                }
            }
        })
    }


    /**
     * The login's auth value arrives as the verificationCode parameter, which shadows the field of
     * the same name inside this method, and it is stored in Tuser.auth.
     */
    private fun saveUserToDatabase(
        id: Int,
        name: String,
        phone: String,
        email: String,
        password: String,
        verificationCode: Int,
        block: Boolean,
        note: String,
        fName: String,
        lastName: String,
        uniNumber: String,
        year1: String,
        gender: String,
        address: String,
        city: String,
        userType: String,
        title: String,
        university: String,
        device_uuid: String

    ) {
        // Application context is captured on the main thread, so the coroutine's database and
        // toast calls do not need the fragment to stay attached.
        val appContext = requireContext().applicationContext
        // A fresh scope not bound to the fragment, so saving continues even if the view is
        // destroyed meanwhile.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val db = AppDatabase.getInstance(appContext)
                val userDao = db.tuserDao()

                // Clear previous user data
                userDao.deleteAll()

                // The deleteAll just above leaves the table holding only this user. The status is
                // fixed at "ok".
                val newUser = Tuser(
                    id = id,
                    name = name,
                    phone = phone,
                    email = email,
                    block = block,
                    status = "ok",
                    auth = verificationCode,
                    note = note,
                    f_name = fName,
                    last_name = lastName,
                    uni_number = uniNumber,
                    year1 = year1,
                    gender = gender,
                    address = address,
                    city = city,
                    user_type = userType,
                    title = title,
                    university = university,
                    device_uuid = device_uuid,
                    )
                userDao.insertUser(newUser)
                // Runs after the insert in the same IO coroutine. It catches its own exceptions,
                // so a network failure there never reaches the catch below.
                updateUserStatusOnServer(id,device_uuid)

                // Navigate to MainActivity on success
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        appContext,
                        "✅ تم تسجيل الدخول بنجاح",
                        Toast.LENGTH_SHORT
                    ).show()
                    // isAdded is checked because the fragment may have been detached during the IO
                    // work, and navigateToMainActivity calls requireContext.
                    if (isAdded) navigateToMainActivity()
                }
            } catch (e: Exception) {
                // Failures from getInstance, deleteAll or insertUser land here; the user is still
                // sent to MainActivity afterwards.
                println("dev: Error saving user to database: ${e.message}")
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        appContext,
                        "⚠️ تم حفظ البيانات محلياً ولكن هناك مشكلة في الاتصال",
                        Toast.LENGTH_SHORT
                    ).show()
                    // Navigate to MainActivity anyway
                    if (isAdded) navigateToMainActivity()
                }
            }
        }
    }

    fun navigateToMainActivity() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so back cannot return to the
        // auth screens; finish also closes the current activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish() // إغلاق الأكتيفتي الحالية
    }

    /**
     * Uses HttpURLConnection instead of the shared OkHttp client. withContext(IO) lets callers
     * invoke it from any dispatcher, and it returns after the server replies or fails.
     */
    private suspend fun updateUserStatusOnServer(userId: Int,device_uuid: String) {
        withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                val url = URL("https://backend.example/api/update_auth.php")
                connection = url.openConnection() as HttpURLConnection

                connection.requestMethod = "POST"
                // Required to write a request body on this connection.
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.setRequestProperty("Accept", "application/json")

                // Create JSON request body
                val requestBody = JSONObject().apply {
                    put("user_id", userId)
                    put("device_uuid", device_uuid)
                }.toString()

                println("dev: Sending request to server: $requestBody")

                // Send the request body
                connection.outputStream.use { os ->
                    os.write(requestBody.toByteArray(Charsets.UTF_8))
                }

                // Reading responseCode sends the request and waits for the status line.
                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val response = connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                    println("dev: Server response: $response")
                } else {
                    // errorStream can be null when the reply has no body, hence the safe calls.
                    val errorResponse = connection.errorStream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }
                    println("dev: Server returned error: $responseCode - $errorResponse")
                }
            } catch (e: Exception) {
                println("dev: Error updating status: ${e.message}")
                e.printStackTrace()
            } finally {
                // Runs on every path, including after an exception, to release the connection.
                connection?.disconnect()
            }
        }
    }

    private fun setupCountrySpinner() {
        // Index 0 is a placeholder with an empty prefix, and validateInput rejects that position.
        countryList = listOf(
            "اختر الدولة" to "",
            "سوريا" to "+963",
            "السعودية" to "+966",
            "مصر" to "+20",
            "العراق" to "+964",
            "الأردن" to "+962",
            "لبنان" to "+961",
            "الإمارات" to "+971",
            "الكويت" to "+965",
            "قطر" to "+974",
            "عمان" to "+968",
            "البحرين" to "+973",
            "ليبيا" to "+218",
            "الجزائر" to "+213",
            "المغرب" to "+212",
            "تونس" to "+216",
            "السودان" to "+249",
            "اليمن" to "+967",
            "فلسطين" to "+970"
        )

        val countryNames = countryList.map { it.first }.toTypedArray()
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, countryNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCountryCode.adapter = adapter
        // Position 1 is the first real country, so the placeholder is not selected by default.
        binding.spinnerCountryCode.setSelection(1) // أول دولة هي "اختر الدولة"
    }

    /**
     * Stops at the first failing rule. "0912345678" is rejected by the leading-zero rule before
     * the length rule. An empty string passes the first two checks and is caught by isEmpty.
     * "91234567" (8 digits) reaches the regex and fails. Only exactly nine digits not starting
     * with 0 pass.
     */
    private fun validateInput(phone: String): Boolean {
        if (binding.spinnerCountryCode.selectedItemPosition == 0) {
            Toast.makeText(requireContext(), "الرجاء اختيار الدولة", Toast.LENGTH_SHORT).show()
            return false
        }

        if (phone.startsWith("0")) {
            binding.tilPhone.error = "رقم الهاتف يجب ألا يبدأ بصفر (0)"
            return false
        }
        if (phone.length > 9) {
            binding.tilPhone.error = "رقم الهاتف يجب ألا يزيد عن 9 أرقام"
            return false
        }
        if (phone.isEmpty()) {
            binding.tilPhone.error = "رقم الهاتف مطلوب"
            return false
        }
        // تحقق من صحة رقم الهاتف حسب متطلباتك
        if (!phone.matches("^[0-9]{9}$".toRegex())) {
            binding.tilPhone.error = "رقم الهاتف غير صالح مثال 999111222"
            return false
        }
        return true
    }

    private fun getOrCreateDeviceUUID(): String {
        // Context is null when the fragment is detached; then prefs is null and a fresh UUID is
        // returned but not stored.
        val prefs = context?.getSharedPreferences("device_prefs", Context.MODE_PRIVATE)
        var uuid = prefs?.getString("device_uuid", null)
        // The first call creates and saves the UUID, and later calls return the stored value.
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            // apply writes in the background, but the value is returned immediately either way.
            prefs?.edit()?.putString("device_uuid", uuid)?.apply()
        }
        return uuid
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after destruction; any later use of binding
        // throws.
        _binding = null
    }
}
