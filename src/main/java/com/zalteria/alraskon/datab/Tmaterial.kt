/*
 * Room entity for a material row grouped by category_id and year1, with prices held as strings and
 * on/off flags as integers defaulting to 0.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room assign a new id on insert.
 */
@Entity(tableName = "tmaterials")
data class Tmaterial(
    @PrimaryKey(autoGenerate = true) val id: Int=0,
    val category_id: Int,
    val material_name: String,
    val material_code: String? = null,
    val description: String? = null,
    val year1: Int,
    val unit_price: String? = "0",
    val quizall_price: String? = "0",
    val quiz_price: String? = "0",
    val voice_price:String? ="0",  /// المحاضرات الصوتية
    val page_count:Int? =0,
    val active:Int? = 0,
    val mokarar_active:Int? = 0,
    val quiz_active:Int? = 0,
    val voice_active:Int?=0,
    val show_count:Int?=0

)
