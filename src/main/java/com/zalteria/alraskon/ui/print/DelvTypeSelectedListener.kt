package com.zalteria.alraskon.ui.print

import android.view.View
import android.widget.AdapterView

class DelvTypeSelectedListener(
    private val delvTypes: List<String>,
    private val fragment: print
) : AdapterView.OnItemSelectedListener {
    /**
     * Position 0 is a hint item, so the adapter list is the hint followed by delvTypes.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (position > 0) {
            val delvType = delvTypes[position - 1] // سنعتمد على الموقع الداخلي في القائمة الأصلية

            // الحصول على نوع التوصيل المختار
            val selectedCategory = fragment.binding.printDelvSpinner.selectedItem.toString()

            // تغيير الألوان بناءً على نوع التوصيل
            fragment.changeSpinnerColors(selectedCategory)

            // إظهار/إخفاء spinner المدن والمحافظات بناءً على نوع التوصيل
            if (selectedCategory == "شحن") {
                // Visibility must be set before city is read, because city depends on it.
                fragment.binding.printGovernorateSpinner.visibility = View.VISIBLE
            } else {
                fragment.binding.printGovernorateSpinner.visibility = View.GONE
            }

            // الحصول على city إذا كان spinner المحافظات ظاهر
            val city = if (fragment.binding.printGovernorateSpinner.visibility == View.VISIBLE) {
                fragment.binding.printGovernorateSpinner.selectedItem.toString()
            } else {
                ""
            }

            // Picking the hint at position 0 leaves all of this unchanged.
            fragment.setupdelvSpinner2(delvType, city)

            // Update the hint of printCusNoteTxt EditText based on category
            if (selectedCategory == "شحن") {
                fragment.binding.printCusNoteTxt.hint = "ملاحظات الشحن"
            } else {
                fragment.binding.printCusNoteTxt.hint = "ملاحظات التوصيل"
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
