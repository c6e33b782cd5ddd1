/*
 * Turns an assignment mark and an exam mark, each typed as 0 to 100, into a weighted total and a
 * colored pass/fail verdict, recomputed on every edit. onCreateView binds the views and attaches
 * one shared TextWatcher to both inputs. Each edit then runs calculateGrades, which clamps the
 * inputs, weights the assignment by 0.2 and the exam by 0.8, and picks a message and color.
 */
package com.zalteria.alraskon.ui.calc

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.zalteria.alraskon.R
import kotlin.math.ceil
import kotlin.math.max

class calc : Fragment() {

    private var param1: String? = null
    private var param2: String? = null

    /**
     * These are bound in onCreateView, so calculateGrades must not run before the view exists.
     */
    private lateinit var assignmentInput: EditText
    private lateinit var examInput: EditText
    private lateinit var assignmentResult: TextView
    private lateinit var examResult: TextView
    private lateinit var finalScore: TextView
    private lateinit var evaluationText: TextView
    private lateinit var evaluationBox: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_calc, container, false)

        assignmentInput = view.findViewById(R.id.assignmentInput)
        examInput = view.findViewById(R.id.examInput)
        assignmentResult = view.findViewById(R.id.assignmentResult)
        examResult = view.findViewById(R.id.examResult)
        finalScore = view.findViewById(R.id.finalScore)
        evaluationText = view.findViewById(R.id.evaluationText)
        evaluationBox = view.findViewById(R.id.evaluationBox)

        // Both inputs share a single watcher, so editing either field recomputes everything from
        // both fields.
        assignmentInput.addTextChangedListener(gradeTextWatcher)
        examInput.addTextChangedListener(gradeTextWatcher)

        // An initial pass with empty fields blanks the results and hides the evaluation box.
        calculateGrades()

        return view
    }

    private fun calculateGrades() {
        val assignmentText = assignmentInput.text.toString().toFloatOrNull()
        val examText = examInput.text.toString().toFloatOrNull()

        // setText fires the watcher again, so a nested calculateGrades runs with the clamped text
        // before this call continues.
        if (assignmentText != null && assignmentText > 100) assignmentInput.setText("100")
        if (assignmentText != null && assignmentText < 0) assignmentInput.setText("0")

        if (examText != null && examText > 100) examInput.setText("100")
        if (examText != null && examText < 0) examInput.setText("0")

        // The fields are re-read so the clamped values, not the raw ones, feed the weighting. Text
        // that is not a number reads as null.
        val safeAssignment = assignmentInput.text.toString().toFloatOrNull()
        val safeExam = examInput.text.toString().toFloatOrNull()

        // Each weighted part rounds up, so an assignment of 41 gives 8.2, which becomes 9. A
        // missing mark counts as 0.
        val weightedAssignment = safeAssignment?.times(0.2)?.let { ceil(it).toInt() } ?: 0
        val weightedExam = safeExam?.times(0.8)?.let { ceil(it).toInt() } ?: 0

        val finalGrade = weightedAssignment + weightedExam

        assignmentResult.text = if (safeAssignment != null) weightedAssignment.toString() else ""
        examResult.text = if (safeExam != null) weightedExam.toString() else ""
        // The total stays blank only when both fields are empty. One filled field shows that part
        // alone as the total.
        finalScore.text = if (safeAssignment == null && safeExam == null) "" else finalGrade.toString()

        var evaluation = ""
        var backgroundRes = android.R.color.transparent
        var textColor = ContextCompat.getColor(requireContext(), android.R.color.black)

        if (safeAssignment == null && safeExam == null) {
            evaluationBox.visibility = View.GONE
            return
        }

        // The branches are tested in order and the first match wins. An assignment below 40 turns
        // the box red whatever the exam is.
        if (safeAssignment != null && safeAssignment < 40 && !assignmentInput.text.isNullOrBlank()) {
            evaluation = "لا يستطيع الطالب أن يتقدم للامتحان"
            backgroundRes = R.color.red_light
            textColor = ContextCompat.getColor(requireContext(), R.color.red_dark)
        } else if (safeAssignment != null && safeAssignment >= 40 && safeExam == null) {
            // This finds the minimum exam mark, to one decimal place and never below 40. For an
            // assignment of 60, the weighted part is 12. Then (50-12-1)/0.8 = 46.25, times 10 is
            // 462.5, which rounds up to 463, giving 46.3.
            val requiredExam = max(40.0, ceil(((50 - weightedAssignment - 1) / 0.8 + 1e-8) * 10) / 10)
            evaluation = "تحتاج(${String.format("%.1f", requiredExam)}) درجة كحد أدنى في الامتحان للنجاح"
            backgroundRes = R.color.yellow_light
            textColor = ContextCompat.getColor(requireContext(), R.color.yellow_dark)
        } else if (safeExam != null && safeExam >= 38 && safeAssignment == null) {
            // This finds the minimum assignment mark as a whole number, never below 40. For an
            // exam of 60, the weighted part is 48. Then (50-48-1)/0.2 = 5, which rounds up to 6,
            // so the floor of 40 applies.
            val requiredAssignment = max(40, ceil(((50 - weightedExam - 1) / 0.2 + 1e-8)).toInt())
            evaluation = "تحتاج ($requiredAssignment) درجة كحد أدنى في الوظيفة للنجاح"
            backgroundRes = R.color.yellow_light
            textColor = ContextCompat.getColor(requireContext(), R.color.yellow_dark)
        } else if (safeExam != null && safeExam >= 40 && safeAssignment == null) {
            val requiredAssignment = max(40, ceil(((50 - weightedExam - 1) / 0.2 + 1e-8)).toInt())
            evaluation = "تحتاج ($requiredAssignment) درجة كحد أدنى في الوظيفة للنجاح"
            backgroundRes = R.color.yellow_light
            textColor = ContextCompat.getColor(requireContext(), R.color.yellow_dark)
        } else if (safeAssignment != null && safeExam != null && safeAssignment >= 40 && safeExam >= 40 && finalGrade >= 50) {
            evaluation = "مبارك ناجح"
            backgroundRes = R.color.green_light
            textColor = ContextCompat.getColor(requireContext(), R.color.green_dark)
        } else if (safeAssignment != null && safeExam != null && safeAssignment >= 40 && safeExam >= 38 && finalGrade >= 48) {
            evaluation = "تحتاج مساعدة من أجل النجاح"
            backgroundRes = R.color.orange_light
            textColor = ContextCompat.getColor(requireContext(), R.color.orange_dark)
        } else if (safeExam != null && safeExam < 38) {
            evaluation = "راسب"
            backgroundRes = R.color.red_light
            textColor = ContextCompat.getColor(requireContext(), R.color.red_dark)
        } else if (safeAssignment != null && safeExam != null && finalGrade <= 47) {
            evaluation = "راسب"
            backgroundRes = R.color.red_light
            textColor = ContextCompat.getColor(requireContext(), R.color.red_dark)
        }

        // If no branch matched, the box is still shown, with empty text, a transparent background
        // and black text.
        evaluationText.text = evaluation
        evaluationText.setTextColor(textColor)
        evaluationBox.setBackgroundResource(backgroundRes)
        evaluationBox.visibility = View.VISIBLE
    }

    private val gradeTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            calculateGrades()
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * This builds the fragment with both strings stored in its arguments bundle. onCreate
         * reads them back.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            calc().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
