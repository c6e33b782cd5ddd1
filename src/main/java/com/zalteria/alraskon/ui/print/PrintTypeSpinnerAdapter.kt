/*
 * Fills a spinner from a list of type-code strings and shows a display label in place of each raw
 * code. The closed view and the dropdown rows both pass through the same mapping. Both replace the
 * text that ArrayAdapter has already bound.
 */
package com.zalteria.alraskon.ui.print

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class PrintTypeSpinnerAdapter(context: Context, private val items: List<String>) :
    ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base class inflates or reuses the simple_spinner_item TextView. Only its text is
        // replaced.
        val view = super.getView(position, convertView, parent)
        (view as TextView).text = getDisplayText(items[position])
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent)
        (view as TextView).text = getDisplayText(items[position])
        return view
    }

    /**
     * Example: "1" maps to a fixed label, while "2" or any other code is shown unchanged.
     */
    private fun getDisplayText(typeCode: String): String {
        return when (typeCode) {
            "1" -> "مقرر ذهبي"
            else -> typeCode // Fallback to code if not found
        }
    }
}
