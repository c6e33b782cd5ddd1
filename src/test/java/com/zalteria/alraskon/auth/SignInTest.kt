package com.zalteria.alraskon.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.zalteria.alraskon.MainActivity
import com.zalteria.alraskon.R
import com.zalteria.alraskon.whatsapp_api
import com.zalteria.alraskon.whatsapp_uuid
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.StandIn

/** Sign-in and registration through the sign-in screens against the stand-in server and gateway. */
class SignInTest : AuthTestBase() {
    private val phone = "+963912345678" // the seed's user 1, password secret1

    /**
     * Each pair becomes a string extra, as on the Intent the splash route builds.
     */
    private fun auth(vararg extras: Pair<String, String>): AuthActivity =
        launch(Intent(app, AuthActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })

    private fun codeScreen(a: AuthActivity) = waitFor("code screen") { a.shown() is FragmentVerification }

    @Test fun settingsLoadThenLogIn() {
        val a = auth()
        // Waiting on the token first means the device id, loaded by the same settings call, can be
        // checked without a second wait.
        waitFor("settings") { whatsapp_api == "standin-token-1" }
        assertEquals("standin-device-1", whatsapp_uuid)
        // A read that throws counts as not yet stored, so polling goes on until the stored limit
        // reads 7.
        waitFor("stored settings") { runBlocking(Dispatchers.IO) { runCatching { db.TsettingDao().get_max_offline() }.getOrNull() } == 7 }
        assertEquals(2, a.findViewById<TabLayout>(R.id.tabLayout).tabCount)

        val login = a.tab(0)
        login.click(R.id.btnLogin)
        // An empty form fails on the phone field before any request, so the error is already there
        // when the click returns.
        assertEquals("رقم الهاتف مطلوب", login.error(R.id.tilEmail))
        // The number is typed without +963; registerWithFieldChecks shows the app storing a typed
        // number with that prefix.
        login.type(R.id.etEmail, "912345678"); login.type(R.id.etPassword, "wrong12")
        login.click(R.id.btnLogin)
        // The server refuses the wrong password, so only a toast follows and the screen stays.
        waitToast("كلمة المرور غير صحيحة")
        login.type(R.id.etPassword, "secret1")
        login.click(R.id.btnLogin)
        codeScreen(a)
        // Login stores the user in status "auth" before any code is entered; single() also checks
        // that no other row was written.
        val user = users().single()
        assertEquals("auth" to 1, user.status to user.id)
        // The gateway's last code for this phone must equal the Int code kept in the stored user.
        waitFor("code sent") { StandIn.lastCode(phone) == user.auth.toString() }
        assertTrue(StandIn.gatewayMessages().last().accepted)
    }

    @Test fun registerWithFieldChecks() {
        val a = auth()
        // Moving the pager to page 1 and draining the looper creates the registration page that
        // tab(1) needs.
        a.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val reg = a.tab(1)
        reg.click(R.id.btnRegister)
        assertEquals("رقم الهاتف مطلوب", reg.error(R.id.etPhone))
        // The passwords differ only in the last character, so the other checks pass and the
        // mismatch error is the one shown.
        reg.type(R.id.etPhone, "987654321"); reg.type(R.id.etPassword, "pass123"); reg.type(R.id.etConfirmPassword, "pass124")
        reg.click(R.id.btnRegister)
        assertEquals("كلمة المرور غير متطابقة", reg.error(R.id.etConfirmPassword))
        reg.type(R.id.etConfirmPassword, "pass123")
        reg.click(R.id.btnRegister)
        // With the fields valid, the unchecked privacy box stops the request and shows a toast.
        waitToast("يجب الموافقة على سياسة الخصوصية")
        reg.findViewById<android.widget.CheckBox>(R.id.cbPrivacyPolicy).isChecked = true
        // 912345678 belongs to the seed's user 1, so the server answers that the number is taken.
        reg.type(R.id.etPhone, "912345678")
        reg.click(R.id.btnRegister)
        waitToast("رقم الهاتف مسجل مسبقاً")
        reg.type(R.id.etPhone, "987654321"); reg.type(R.id.etEmail, "new@mail.example")
        reg.click(R.id.btnRegister)
        codeScreen(a)
        // The new server row is the last one, and the local user gets id 2, the one after the
        // seed's user.
        assertEquals("new@mail.example", StandIn.rows("users").last().get("email").asString)
        val user = users().single()
        assertEquals(listOf<Any>(2, "+963987654321", "auth"), listOf(user.id, user.phone, user.status))
        waitFor("code sent") { StandIn.lastCode("+963987654321") == user.auth.toString() }
    }

