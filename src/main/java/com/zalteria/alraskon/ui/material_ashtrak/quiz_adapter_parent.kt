/*
 * Shows a list of Quizparent entries in a RecyclerView, one row per entry with its name and quiz
 * count, and handles taps on each row's button. One flag given at construction, quiz_ashtrak,
 * decides for every row both the lock icon and what the button does. With the flag set, the button
 * posts an open_quiz_page event to the default EventBus; otherwise it only shows a short toast.
 * RecyclerView makes holders through onCreateViewHolder, fills them through onBindViewHolder for
 * each shown position and sizes the list from getItemCount.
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
import com.zalteria.alraskon.datab.Quizparent
import com.zalteria.alraskon.open_quiz_page

import org.greenrobot.eventbus.EventBus

/**
 * parents is only read here, so row positions map one-to-one to its indices; context is used only
 * for the toast in the click handler.
 */
class quiz_adapter_parent(
        private val parents: List<Quizparent>, private val quiz_ashtrak: Boolean, private val context: Context
) : RecyclerView.Adapter<quiz_adapter_parent.QuizunitViewHolder>() {

    /**
     * Looks up the four row views once when the holder is made, so binding a recycled row only
     * sets their contents.
     */
    class QuizunitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val pageNumber: TextView = view.findViewById(R.id.page_number)
        val quizCount: TextView = view.findViewById(R.id.quiz_count)
        val btn: Button = view.findViewById(R.id.quiz_list_item_btn)
        val lock_img: ImageView = view.findViewById(R.id.item_quiz_lock_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuizunitViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's size attributes apply.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_quiz_list, parent, false)
        return QuizunitViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuizunitViewHolder, position: Int) {
        // position runs from 0 to getItemCount() - 1, so indexing parents directly stays in range.
        val parent = parents[position]
        holder.pageNumber.text = parent.parent
        // The template turns the count into a String; passing an Int straight to setText would be
        // read as a string resource id.
        holder.quizCount.text = "${parent.quizCount}"
        // There is no else branch, and none is needed for recycling, because the flag is the same
        // for every row; with the flag off, the image set in the layout stays.
        if (quiz_ashtrak){
            holder.lock_img.setImageResource(R.drawable.ico_lock_open)
        }
        // The listener is set again on every bind so it captures this row's parent, not the one a
        // recycled holder showed before.
        holder.btn.setOnClickListener {

            if (quiz_ashtrak){
                // The adapter does not open the page itself; whatever is registered on the default
                // EventBus for open_quiz_page receives the row's parent text, 0 and the fixed tag
                // "parent".
                EventBus.getDefault().post(open_quiz_page("${parent.parent}",0,"parent"))
            }else{
                Toast.makeText(context ,"غير مشترك", Toast.LENGTH_SHORT).show()
            }
        }
        holder.itemView.setOnClickListener {
        }
    }

    override fun getItemCount(): Int = parents.size

    // Feminine Arabic ordinal word for 1..100; any other number is returned as digits
    fun convertNumberToArabicText(number: Int): String {
        // Each number has its own literal entry rather than being built from parts, so 0,
        // negatives and 101 all fall to else.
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
