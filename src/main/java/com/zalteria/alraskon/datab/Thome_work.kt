/*
 * Room entity for work rows, each tied to a Thome_work_title by title_id.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * CASCADE deletes a title's works along with it; an unknown title_id makes the insert fail, so
 * titles must be stored first.
 */
@Entity(
    tableName = "thome_work",
    foreignKeys = [
        ForeignKey(
            entity = Thome_work_title::class,
            parentColumns = ["id"],
            childColumns = ["title_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["title_id"])]
)
data class Thome_work(
    @PrimaryKey val id: Int,
    val title_id: Int, // مفتاح أجنبي يربطه بـ Thome_work_title
    val name1: String? = "0",
    val url1: String? = "",
    val note: String? = "", // ملاحظة/تفاصيل إضافية
    val year1:Int? =0
)
