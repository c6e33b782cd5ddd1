/*
 * Spinner listener that stores the chosen print type on the fragment and reloads data for year1
 * with that type.
 */
package com.zalteria.alraskon.ui.print

import android.view.View
import android.widget.AdapterView

class PrintTypeSelectedListener(
    private val fragment: print,
    private val printTypes: List<String>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // There is no hint offset here: position indexes printTypes directly.
        fragment.type1_string = printTypes[position]
        fragment.get_data_form_db(fragment.year1, fragment.type1_string)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
