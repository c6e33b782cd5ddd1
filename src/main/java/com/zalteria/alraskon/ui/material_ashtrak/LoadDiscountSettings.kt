package com.zalteria.alraskon.ui.material_ashtrak

import com.zalteria.alraskon.datab.Tsetting

// الدالة المساعدة لتحميل إعدادات الخصم
suspend fun MaterialAshtrakFragment.loadDiscountSettings(): Tsetting {
    // Uses the first settings row, or fixed defaults while the value is null or empty.
    return materialRepository.allsetting.value?.firstOrNull() ?: Tsetting(
        0, "15", "20", "20"
    )
}
