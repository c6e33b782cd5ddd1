/*
 * Room table of units, each tied to a Tuni_material row by material_id and numbered by unit_num.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A non-null material_id must match an existing Tuni_material id, so the default 0 needs a
 * material with id 0.
 */
@Entity(
    tableName = "Tunits",
    foreignKeys = [ForeignKey(
        entity = Tuni_material::class,
        parentColumns = arrayOf("id"),
        childColumns = arrayOf("material_id")
    )]
)

data class Tunits(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val material_id: Int? = 0,
    val unit_name: String? = "",
    val unit_num: Int? = 0,
    val pages: String? = "0",
    val free: Int? = 0,
    val url1: String? = "0",
    val english: Int? = 0,
    val show1: Int = 0,
    val view_count: Int? = 0

)
