/*
 * Saves a bill, then its detail rows, through materialRepository; in editing mode the stored bill
 * and details for billId are deleted first.
 */
package com.zalteria.alraskon.ui.print

import com.zalteria.alraskon.datab.Tbill
import com.zalteria.alraskon.datab.Tbill_detlis

internal suspend fun print.saveBillAndDetails(
    billId: String,
    bill: Tbill,
    billDetails: List<Tbill_detlis>
) {
    if (isEditingMode) {
        materialRepository.deleteBillAndDetails(billId)
    }
    materialRepository.insertBill(bill)
    materialRepository.insertBillDetails(billDetails)
}