    @Test fun verifyCodeAndResend() {
        // Stored the way the splash route leaves it, with status "auth" and code 123456.
        store(com.zalteria.alraskon.datab.Tuser(1, "name", phone, "", false, "auth", 123456, ""))
        val a = auth("verification_code" to "123456", "phone" to phone) // as the splash route opens it
        codeScreen(a)
        waitToast("تم الإرسال إلى $phone") // the gateway took it: the settings were there first
        val code = a.shown()!!.requireView()
        // Each of the six boxes gets one character of c, so c needs at least six.
        fun enter(c: String) = listOf(R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5, R.id.etCode6)
            .forEachIndexed { i, id -> code.type(id, c[i].toString()) }
        enter("111111"); code.click(R.id.btnVerify)
        waitToast("كود التحقق غير صحيح")
        assertFalse(code.findViewById<View>(R.id.btnResendCode).isEnabled) // off while the countdown runs
        // Advancing the looper clock by 61 seconds runs the countdown out without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        code.click(R.id.btnResendCode)
        // Two messages to this phone: the one sent when the screen opened and the resend.
        waitFor("new code") { StandIn.gatewayMessages().count { it.ids == phone } == 2 }
        val newCode = StandIn.lastCode(phone)!!
        // The resend brings a code other than the stored 123456.
        assertNotEquals("123456", newCode)
        enter(newCode); code.click(R.id.btnVerify)
        val main = started()
        assertEquals(MainActivity::class.java.name to 1, main.component!!.className to main.getIntExtra("user_id", 0))
        // On success, the uuid the app keeps in its device_prefs file is written both to the local
        // user and to the server's user row.
        val uuid = app.getSharedPreferences("device_prefs", 0).getString("device_uuid", null)
        assertEquals("ok" to uuid, users().single().let { it.status to it.device_uuid })
        assertEquals(uuid, StandIn.rows("users").first().get("device_uuid").asString)
    }

    @Test fun forgottenPassword() {
        val a = auth()
        // The reset sends its code through the gateway, so the test first waits for the settings
        // to replace the base's "0".
        waitFor("settings") { whatsapp_api != "0" }
        a.tab(0).click(R.id.tvForgotPassword)
        val f = a.shown()!!.requireView()
        f.click(R.id.btnResetPassword)
        assertEquals("رقم الهاتف مطلوب", f.error(R.id.tilPhone))
        f.type(R.id.etPhone, "912345678"); f.click(R.id.btnResetPassword)
        waitFor("code sent") { StandIn.lastCode(phone) != null }
        // The error is read right after the click, with no wait.
        f.type(R.id.etVerificationCode, "000000"); f.click(R.id.btnVerifyCode)
        assertEquals("كود التحقق غير صحيح", f.error(R.id.tilVerificationCode))
        f.type(R.id.etVerificationCode, StandIn.lastCode(phone)!!); f.click(R.id.btnVerifyCode)
        // A correct code reveals the new-password fields.
        assertEquals(View.VISIBLE, f.findViewById<View>(R.id.newPasswordLayout).visibility)
        f.type(R.id.etNewPassword, "newpass1"); f.type(R.id.etConfirmPassword, "newpass2"); f.click(R.id.btnChangePassword)
        assertEquals("كلمة المرور غير متطابقة", f.error(R.id.tilConfirmPassword))
        f.type(R.id.etConfirmPassword, "newpass1"); f.click(R.id.btnChangePassword)
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        // The server row's pass becomes the new password, and the local user is stored as signed
        // in.
        assertEquals("newpass1", StandIn.rows("users").first().get("pass").asString)
        assertEquals("ok" to 1, users().single().let { it.status to it.id })
    }
}
