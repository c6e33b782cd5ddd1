/*
 * Loads a bill and its detail rows by one id, one query after the other, into a pair whose bill
 * may be null.
 */
package com.zalteria.alraskon.ui.print

import com.zalteria.alraskon.datab.Tbill
import com.zalteria.alraskon.datab.Tbill_detlis

internal suspend fun print.loadBillWithDetails(billId: String): Pair<Tbill?, List<Tbill_detlis>> {
    val bill = materialRepository.getBillById(billId)
    val details = materialRepository.getBillDetailsByBillId(billId)
    return Pair(bill, details)
}
