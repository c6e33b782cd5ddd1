package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

// تعريف الكيانات (Entities)
@Entity(tableName = "thome_work_title")
data class Thome_work_title(
    @PrimaryKey val id: Int,
    val name1: String? = "0"
)
