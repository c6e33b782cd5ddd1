/*
 * Room table of named url rows tagged with year1; ids come from the caller, not from Room.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

// روابط الكتب
@Entity(
    tableName = "Tuni_link",
)
data class Tuni_link(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val url_name: String? ="",
    val url: String? ="",
    val show1: Int? = 1,
    val year1: Int? = 0
)
