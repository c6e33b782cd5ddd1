package com.zalteria.alraskon.ui.material_ashtrak

import androidx.lifecycle.asFlow
import com.zalteria.alraskon.datab.Tsetting
import kotlinx.coroutines.flow.first

// الدالة المساعدة لتحميل إعدادات الخصم
suspend fun MaterialAshtrakFragment.loadDiscountSettings(): Tsetting {
    // Uses the first settings row, or fixed defaults while the value is null or empty.
    return materialRepository.getAllsetting().asFlow().first().firstOrNull() ?: Tsetting(
        0, "15", "20", "20"
    )
}
