/*
 * Shows quiz pages in a RecyclerView list, with one header row first that shows the total number
 * of questions. Position 0 is always the header, and every later position p shows pages[p - 1], so
 * getItemCount adds one and onBindViewHolder subtracts one. Each page row shows the page's ordinal
 * name and question count. Depending on quiz_ashtrak and the page's free flag, tapping the row
 * either posts an open_quiz_page event on the default EventBus or shows a Toast. The list and flag
 * are fixed when the adapter is built, and nothing here calls a notify method.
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
import com.zalteria.alraskon.datab.QuizPage
import com.zalteria.alraskon.open_quiz_page

import org.greenrobot.eventbus.EventBus

/**
 * pages is taken in display order, quiz_ashtrak set to true unlocks every row, and context is used
 * only to show the Toast for locked rows.
 */
class QuizPagesAdapter_page(
    private val pages: List<QuizPage>,
    private val quiz_ashtrak:Boolean,
    private val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemViewType returns these values and onCreateViewHolder reads them back, so the two
     * methods must use the same constants.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * Only position 0 is the header. An empty pages list still gives one row, the header, with a
     * total of 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_HEADER else TYPE_ITEM
    }

    /**
     * attachToRoot is false because RecyclerView attaches the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_quiz_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_quiz_list, parent, false)
            QuizPageViewHolder(view)
        }
    }

    /**
     * The holder's class, not the position, picks the branch; this works because
     * onCreateViewHolder builds HeaderViewHolder only for position 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            // Calculate total questions
            val totalQuestions = pages.sumOf { it.quizCount }
            // For pages with quizCount 5, 3 and 7 the header shows "15".
            holder.totalQuestions.text = "$totalQuestions"
        } else if (holder is QuizPageViewHolder) {
            val currentPage = pages[position - 1] // Adjust for header

            // Page numbers 1 to 100 map to fixed ordinal words, and any other value falls back to
            // its digits, so 101 shows as "101".
            val page_name = convertNumberToArabicText(currentPage.page_num)

            holder.pageNumber.text = "أسئلة الصفحة $page_name"
            holder.quizCount.text = "${currentPage.quizCount}"


            // Pages are open for subscribers or when marked free
            val unit_free=currentPage.free
            // free must equal exactly 1; any other value, 0 included, locks the row unless
            // quiz_ashtrak is true.
            if(quiz_ashtrak || unit_free==1){
                // Both branches set the icon and the listener on every bind, so a recycled holder
                // never keeps the lock state or click action of the page it showed before.
                holder.lock_img.setImageResource(R.drawable.ico_lock_open)
                holder.btn.setOnClickListener {
                    // The listener reads currentPage captured at bind time, so a tap posts that
                    // row's page_num together with an empty string and "page".
                    EventBus.getDefault().post(open_quiz_page("",currentPage.page_num,"page"))
                }
            }
            else{
                holder.lock_img.setImageResource(R.drawable.ico_lock)
                holder.btn.setOnClickListener {
                    Toast.makeText(context,"غير مشترك",Toast.LENGTH_SHORT).show()
                }
            }


        }
    }

    /**
     * This is one more than pages.size to make room for the header row.
     */
    override fun getItemCount(): Int {
        return pages.size + 1 // Add 1 for header
    }

    /**
     * The view is looked up once per inflated header and reused on every rebind.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val totalQuestions: TextView = view.findViewById(R.id.total_quiz_number_text)
    }

    /**
     * These lookups run once per inflated row. A missing id would throw here, because
     * findViewById's result is stored in a non-null property.
     */
    class QuizPageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pageNumber: TextView = view.findViewById(R.id.page_number)
        val quizCount: TextView = view.findViewById(R.id.quiz_count)
        val btn: Button = view.findViewById(R.id.quiz_list_item_btn)
        val lock_img: ImageView = view.findViewById(R.id.item_quiz_lock_img)
       }

    /**
     * Uses a fixed lookup table of ordinal words for 1 through 100; zero, negative numbers and
     * anything above 100 go to the else branch and come back as plain digits.
     */
    fun convertNumberToArabicText(number: Int): String {
        return when (number) {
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
            else -> number.toString()
        }
    }
}
