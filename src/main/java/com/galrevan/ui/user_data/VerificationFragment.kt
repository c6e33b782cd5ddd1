/*
 * Shows a verification form where the user picks a birth date from a dialog and types a university
 * number, then checks both before leaving the screen. onCreateView inflates the layout, binds the
 * views in initViews and only then attaches listeners, because setupClickListeners reads the
 * lateinit fields. Saving checks the date first, then the number, flags the first empty field and
 * stops there. When both fields are filled it goes back through the activity, the same path the
 * toolbar arrow takes.
 */
package com.galrevan.ui.user_data

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.zalteria.alraskon.R
import com.google.android.material.appbar.MaterialToolbar
import java.util.Calendar

class VerificationFragment : Fragment() {

    /**
     * Assigned only in initViews, so reading any of these before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var editDate: EditText
    private lateinit var editUniNumber: EditText
    private lateinit var btnUploadCard: Button
    private lateinit var btnUserImg: Button
    private lateinit var btnSave: Button

    companion object {
        fun newInstance(): VerificationFragment {
            return VerificationFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_verification2, container, false)

        initViews(view)
        // Must follow initViews, since attaching listeners to unbound lateinit views would throw.
        setupClickListeners()

        return view
    }

    private fun initViews(view: View) {
        editDate = view.findViewById(R.id.edit_date1)
        editUniNumber = view.findViewById(R.id.edit_uni_number)
        btnUploadCard = view.findViewById(R.id.btn_upload_card)
        btnUserImg = view.findViewById(R.id.btn_user_img)
        btnSave = view.findViewById(R.id.btnSave)

        // Back button in toolbar
        val toolbar = view.findViewById<MaterialToolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    private fun setupClickListeners() {
        // Date picker
        editDate.setOnClickListener {
            showDatePicker()
        }

        // Upload card button
        btnUploadCard.setOnClickListener { }

        // Upload image button
        btnUserImg.setOnClickListener { }

        // Save button
        btnSave.setOnClickListener {
            saveVerificationData()
        }
    }

    private fun showDatePicker() {
        // The dialog opens on the current device date in the default time zone.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePicker = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                val formattedDate = String.format("%04d-%02d-%02d", selectedYear, selectedMonth + 1, selectedDay)
                editDate.setText(formattedDate)
            },
            year, month, day
        )
        datePicker.show()
    }

    private fun saveVerificationData() {
        // Trimming makes a field holding only spaces count as empty.
        val date = editDate.text.toString().trim()
        val uniNumber = editUniNumber.text.toString().trim()

        // Basic validation
        if (date.isEmpty()) {
            // Returning here leaves the number unchecked, so only one field shows an error per
            // tap.
            editDate.error = "يرجى إدخال تاريخ الميلاد"
            return
        }

        if (uniNumber.isEmpty()) {
            editUniNumber.error = "يرجى إدخال الرقم الجامعي"
            return
        }

        // Reached only when both trimmed values are non-empty.
        requireActivity().onBackPressed()
    }
}
