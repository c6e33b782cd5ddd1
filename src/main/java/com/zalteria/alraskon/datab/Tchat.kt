package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * time1 is text, so ordering by it compares characters, not actual times.
 */
@Entity(tableName = "tchats")
data class Tchat(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val text1: String,
    val sender: String,
    val time1: String? = "",
    val is_reply: Int = 0,
    val replied_message: String? = null,
    val type: String? = null,
    val unit_num: String? = null,
    val status: String? = "sent",
    val is_deleted: Int = 0, // 0 for false, 1 for true
    val mes_id: String?="0"
)
