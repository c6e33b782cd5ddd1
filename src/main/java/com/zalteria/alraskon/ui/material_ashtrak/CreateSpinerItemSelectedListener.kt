/*
 * Reacts to a choice in the first spinner by reading the label at that position in items and then
 * showing or hiding the two dependent spinners. Both known labels reset the fragment's page_num to
 * 0, and only the first also asks the fragment to fill typeSpiner2. Any other label changes
 * nothing.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

class CreateSpinerItemSelectedListener(
    private val items: List<String>,
    private val typeSpiner2: Spinner,
    private val typeSpiner3: Spinner,
    private val fragment: MaterialAshtrakFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        items[position] == ""
        // position must fall inside items, or the lookup throws IndexOutOfBoundsException.
        val it = items[position]
        when (it) {
            "اسئلة وحدات" -> {
                typeSpiner2.visibility = View.VISIBLE
                typeSpiner3.visibility = View.GONE
                fragment.page_num = 0
                fragment.create_spinner2(typeSpiner2,typeSpiner3)
            }

            "اختيار عامة" -> {
                typeSpiner2.visibility = View.GONE
                typeSpiner3.visibility = View.GONE
                fragment.page_num = 0
            }

        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {

    }

}
