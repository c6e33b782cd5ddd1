/*
 * Spinner listener that maps the selected position to a delivery type and asks the fragment for
 * that type's price.
 */
package com.zalteria.alraskon.ui.print

import android.view.View
import android.widget.AdapterView

class DelvValueSelectedListener(
    private val delvTypes: List<String>,
    private val fragment: print
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // For example, position 3 reads delvTypes[2].
        if (position > 0) {
            val delvType = delvTypes[position - 1] // ناقص 1 بسبب إضافة hint item
            fragment.get_delv_price(delvType)
        } else {
            // Position 0 is the hint entry, so the price field is reset instead of priced.
            fragment.binding.printDelvPrice.setText("0")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
