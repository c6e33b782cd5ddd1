/*
 * Copies a loaded bill's customer fields and matched items into the print form, then refreshes the
 * summary; a null bill changes nothing.
 */
package com.zalteria.alraskon.ui.print

import com.zalteria.alraskon.datab.Tbill
import com.zalteria.alraskon.datab.Tbill_detlis
import com.zalteria.alraskon.datab.Tprint

internal fun print.applyBillToForm(
    bill: Tbill?,
    details: List<Tbill_detlis>,
    allPrints: List<Tprint>
) {
    if (bill != null) {
        binding.printCusNameTxt.setText(bill.rec_name)
        binding.printCusPhoneTxt.setText(bill.rec_phone)
        binding.printCusNoteTxt.setText(bill.note)
        selectedItems.clear()
        for (detail in details) {
            // Details whose m_id matches no print are skipped; a repeated m_id adds the same item
            // once per detail.
            val item = allPrints.firstOrNull { it.id == detail.m_id }
            if (item != null) selectedItems.add(item)
        }
        updateSelectedSummary()
        binding.printPrintButton.setText("تعديل الطلب")
        get_data_form_db(year1, type1_string)
    }
}
