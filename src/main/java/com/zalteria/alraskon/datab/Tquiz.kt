/*
 * Room entity for table tquiz, one row per question; material_id, unit_num, page_num, parent,
 * code_q_number and importance are the columns TquizDao groups and filters by, and omitted fields
 * default to 0, "0" or a timer of 60.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tquiz")
data class Tquiz(
    @PrimaryKey val id: Int,
    val material_id: Int?=0,
    val unit_num: Int?=0,
    val page_num: Int?=0,
    val parent: String?="0",
    val q_txt: String?="0",
    val a1: String?="0",
    val a2: String?="0",
    val a3: String?="0",
    val a4: String?="0",
    val answer: String?="0",
    val note: String?="0",
    val q_code: String?="0",
    val code_q_number: Int?=0,
    val timer: Int?=60,
    val importance: Int?=0
)
