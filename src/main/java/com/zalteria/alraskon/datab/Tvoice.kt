/*
 * Room row for voice_table, keyed by a caller-supplied id. material_id, unit_num and page_num
 * locate the entry, and order_show sets its position in query results.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "voice_table")
data class Tvoice(
    @PrimaryKey val id: Int,
    val material_id: Int? = 0,
    val unit_num: Int? = 0,
    val page_num: Int? = 0,
    val voice_name: String? = "0",
    val voice_path: String? = "0",
    val note: String? = "0",
    val order_show: Int? = 0
)
