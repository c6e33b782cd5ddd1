/*
 * Shows a list of quiz models: a header row with the total question count, then one row per
 * QuizCodeCount entry, each with an Arabic ordinal label and its question count. Row 0 is always
 * the header, so every item row reads pages[position - 1], and getItemCount adds one for it. The
 * quiz_ashtrak flag is fixed at construction and decides two things for every row: which lock icon
 * is shown, and whether tapping the button posts an open_quiz_page event on the default EventBus
 * or shows a short toast.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.zalteria.alraskon.R
import com.zalteria.alraskon.datab.QuizCodeCount
import com.zalteria.alraskon.open_quiz_page

import org.greenrobot.eventbus.EventBus

class QuizModelsAdapter(
    private val pages: List<QuizCodeCount>,
    private val quiz_ashtrak: Boolean,
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder; the two
     * methods must agree on these values.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * The header depends only on the position, so it stays first even when pages is empty.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_quiz_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_quiz_list, parent, false)
            QuizunitViewHolder(view)
        }
    }

    /**
     * Dispatches on the holder's class rather than on the position; this works because
     * onCreateViewHolder makes exactly one holder class per view type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // The header total is recomputed on each bind by summing every page's count, e.g.
            // counts 10 and 15 give 25; an empty list gives 0.
            val total = pages.sumOf { it.count }
            holder.totalQuestions.text = total.toString()
        } else if (holder is QuizunitViewHolder) {
            // Subtracts one to skip the header row: position 1 maps to pages[0].
            val units = pages[position - 1]
            // For example, a code of 3 becomes "الثالث", and the label reads "أسئلة النموذج
            // الثالث".
            val page_name = convertNumberToArabicText(units.q_code.toInt())
            holder.pageNumber.text = "أسئلة النموذج " + page_name
            holder.quizCount.text = units.count.toString()

            // The open-lock icon is set only when the flag is true.
            if (quiz_ashtrak) {
                holder.lock_img.setImageResource(R.drawable.ico_lock_open)
            }

            // The listener is replaced on every bind, so a recycled row captures the units of its
            // current position rather than of an earlier one.
            holder.btn.setOnClickListener {
                if (quiz_ashtrak) {
                    // Posts the event with an empty first argument, the model's code as an Int and
                    // the fixed string "models"; whatever subscribes to open_quiz_page handles the
                    // navigation.
                    EventBus.getDefault()
                        .post(open_quiz_page("", units.q_code.toInt(), "models"))
                } else {
                    Toast.makeText(context, "غير مشترك", Toast.LENGTH_SHORT).show()
                }
            }
            holder.itemView.setOnClickListener {
            }
        }
    }


    /**
     * Adds one for the header, so an empty pages list still shows a single header row.
     */
    override fun getItemCount() = pages.size + 1

    /**
     * Looks up a fixed table of Arabic ordinal words for 1 through 100. Any other value, including
     * 0, negatives and 101, falls through to its plain decimal digits, e.g. 101 gives "101".
     */
    fun convertNumberToArabicText(number: Int): String {
        return when (number) {
            1 -> "الأول"
            2 -> "الثاني"
            3 -> "الثالث"
            4 -> "الرابع"
            5 -> "الخامس"
            6 -> "السادس"
            7 -> "السابع"
            8 -> "الثامن"
            9 -> "التاسع"
            10 -> "العاشر"
            11 -> "الحادي عشر"
            12 -> "الثاني عشر"
            13 -> "الثالث عشر"
            14 -> "الرابع عشر"
            15 -> "الخامس عشر"
            16 -> "السادس عشر"
            17 -> "السابع عشر"
            18 -> "الثامن عشر"
            19 -> "التاسع عشر"
            20 -> "العشرون"
            21 -> "الحادي والعشرون"
            22 -> "الثاني والعشرون"
            23 -> "الثالث والعشرون"
            24 -> "الرابع والعشرون"
            25 -> "الخامس والعشرون"
            26 -> "السادس والعشرون"
            27 -> "السابع والعشرون"
            28 -> "الثامن والعشرون"
            29 -> "التاسع والعشرون"
            30 -> "الثلاثون"
            31 -> "الحادي والثلاثون"
            32 -> "الثاني والثلاثون"
            33 -> "الثالث والثلاثون"
            34 -> "الرابع والثلاثون"
            35 -> "الخامس والثلاثون"
            36 -> "السادس والثلاثون"
            37 -> "السابع والثلاثون"
            38 -> "الثامن والثلاثون"
            39 -> "التاسع والثلاثون"
            40 -> "الأربعون"
            41 -> "الحادي والأربعون"
            42 -> "الثاني والأربعون"
            43 -> "الثالث والأربعون"
            44 -> "الرابع والأربعون"
            45 -> "الخامس والأربعون"
            46 -> "السادس والأربعون"
            47 -> "السابع والأربعون"
            48 -> "الثامن والأربعون"
            49 -> "التاسع والأربعون"
            50 -> "الخمسون"
            51 -> "الحادي والخمسون"
            52 -> "الثاني والخمسون"
            53 -> "الثالث والخمسون"
            54 -> "الرابع والخمسون"
            55 -> "الخامس والخمسون"
            56 -> "السادس والخمسون"
            57 -> "السابع والخمسون"
            58 -> "الثامن والخمسون"
            59 -> "التاسع والخمسون"
            60 -> "الستون"
            61 -> "الحادي والستون"
            62 -> "الثاني والستون"
            63 -> "الثالث والستون"
            64 -> "الرابع والستون"
            65 -> "الخامس والستون"
            66 -> "السادس والستون"
            67 -> "السابع والستون"
            68 -> "الثامن والستون"
            69 -> "التاسع والستون"
            70 -> "السبعون"
            71 -> "الحادي والسبعون"
            72 -> "الثاني والسبعون"
            73 -> "الثالث والسبعون"
            74 -> "الرابع والسبعون"
            75 -> "الخامس والسبعون"
            76 -> "السادس والسبعون"
            77 -> "السابع والسبعون"
            78 -> "الثامن والسبعون"
            79 -> "التاسع والسبعون"
            80 -> "الثمانون"
            81 -> "الحادي والثمانون"
            82 -> "الثاني والثمانون"
            83 -> "الثالث والثمانون"
            84 -> "الرابع والثمانون"
            85 -> "الخامس والثمانون"
            86 -> "السادس والثمانون"
            87 -> "السابع والثمانون"
            88 -> "الثامن والثمانون"
            89 -> "التاسع والثمانون"
            90 -> "التسعون"
            91 -> "الحادي والتسعون"
            92 -> "الثاني والتسعون"
            93 -> "الثالث والتسعون"
            94 -> "الرابع والتسعون"
            95 -> "الخامس والتسعون"
            96 -> "السادس والتسعون"
            97 -> "السابع والتسعون"
            98 -> "الثامن والتسعون"
            99 -> "التاسع والتسعون"
            100 -> "المائة"
            else -> "$number"  // fallback to number string for unknown values
        }
    }


    /**
     * Holds the header's total-count TextView, found once when the holder is created.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val totalQuestions: TextView = view.findViewById(R.id.total_quiz_number_text)
    }

    /**
     * Caches the four views of an item row so that binding does no repeated findViewById lookups;
     * all four ids must exist in item_quiz_list or the lookup fails.
     */
    class QuizunitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pageNumber: TextView = view.findViewById(R.id.page_number)
        val quizCount: TextView = view.findViewById(R.id.quiz_count)
        val btn: Button = view.findViewById(R.id.quiz_list_item_btn)
        val lock_img: ImageView = view.findViewById(R.id.item_quiz_lock_img)

    }
}
