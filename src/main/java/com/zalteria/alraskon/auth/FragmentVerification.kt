/*
 * Runs the six-digit code check that follows sign-in: it sends a code to the phone number from the
 * fragment arguments, checks what the user types against it, and on a match records the status
 * locally and on the server before opening MainActivity. A resend countdown gates new codes, and
 * its end time is saved in SharedPreferences so that recreating the view resumes the wait instead
 * of sending again. onViewCreated wires everything, and clicks start background coroutines that
 * return to the main thread for toasts and navigation. A separate logout path clears the local
 * user table and returns to AuthActivity.
 */
package com.zalteria.alraskon.auth

import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.databinding.FragmentVerificationBinding
import com.zalteria.alraskon.whatsapp_api
import com.zalteria.alraskon.whatsapp_uuid
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.asKotlinRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FragmentVerification : Fragment() {

    private var _binding: FragmentVerificationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then cleared;
     * any access outside that span throws.
     */
    private val binding get() = _binding!!
    private var countDownTimer: CountDownTimer? = null
    /**
     * 60 × 1000 = 60,000 ms, the wait before another code may be requested.
     */
    private val RESEND_TIMER_DURATION = 60 * 1000L
    private val PREFS_NAME = "VerificationPrefs"
    /**
     * Holds an absolute wall-clock end time in epoch millis, not a duration, so the remaining wait
     * can be worked out after the fragment is recreated.
     */
    private val RESEND_TIMER_END_KEY = "resend_timer_end"
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Starts as the code passed in the arguments and is replaced on each resend, so only the most
     * recent code passes the check.
     */
    private var receivedCode: String? = null
    private var receivedphone: String? = null
    /**
     * Written inside the IO coroutine after verification and read on the main thread to fill the
     * intent extra.
     */
    var user_id = 0
    /**
     * Mirrors the resend button's enabled state: false while a countdown runs, true once it ends
     * or has already expired.
     */
    var isResendEnabled = false
    val client = OkHttpClient()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVerificationBinding.inflate(inflater, container, false)
        // Must be set here because onViewCreated calls isTimerActive right away, and reading the
        // lateinit field before this would throw.
        sharedPreferences = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        receivedCode = arguments?.getString("verification_code")
        receivedphone= arguments?.getString("phone")
        binding.tvPhoneNumber.text=receivedphone

        // A saved end time still in the future means a code went out recently. For example, 15 s
        // after a send the view is rebuilt with 45,000 ms left, and the countdown resumes without
        // a second message.
        if (isTimerActive()) {
            restoreTimer()
        } else {
            sendSingleMessage(receivedphone.toString(), receivedCode.toString())
            startResendCountdown()
        }

        setupInputFields()

        binding.btnVerify.setOnClickListener {
            val enteredCode = getEnteredCode().trim()

            // Checked before the comparison. Five filled fields give length 5 and stop here with a
            // toast.
            if (enteredCode.length != 6) {
                Toast.makeText(
                    requireContext(),
                    "يرجى إدخال كود مكون من 6 أرقام",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // A plain string comparison with the current expected code, so after a resend the
            // earlier code is rejected.
            if (enteredCode != receivedCode) {
                Toast.makeText(
                    requireContext(),
                    "كود التحقق غير صحيح",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            Toast.makeText(
                requireContext(),
                "تم التحقق بنجاح!",
                Toast.LENGTH_SHORT
            ).show()
            // Removes the saved end time so a later visit to this screen sends a new code at once.
            clearTimer()
            // The steps must run in this order: the local status update, then reading the user id,
            // then the server call that needs both the id and the device UUID.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val deviceuuid = getOrCreateDeviceUUID()
                    val context = requireContext()

                    // الحصول على قاعدة البيانات
                    val db = AppDatabase.getInstance(context)
                    val tuserDao = db.tuserDao()

                    // الخطوة 1: تحديث الحالة في قاعدة البيانات المحلية
                    tuserDao.update_user_status("ok", deviceuuid)

                    // الحصول على user_id من قاعدة البيانات
                    user_id = tuserDao.getUserId() ?: 0

                    // الخطوة 2: تحديث الحالة على السيرفر
                    updateUserStatusOnServer(user_id, deviceuuid)

                } catch (e: Exception) {
                    System.out.println("devlog:error add auth to db error : " + e.message)
                    // Toasts must be shown on the main thread, and context can already be null
                    // here if the fragment was detached during the IO work.
                    withContext(Dispatchers.Main) {
                        context?.let {
                            Toast.makeText(it, "حدث خطأ أثناء التحقق", Toast.LENGTH_SHORT).show()
                        }
                    }
                    return@launch
                }
                withContext(Dispatchers.Main) {
            // The user may leave while the IO work runs; requireContext would throw on a detached
            // fragment.
            if (!isAdded) return@withContext
            val intent = Intent(requireContext(), MainActivity::class.java)
            intent.putExtra("user_id", user_id) // تمرير user_id

            // إضافة الأعلام لمنع العودة إلى الشاشة السابقة
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
                }
                }

        }

        binding.btnResendCode.setOnClickListener {
            // The button is also disabled during the countdown, and this flag guards any click
            // that still gets through.
            if (isResendEnabled) {
                receivedCode = generateNewCode()
                // Arguments survive fragment recreation, so storing the new code here keeps
                // onViewCreated from reading back the old one.
                arguments?.putString("verification_code", receivedCode)
                sendSingleMessage(receivedphone.toString(), receivedCode.toString())
                // Restarts the full 60 s wait and writes the new end time.
                startResendCountdown()
                Toast.makeText(requireContext(), "تم إعادة إرسال كود التحقق", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(
                    requireContext(),
                    "الرجاء الانتظار قبل إعادة المحاولة",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.verificationToLoginBtn.setOnClickListener {
            performLogout()
        }
    }

    /**
     * With nothing stored the default is 0, which is always in the past, so this returns false.
     */
    private fun isTimerActive(): Boolean {
        val endTime = sharedPreferences.getLong(RESEND_TIMER_END_KEY, 0L)
        return System.currentTimeMillis() < endTime
    }

    /**
     * Recomputes the time left. The else branch covers the wait having run out between
     * isTimerActive and this call, and it enables the button directly.
     */
    private fun restoreTimer() {
        val endTime = sharedPreferences.getLong(RESEND_TIMER_END_KEY, 0L)
        val remainingTime = endTime - System.currentTimeMillis()
        if (remainingTime > 0) {
            startResendCountdown(remainingTime)
        } else {
            isResendEnabled = true
            binding.btnResendCode.isEnabled = true
            binding.btnResendCode.alpha = 1f
            binding.btnResendCode.text = "إعادة إرسال الكود"
        }
    }

    /**
     * Called with the default for a fresh wait, or with the remaining millis when restoring, so
     * the saved end time stays the same in both cases.
     */
    private fun startResendCountdown(millisInFuture: Long = RESEND_TIMER_DURATION) {
        isResendEnabled = false
        binding.btnResendCode.isEnabled = false
        binding.btnResendCode.alpha = 0.5f
        val endTime = System.currentTimeMillis() + millisInFuture
        sharedPreferences.edit().putLong(RESEND_TIMER_END_KEY, endTime).apply()

        // Cancels any earlier timer so that two timers never update the button text at the same
        // time.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Truncates, so 59,400 ms left shows as 59.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                binding.btnResendCode.text = "إعادة إرسال ($seconds)"
            }

            override fun onFinish() {
                isResendEnabled = true
                binding.btnResendCode.isEnabled = true
                binding.btnResendCode.alpha = 1f
                binding.btnResendCode.text = "إعادة إرسال الكود"
                // Clears the saved end so that isTimerActive reports false on the next visit.
                sharedPreferences.edit().remove(RESEND_TIMER_END_KEY).apply()
            }
        }.start()
    }

    /**
     * Leaves the button state unchanged; it is called only after a successful check, just before
     * leaving the screen.
     */
    private fun clearTimer() {
        countDownTimer?.cancel()
        sharedPreferences.edit().remove(RESEND_TIMER_END_KEY).apply()
    }

    private fun generateNewCode(): String {
        // The range is inclusive at both ends, so the code always has exactly six digits and never
        // starts with 0, which matches the length check on entry.
        return (100000..999999).random(SecureRandom().asKotlinRandom()).toString()
    }

    /**
     * Posts a multipart form holding the code text and the target number, and reports the HTTP
     * result in a toast.
     */
    private fun sendSingleMessage(phoneNumber: String,auth_otp: String) {
        val text_message="شركة المثال كود التحقق الخاص بك هو : "+auth_otp
        val yourDeviceUuid = whatsapp_uuid
        val yourApiToken = whatsapp_api

        // Returns right away, so the caller starts the countdown whether or not the send later
        // succeeds.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val formBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("device_uuid", yourDeviceUuid)
                    .addFormDataPart("text_message", text_message)
                    .addFormDataPart("type_message", "text")
                    .addFormDataPart("type_contact", "numbers")
                    .addFormDataPart("ids", phoneNumber)
                    .build()

                val request = Request.Builder()
                    .url("https://api.zentramsg.com/v1/messages")
                    .addHeader("accept", "*/*")
                    .addHeader("x-api-token", yourApiToken)
                    .post(formBody)
                    .build()

                val response = client.newCall(request).execute()

                // If the fragment is no longer attached, activity is null and the toast is
                // skipped.
                activity?.runOnUiThread {
                    if (response.isSuccessful) {
                        Toast.makeText(context, "تم الإرسال إلى $phoneNumber", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, "فشل الإرسال: ${response.code}", Toast.LENGTH_SHORT).show()
                    }
                }
                // Closing the response releases the connection back to the client's pool.
                response.close()

            } catch (e: IOException) {
                activity?.runOnUiThread {
                    Toast.makeText(context, "خطأ في الاتصال: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setupInputFields() {
        val editTexts = arrayOf(
            binding.etCode1,
            binding.etCode2,
            binding.etCode3,
            binding.etCode4,
            binding.etCode5,
            binding.etCode6
        )

        // Move focus to the next field once a digit is entered
        for (i in editTexts.indices) {
            editTexts[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // A field that reaches one character moves focus forward. The last field
                    // (index 5) has no next field, so focus stays there.
                    if (s?.length == 1 && i < editTexts.size - 1) {
                        editTexts[i + 1].requestFocus()
                    }
                }
            })
        }

        // Allow pasting the entire code
        editTexts[0].setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                editTexts[0].selectAll()
            }
        }

        // Fills all six fields from the clipboard when its first item, trimmed, is exactly six
        // characters. For example, " 123456 " puts '1' in field 0 and '6' in field 5. Returning
        // true consumes the long press.
        editTexts[0].setOnLongClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val pastedText = clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.trim()

            if (pastedText?.length == 6) {
                for (i in pastedText.indices) {
                    editTexts[i].setText(pastedText[i].toString())
                }
                editTexts[5].requestFocus() // Move focus to the last field
            }
            true
        }

        // Check for a pasted code when the first field's text changes
        editTexts[0].addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Catches a six-character paste into the first field. Each setText here fires this
            // watcher again, but field 0 then holds a single character, so the length test fails
            // and the loop ends.
            override fun afterTextChanged(s: Editable?) {
                val pastedText = s.toString().trim()

                if (pastedText.length == 6) {
                    // A 6-character code was pasted, fill all fields
                    for (i in pastedText.indices) {
                        editTexts[i].setText(pastedText[i].toString())
                    }
                    editTexts[5].requestFocus() // Move focus to the last field
                }
            }
        })
    }

    private fun getEnteredCode(): String {
        // Empty fields add nothing, so an incomplete entry gives fewer than six characters and
        // fails the length check.
        return "${binding.etCode1.text}${binding.etCode2.text}${binding.etCode3.text}${binding.etCode4.text}${binding.etCode5.text}${binding.etCode6.text}"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise touch the binding after it is cleared. The saved end
        // time stays in place, so the wait resumes when the view is created again.
        countDownTimer?.cancel()
        _binding = null
    }

    /**
     * Sends user_id and device_uuid as a JSON body over HttpURLConnection and only logs the
     * outcome, so callers cannot tell whether it succeeded.
     */
    suspend fun updateUserStatusOnServer(userId: Int, device_uuid: String) {
        withContext(Dispatchers.IO) {
            var connection: HttpURLConnection? = null
            try {
                val url = URL("https://backend.example/api/update_auth.php")
                connection = url.openConnection() as HttpURLConnection

                connection.apply {
                    requestMethod = "POST"
                    // Must be set before the output stream is opened, or writing the body fails.
                    doOutput = true
                    setRequestProperty("Content-Type", "application/json; charset=utf-8")
                    setRequestProperty("Accept", "application/json")
                }

                // إنشاء JSON object
                val jsonBody = JSONObject().apply {
                    put("user_id", userId)
                    put("device_uuid", device_uuid)
                }

                val jsonString = jsonBody.toString()

                System.out.println("devlog: Sending request to server: $jsonString")

                // إرسال البيانات
                connection.outputStream.use { outputStream ->
                    outputStream.write(jsonString.toByteArray(Charsets.UTF_8))
                }

                // الحصول على الرد
                val responseCode = connection.responseCode
                // Only status 200 counts as success. Other codes, including other 2xx codes, go to
                // the error branch, where errorStream may be null and is logged as "null".
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val response = connection.inputStream.bufferedReader(Charsets.UTF_8).use { reading ->
                        reading.readText()
                    }
                    System.out.println("devlog: Server response: $response")
                } else {
                    // قراءة رسالة الخطأ إذا كانت متاحة
                    val errorResponse = connection.errorStream?.bufferedReader(Charsets.UTF_8)?.use { reading ->
                        reading.readText()
                    }
                    System.out.println("devlog: Server returned error: $responseCode - $errorResponse")
                }

            } catch (e: Exception) {
                System.out.println("devlog: Error updating status: ${e.message}")
                e.printStackTrace()
            } finally {
                // Runs on every path, including exceptions, so the connection is always released.
                connection?.disconnect()
            }
        }
    }

    // بديل باستخدام OkHttp
    private suspend fun updateUserStatusWithOkHttp(userId: Int, device_uuid: String) {
        withContext(Dispatchers.IO) {
            try {
                val jsonBody = JSONObject().apply {
                    put("user_id", userId)
                    put("device_uuid", device_uuid)
                }

                val requestBody = jsonBody.toString().toRequestBody(
                    "application/json; charset=utf-8".toMediaType()
                )

                val request = Request.Builder()
                    .url("https://backend.example/api/update_auth.php")
                    .post(requestBody)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .build()

                val response = client.newCall(request).execute()

                if (response.isSuccessful) {
                    val responseBody = response.body?.string()
                    System.out.println("devlog: Server response: $responseBody")
                } else {
                    System.out.println("devlog: Server error: ${response.code} - ${response.message}")
                }

            } catch (e: Exception) {
                System.out.println("devlog: Error with OkHttp: ${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * Shows a modal progress dialog, deletes every row through the DAO on an IO coroutine, then
     * dismisses the dialog and goes to the auth screen.
     */
    private fun performLogout() {
        // عرض شريط التقدم
        val progressDialog = ProgressDialog(requireContext()).apply {
            setMessage("جاري تسجيل الخروج...")
            setCancelable(false)
            show()
        }

        // تنفيذ العمليات في الخلفية
        val appContext = requireContext().applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // حذف بيانات المستخدم من قاعدة البيانات المحلية
                val db = AppDatabase.getInstance(appContext)
                db.tuserDao().deleteAll()



                // العودة الى شاشة تسجيل الدخول
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss()
                    // The dialog is dismissed in either case, but navigation is skipped when the
                    // fragment is no longer attached.
                    if (isAdded) navigateToAuthScreen()
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    progressDialog.dismiss()
                    Toast.makeText(
                        appContext,
                        "حدث خطأ أثناء تسجيل الخروج",
                        Toast.LENGTH_SHORT
                    ).show()
                    System.out.println("devlog error logout "+e)
                }
            }
        }
    }
    fun navigateToAuthScreen() {
        // Clears the task so the user cannot navigate back into the verification flow.
        val intent = Intent(requireContext(), AuthActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        startActivity(intent)
    }


    /**
     * Returns the same UUID on every call once one has been saved. If context is null, prefs is
     * null, and each call returns a new random UUID that is never stored.
     */
    fun getOrCreateDeviceUUID(): String {
        val prefs: SharedPreferences? = context?.getSharedPreferences("device_prefs", Context.MODE_PRIVATE)

        // Try to retrieve existing UUID
        var uuid = prefs?.getString("device_uuid", null)

        // Create and save new UUID if not found
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            prefs?.edit()?.putString("device_uuid", uuid)?.apply()
        }

        return uuid
    }


}
