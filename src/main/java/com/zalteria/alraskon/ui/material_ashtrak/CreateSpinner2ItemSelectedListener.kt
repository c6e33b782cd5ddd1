/*
 * Reacts to a choice in the second spinner by reading the chosen label from the adapter itself. An
 * exact match on the first label hides spinner3 and resets page_num. A label with the unit prefix
 * is turned into a number, stored on the fragment and passed on to fill spinner3.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

class CreateSpinner2ItemSelectedListener(
    private val spinner3: Spinner,
    private val fragment: MaterialAshtrakFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val selectedItem = parent.getItemAtPosition(position).toString()
        if (selectedItem == "الكل") {
            spinner3.visibility = View.GONE
            fragment.page_num = 0
        } else if (selectedItem.startsWith("الوحدة")) {
            // The unit number follows the prefix; falls back to 0 if it isn't a number
            val unitNumStr = selectedItem.replace("الوحدة", "").trim()
            // For example, "الوحدة 3" becomes "3" and then 3.
            val unitNum = unitNumStr.toIntOrNull() ?: 0
            fragment.unitNum = unitNum
            // create_spinner3 receives the value that was just stored in fragment.unitNum.
            fragment.create_spinner3(spinner3,fragment.unitNum)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
