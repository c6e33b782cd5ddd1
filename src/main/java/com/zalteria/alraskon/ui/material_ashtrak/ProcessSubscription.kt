/*
 * Prices and submits a subscription for the chosen option pairs of name and price string,
 * discounting by how many were picked and gating on user type and balance. Success hands off to
 * applySubscriptionStatus; each failure path shows a toast and calls enableScreenCapture.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.util.Log
import android.widget.Toast

import com.zalteria.alraskon.MainActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun processSubscription(
    selectedOptions: List<Pair<String, String>>,
    fragment: MaterialAshtrakFragment
) {
    try {
        // حساب السعر الإجمالي قبل الخصم
        val totalPrice = selectedOptions.sumOf { it.second.toDouble() }

        // تحديد نسبة الخصم بناءً على عدد الخيارات المختارة
        val discountPercentage = when (selectedOptions.size) {
            // Example: prices 10 and 20 with a stored 15 give 30 × 0.85 = 25.5; missing or
            // unparsable settings, one option or more than four mean no discount.
            2 -> fragment.discountSettings.ashtrak2?.toDoubleOrNull() ?: 0.0
            3 -> fragment.discountSettings.ashtrak3?.toDoubleOrNull() ?: 0.0
            4 -> fragment.discountSettings.ashtrak4?.toDoubleOrNull() ?: 0.0
            else -> 0.0
        }

        // حساب السعر بعد الخصم
        val discountedPrice = totalPrice * (1 - (discountPercentage / 100))

        // التحقق من رصيد المستخدم
        val userType = withContext(Dispatchers.IO) { fragment.loadUserType() }
        val mainActivity = (fragment.requireActivity() as MainActivity)
        // An unparsable balance counts as zero.
        val userBalance = mainActivity.main_rseed.toDoubleOrNull() ?: 0.0

        // The vip type skips this check.
        if (userType != "vip" && discountedPrice > userBalance) {
            Toast.makeText(
                fragment.requireContext(),
                "رصيدك غير كافي",
                Toast.LENGTH_SHORT
            ).show()
            fragment.enableScreenCapture()
            return
        }

        // Only the two listed types continue.
        if (userType != "موثوق" && userType != "vip") {
            Toast.makeText(
                fragment.requireContext(),
                "يجب توثيق حسابك" + userType,
                Toast.LENGTH_SHORT
            ).show()
            fragment.enableScreenCapture()
            return
        }

        // Names are joined so applySubscriptionStatus can later search them for keywords.
        val typeString = selectedOptions.joinToString("، ") { it.first }
        // The network call runs on the IO dispatcher; the result is read back on the caller's
        // context.
        val response = withContext(Dispatchers.IO) {
            // إرسال طلب الاشتراك إلى السيرفر
            fragment.requestSubscription(typeString, discountedPrice)
        }
        if (response.isSuccessful) {
            Toast.makeText(
                fragment.requireContext(),
                "تم الإشتراك بنجاح",
                Toast.LENGTH_SHORT
            ).show()
            applySubscriptionStatus(fragment, typeString, discountedPrice.toString())
        } else {
            Toast.makeText(
                fragment.requireContext(),
                "فشل في الاشتراك",
                Toast.LENGTH_SHORT
            ).show()
            fragment.enableScreenCapture()
        }
    } catch (e: Exception) {
        Toast.makeText(
            fragment.requireContext(),
            "تأكد من اتصالك بالإنترنت",
            Toast.LENGTH_SHORT
        ).show()
        Log.e("Subscription", "Error", e)
        fragment.enableScreenCapture()
    }
}
