/*
 * Records a subscription: sets the fragment's content flags from keywords in the type string, then
 * inserts a new subscription row or appends the type to the existing one, and refreshes the UI and
 * units. Any exception is only printed.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.widget.Toast

import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tsubscribe

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun applySubscriptionStatus(
    fragment: MaterialAshtrakFragment,
    type: String,
    price: String
) {
    try {
        // تحديث علامات المحتوى بناءً على نوع الاشتراك
        if (type.contains("مقرر")) fragment.mokarar1 = true
        if (type.contains("صوت")) fragment.voice1 = true
        // Either of two keywords sets quiz1.
        if (type.contains("اسئلة") || type.contains("اختبارات")) fragment.quiz1 = true

        // الحصول على قاعدة البيانات
        val database = AppDatabase.getInstance(fragment.requireContext())
        val subscribeDao = database.TsubscribeDao()

        // البحث عن الاشتراك الحالي
        val existingSubscription = withContext(Dispatchers.IO) { subscribeDao.get_material_by_id(fragment.materialId) }

        // إنشاء كائن الاشتراك الجديد
        val newSubscription = Tsubscribe(
            userid = fragment.user_id,
            materialid = fragment.materialId,
            type1 = type,
            price1 = price
        )

        // تحديث أو إدخال الاشتراك
        if (existingSubscription.isNullOrEmpty()) {
            fragment.materialRepository.insertSubscription(newSubscription)
        } else {
            // Example: an existing value A and new type B give "A، B", passed to the DAO with the
            // new price.
            val updatedTypes = "$existingSubscription، $type"
            withContext(Dispatchers.IO) { subscribeDao.updateMaterialType(fragment.materialId, updatedTypes, price.toString()) }
        }

        // تحديث واجهة المستخدم
        fragment.updateUIAfterSubscription()
        // Both refreshes run only after the insert or update call returns.
        fragment.loadUnitsFromDatabase()

        Toast.makeText(
            fragment.requireContext(),
            "تم تحديث الاشتراك بنجاح",
            Toast.LENGTH_SHORT
        ).show()

    } catch (e: Exception) {
        "jordan error insert new subscribe $e".also { println(it) }
    }
}
