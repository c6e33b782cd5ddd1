/*
 * Handles sign-up: it checks the phone and password fields locally, posts the data as JSON to a
 * registration endpoint, stores the returned user in the local database, and then opens the
 * verification screen. A button click runs validateInputs and then registerUser. The OkHttp
 * callbacks in registerUser run on a background thread, so each view update or toast is posted
 * back with runOnUiThread. On success, performRegistration runs deleteLastUser, addToDatabase and
 * navigateToVerification in that order inside the view's coroutine scope. The binding is shared
 * state that exists only between onCreateView and onDestroyView, so callbacks check _binding
 * before touching views.
 */
package com.zalteria.alraskon.auth

import android.content.Intent
import android.net.Uri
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
import com.zalteria.alraskon.databinding.FragmentRegisterBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class RegisterFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding getter throws if it is read
     * outside that window.
     */
    private var _binding: FragmentRegisterBinding? = null
    private val binding get() = _binding!!
    /**
     * One client per fragment instance, reused for every registration attempt from this screen.
     */
    private val client = OkHttpClient()
    /**
     * Each pair is a display name and its dialing prefix, and its index matches the spinner
     * position. It is assigned in setupCountrySpinner, which must run before registerUser reads
     * it.
     */
    private lateinit var countryList: List<Pair<String, String>>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner must be filled before the register button can be clicked, because
        // validateInputs and registerUser both read its selected position.
        setupCountrySpinner()
        binding.tvPrivacyPolicy.setOnClickListener {
            val privacyPolicyUrl = "https://service.example/privacy"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl))
            startActivity(intent)
        }

        binding.btnRegister.setOnClickListener {
            // The name sent to the server and stored locally is this fixed string, not a value
            // read from an input field.
            val name = "name"
            val email = binding.etEmail.text.toString().trim()
            val phone = binding.etPhone.text.toString().trim()
            val password = binding.etPassword.text.toString().trim()
            val confirmPassword = binding.etConfirmPassword.text.toString().trim()

            if (validateInputs(name, email, phone, password, confirmPassword)) {
                // The button is disabled while the request is in flight, so repeated clicks cannot
                // send duplicate requests. The request callbacks and the outer catch in
                // registerUser turn it back on.
                binding.btnRegister.isEnabled = false
                registerUser(name, email, phone, password)
            }
        }
    }

    private fun validateInputs(
        name: String,
        email: String,
        phone: String,
        password: String,
        confirmPassword: String
    ): Boolean {
        // Position 0 is the placeholder entry whose dialing prefix is empty.
        if (binding.spinnerCountryCode.selectedItemPosition == 0) {
            Toast.makeText(requireContext(), "الرجاء اختيار الدولة", Toast.LENGTH_SHORT).show()
            return false
        }

        when {

            // The when block returns at the first failing check, so only one field error is shown
            // at a time, in this order.
            phone.isEmpty() -> {
                binding.etPhone.error = "رقم الهاتف مطلوب"
                return false
            }
            phone.startsWith("0") -> {
                binding.etPhone.error = "رقم الهاتف يجب ألا يبدأ بصفر (0)"
                return false
            }
            // A 10-digit input such as "9336969690" stops here with its own message. An 8-digit
            // input passes this check and fails the pattern below.
            phone.length > 9 -> {
                binding.etPhone.error = "رقم الهاتف يجب ألا يزيد عن 9 أرقام"
                return false
            }
            // The pattern needs exactly 9 digits, starting with 1 to 9. For example, "933696969"
            // passes and "93a696969" fails.
            !phone.matches("^[1-9][0-9]{8}\$".toRegex()) -> {
                binding.etPhone.error = "رقم الهاتف غير صالح مثال: 933696969"
                return false
            }
            password.isEmpty() -> {
                binding.etPassword.error = "كلمة المرور مطلوبة"
                return false
            }
            // The length is counted after trimming, so surrounding spaces do not count toward the
            // 6 characters.
            password.length < 6 -> {
                binding.etPassword.error = "كلمة المرور يجب أن تكون 6 أحرف على الأقل"
                return false
            }
            // Both values were trimmed before this comparison, so "abc123 " matches "abc123".
            password != confirmPassword -> {
                binding.etConfirmPassword.error = "كلمة المرور غير متطابقة"
                return false
            }
            !binding.cbPrivacyPolicy.isChecked -> {
                Toast.makeText(requireContext(), "يجب الموافقة على سياسة الخصوصية", Toast.LENGTH_SHORT).show()
                return false
            }
        }
        return true
    }

    private fun registerUser(name: String, email: String, phone: String, password: String) {
        // This is never 0 here, because validateInputs rejected the placeholder position.
        val selectedPosition = binding.spinnerCountryCode.selectedItemPosition
        val countryCode = countryList[selectedPosition].second
        // With the prefix "+963" and the phone "933696969", the result is "+963933696969".
        val fullPhone = if (phone.startsWith("0")) {
            countryCode + phone.substring(1)
        } else {
            countryCode + phone
        }

        // This try only covers building and enqueueing the request. Network errors arrive later
        // through onFailure instead.
        try {
            val url = "https://service.example/api/register.php"
            val jsonObject = JSONObject().apply {
                put("name", name)
                put("phone", fullPhone)
                put("email", email)
                put("pass", password)
            }

            val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaType())
            val request = Request.Builder()
                .url(url)
                .post(requestBody)
                .header("Content-Type", "application/json")
                .build()

            // enqueue returns at once. Both callbacks run on an OkHttp worker thread, not the main
            // thread.
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // activity is null if the fragment has been detached. The _binding check skips
                    // the UI work if the view is already gone.
                    activity?.runOnUiThread {
                        if (_binding == null) return@runOnUiThread
                        binding.btnRegister.isEnabled = true
                        Toast.makeText(requireContext(), "❌ فشل الاتصال: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response when the block ends, including on the early return
                    // for a failed status.
                    response.use {
                        activity?.runOnUiThread {
                            // The button is turned back on for every response, whatever the
                            // outcome. The null-checked access covers a destroyed view.
                            _binding?.btnRegister?.isEnabled = true
                        }

                        // A non-2xx status shows its code and stops without reading the body.
                        if (!response.isSuccessful) {
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), "❌ خطأ في الخادم: ${response.code}", Toast.LENGTH_SHORT).show()
                            }
                            return
                        }

                        try {
                            // The body is read on this background thread. A missing body becomes
                            // "", which JSONObject rejects, and that lands in the catch below.
                            val responseBody = response.body?.string() ?: ""
                            val jsonObject = JSONObject(responseBody)

                            activity?.runOnUiThread {
                                if (_binding == null) return@runOnUiThread
                                when {
                                    // The server can report failure with an "error" key even when
                                    // the HTTP status is successful.
                                    jsonObject.has("error") -> {
                                        Toast.makeText(
                                            requireContext(),
                                            "❌ ${jsonObject.getString("error")}",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                    else -> {
                                        try {
                                            // A missing "user" object, or an "id" or "auth" value
                                            // that is not an int, throws here and shows the
                                            // processing-error toast.
                                            val userJson = jsonObject.getJSONObject("user")
                                            val userId = userJson.getInt("id")
                                            val authCode = userJson.getInt("auth")
                                            // The auth code is passed on as a string and turned
                                            // back into an Int in performRegistration.
                                            performRegistration(name, email, fullPhone, password, authCode.toString(), userId)
                                            Toast.makeText(
                                                requireContext(),
                                                "✅ تم إنشاء الحساب بنجاح!",
                                                Toast.LENGTH_LONG
                                            ).show()
                                        } catch (e: Exception) {
                                            Toast.makeText(requireContext(), "❌ خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            activity?.runOnUiThread {
                                Toast.makeText(requireContext(), "❌ خطأ في معالجة البيانات", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            })
        } catch (e: Exception) {
            activity?.runOnUiThread {
                binding.btnRegister.isEnabled = true
                Toast.makeText(requireContext(), "❌ خطأ غير متوقع: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun performRegistration(name: String, email: String, phone: String,
                                    password: String, verificationCode: String, userId: Int) {
        // Tied to the view lifecycle, so the coroutine is cancelled if the view is destroyed. This
        // runs only after the _binding check, so viewLifecycleOwner is available.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // All stored users are cleared before the insert, so afterward the table holds
                // only this user. Navigation happens only if both database steps succeed.
                deleteLastUser()
                addToDatabase(userId, name, phone, email, password, verificationCode.toInt())
                navigateToVerification(verificationCode, name, email, phone, password, userId)
            } catch (e: Exception) {
                // lifecycleScope dispatches on the main thread, so this toast already runs there.
                activity?.runOnUiThread {
                    Toast.makeText(requireContext(), "❌ خطأ في حفظ البيانات المحلية", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private suspend fun deleteLastUser() {
        // Database work moves to the IO dispatcher so it stays off the main thread. The caller
        // suspends until it finishes.
        withContext(Dispatchers.IO) {
            // requireContext throws if the fragment is detached. That exception reaches the catch
            // in performRegistration.
            val database = AppDatabase.getInstance(requireContext())
            database.tuserDao().deleteAll()
        }
    }

    private suspend fun addToDatabase(userId: Int, name: String, phone: String,
                                      email: String, password: String, verificationCode: Int) {
        withContext(Dispatchers.IO) {
            val database = AppDatabase.getInstance(requireContext())
            // The arguments are passed by position, so their order must match the Tuser
            // constructor. The password is not stored in this record.
            val user = Tuser(
                userId,
                name,
                phone,
                email,
                false,
                "auth",
                verificationCode,
                "مستخدم جديد"
            )
            database.tuserDao().insertUser(user)
        }
    }

    private fun navigateToVerification(verificationCode: String, name: String,
                                       email: String, phone: String, password: String, userId: Int) {
        // The code, user details and id travel to the next screen as string and int arguments
        // under these keys.
        val verification = FragmentVerification().apply {
            arguments = Bundle().apply {
                putString("verification_code", verificationCode)
                putString("name", name)
                putString("email", email)
                putString("phone", phone)
                putString("password", password)
                putInt("user_id", userId)
            }
        }
        // The pager is hidden and the container shown so the fragment added below is visible.
        // Either lookup is skipped if the activity or the view is missing.
        activity?.findViewById<View>(R.id.viewPager)?.visibility = View.GONE
        activity?.findViewById<View>(R.id.fragment_container)?.visibility = View.VISIBLE

        // Because the transaction is added to the back stack, pressing back removes the
        // verification fragment.
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.fragment_container, verification)
            ?.addToBackStack(null)
            ?.commit()
    }

    private fun setupCountrySpinner() {
        // The placeholder must stay at index 0, because validateInputs treats position 0 as no
        // country chosen.
        countryList = listOf(
            Pair("اختر الدولة", ""),
            Pair("سوريا", "+963")
        )

        val countryNames = countryList.map { it.first }.toTypedArray()
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            countryNames
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        binding.spinnerCountryCode.adapter = adapter
        // Index 1 is preselected, so the country check passes unless the user picks the
        // placeholder.
        binding.spinnerCountryCode.setSelection(1) // Default to Syria
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views. The callbacks that check _binding rely on this
        // null.
        _binding = null
    }
}
