package com.zalteria.alraskon.ui.material_ashtrak

import androidx.lifecycle.asFlow
import com.zalteria.alraskon.datab.Tsetting
import kotlinx.coroutines.flow.first

// الدالة المساعدة لتحميل إعدادات الخصم
suspend fun MaterialAshtrakFragment.loadDiscountSettings(): Tsetting {
    // Uses the first stored settings row (read once from the LiveData), or fixed defaults when none is stored.
    return materialRepository.getAllsetting().asFlow().first().firstOrNull() ?: Tsetting(
        0, "15", "20", "20"
    )
}
