package com.zalteria.alraskon.ui.material_ashtrak

import android.widget.Toast

import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tsubscribe

suspend fun applySubscriptionStatus(
    fragment: MaterialAshtrakFragment,
    type: String,
    price: String
) {
    try {
        // تحديث علامات المحتوى بناءً على نوع الاشتراك
        when {
            type.contains("مقرر") -> fragment.mokarar1 = true
            type.contains("صوت") -> fragment.voice1 = true
            type.contains("اسئلة") || type.contains("اختبارات") -> fragment.quiz1 = true
        }

        // الحصول على قاعدة البيانات
        val database = AppDatabase.getInstance(fragment.requireContext())
        val subscribeDao = database.TsubscribeDao()

        // البحث عن الاشتراك الحالي
        val existingSubscription = subscribeDao.get_material_by_id(fragment.materialId)

        // إنشاء كائن الاشتراك الجديد
        val newSubscription = Tsubscribe(
            user = fragment.user_id,
            material = fragment.materialId,
            type = type,
            price = price
        )

        // تحديث أو إدخال الاشتراك
        if (existingSubscription.isNullOrEmpty()) {
            fragment.materialRepository.insertSubscription(newSubscription)
        } else {
            val updatedTypes = "$existingSubscription، $type"
            subscribeDao.updateMaterialType(fragment.materialId, updatedTypes, price.toString())
        }

        // تحديث واجهة المستخدم
        fragment.updateUIAfterSubscription()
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
