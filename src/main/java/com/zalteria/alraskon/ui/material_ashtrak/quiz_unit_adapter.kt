/*
 * Displays a scrollable list of quiz units: a single header row showing the total number of
 * quizzes across all units, followed by one row per unit. Rows are chosen by position: position 0
 * is always the header and every later position maps to the unit one index earlier in pages. Each
 * unit row shows an Arabic ordinal label, its quiz count and a lock icon. Tapping an unlocked row
 * posts an open_quiz_page event on the default EventBus. Tapping a locked row only shows a short
 * toast.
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
import com.zalteria.alraskon.datab.Quizunit
import com.zalteria.alraskon.open_quiz_page

import org.greenrobot.eventbus.EventBus

/**
 * pages sets the order of the unit rows. quiz_ashtrak set to true unlocks every unit regardless of
 * its own flag. context is used only to show the toast for locked units.
 */
class quiz_unit_adapter(private val pages: List<Quizunit>, private val quiz_ashtrak: Boolean,
                        private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View-type tags returned by getItemViewType and checked in onCreateViewHolder so each row
     * gets the matching layout and holder.
     */
    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
    }


    /**
     * Only the first position is a header, which is why every unit row sits one position after its
     * index in pages.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }


    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the row view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_list, parent, false)
            QuizunitViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Calculate the total number of quizzes
            val totalQuizzes = pages.sumOf { it.quizCount }
            holder.totalQuestions.text = "${totalQuizzes}"
        } else if (holder is QuizunitViewHolder) {
            // Undoes the header offset, so adapter position 3 reads pages[2] and position 1 reads
            // pages[0].
            val position_ = position - 1 // Adjust position to match pages list
            val units = pages[position_]
            // A unit_num of 12 gives its ordinal word, while 0, negative values or anything above
            // 100 fall back to plain digits.
            val page_name = convertNumberToArabicText(units.unit_num)

            holder.pageNumber.text = "أسئلة الوحدة $page_name"
            holder.quizCount.text = "${units.quizCount}"

            // Lock image and click listener logic
            val show = quiz_ashtrak || units.free == 1
            // Both branches set the icon and replace the click listener, so a recycled holder
            // never keeps the lock state or target unit of the row it showed before.
            if (!show) {
                holder.lock_img.setImageResource(R.drawable.ico_lock)
                holder.btn.setOnClickListener {
                    Toast.makeText(context, "غير مشترك" , Toast.LENGTH_SHORT).show()
                }
            } else {
                holder.lock_img.setImageResource(R.drawable.ico_lock_open)
                holder.btn.setOnClickListener {
                    // The screen does not open anything itself: a subscriber on the default bus
                    // receives the event, which carries the unit number and the "unit" kind. The
                    // listener captures this bind's units, so the tap always targets the row
                    // currently shown.
                    EventBus.getDefault().post(
                        open_quiz_page("", units.unit_num, "unit")
                    )
                }
            }
        }
    }
    /**
     * One extra slot for the header, so an empty pages list still yields a single header row.
     */
    override fun getItemCount(): Int = pages.size + 1

    /**
     * Looks up a fixed word for each value from 1 to 100. The else branch returns the number's
     * decimal string for any value outside that range.
     */
    fun convertNumberToArabicText(number: Int): String {
        val arabicText = when (number) {
            1 -> "الأولى"
            2 -> "الثانية"
            3 -> "الثالثة"
            4 -> "الرابعة"
            5 -> "الخامسة"
            6 -> "السادسة"
            7 -> "السابعة"
            8 -> "الثامنة"
            9 -> "التاسعة"
            10 -> "العاشرة"
            11 -> "الحادية عشرة"
            12 -> "الثانية عشرة"
            13 -> "الثالثة عشرة"
            14 -> "الرابعة عشرة"
            15 -> "الخامسة عشرة"
            16 -> "السادسة عشرة"
            17 -> "السابعة عشرة"
            18 -> "الثامنة عشرة"
            19 -> "التاسعة عشرة"
            20 -> "العشرون"
            21 -> "الحادية والعشرون"
            22 -> "الثانية والعشرون"
            23 -> "الثالثة والعشرون"
            24 -> "الرابعة والعشرون"
            25 -> "الخامسة والعشرون"
            26 -> "السادسة والعشرون"
            27 -> "السابعة والعشرون"
            28 -> "الثامنة والعشرون"
            29 -> "التاسعة والعشرون"
            30 -> "الثلاثون"
            31 -> "الحادية والثلاثون"
            32 -> "الثانية والثلاثون"
            33 -> "الثالثة والثلاثون"
            34 -> "الرابعة والثلاثون"
            35 -> "الخامسة والثلاثون"
            36 -> "السادسة والثلاثون"
            37 -> "السابعة والثلاثون"
            38 -> "الثامنة والثلاثون"
            39 -> "التاسعة والثلاثون"
            40 -> "الأربعون"
            41 -> "الحادية والأربعون"
            42 -> "الثانية والأربعون"
            43 -> "الثالثة والأربعون"
            44 -> "الرابعة والأربعون"
            45 -> "الخامسة والأربعون"
            46 -> "السادسة والأربعون"
            47 -> "السابعة والأربعون"
            48 -> "الثامنة والأربعون"
            49 -> "التاسعة والأربعون"
            50 -> "الخمسون"
            51 -> "الحادية والخمسون"
            52 -> "الثانية والخمسون"
            53 -> "الثالثة والخمسون"
            54 -> "الرابعة والخمسون"
            55 -> "الخامسة والخمسون"
            56 -> "السادسة والخمسون"
            57 -> "السابعة والخمسون"
            58 -> "الثامنة والخمسون"
            59 -> "التاسعة والخمسون"
            60 -> "الستون"
            61 -> "الحادية والستون"
            62 -> "الثانية والستون"
            63 -> "الثالثة والستون"
            64 -> "الرابعة والستون"
            65 -> "الخامسة والستون"
            66 -> "السادسة والستون"
            67 -> "السابعة والستون"
            68 -> "الثامنة والستون"
            69 -> "التاسعة والستون"
            70 -> "السبعون"
            71 -> "الحادية والسبعون"
            72 -> "الثانية والسبعون"
            73 -> "الثالثة والسبعون"
            74 -> "الرابعة والسبعون"
            75 -> "الخامسة والسبعون"
            76 -> "السادسة والسبعون"
            77 -> "السابعة والسبعون"
            78 -> "الثامنة والسبعون"
            79 -> "التاسعة والسبعون"
            80 -> "الثمانون"
            81 -> "الحادية والثمانون"
            82 -> "الثانية والثمانون"
            83 -> "الثالثة والثمانون"
            84 -> "الرابعة والثمانون"
            85 -> "الخامسة والثمانون"
            86 -> "السادسة والثمانون"
            87 -> "السابعة والثمانون"
            88 -> "الثامنة والثمانون"
            89 -> "التاسعة والثمانون"
            90 -> "التسعون"
            91 -> "الحادية والتسعون"
            92 -> "الثانية والتسعون"
            93 -> "الثالثة والتسعون"
            94 -> "الرابعة والتسعون"
            95 -> "الخامسة والتسعون"
            96 -> "السادسة والتسعون"
            97 -> "السابعة والتسعون"
            98 -> "الثامنة والتسعون"
            99 -> "التاسعة والتسعون"
            100 -> "المائة"
            else -> number.toString() // In case of unexpected numbers, return the numeric value
        }
        return arabicText
    }

    /**
     * Looks up the total-count TextView once when the holder is created, so rebinding the header
     * does no view search.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val totalQuestions: TextView = view.findViewById(R.id.total_quiz_number_text)
    }

    /**
     * Caches the four views of a unit row at creation so that onBindViewHolder only sets text, the
     * icon and the listener.
     */
    class QuizunitViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val pageNumber: TextView = view.findViewById(R.id.page_number)
        val quizCount: TextView = view.findViewById(R.id.quiz_count)
        val btn: Button = view.findViewById(R.id.quiz_list_item_btn)
        val lock_img : ImageView = view.findViewById(R.id.item_quiz_lock_img)

    }
}
