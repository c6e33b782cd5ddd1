/*
 * Room entity for the tbl_adv table, with an id that auto-increments when it is left as 0.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbl_adv")
data class Tadv(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val description: String,
    val image_path: String,
    val note: String
)
