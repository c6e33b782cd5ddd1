/*
 * Room table of material rows keyed by caller-supplied ids; Tunits rows point at these ids through
 * material_id.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Tuni_material")
data class Tuni_material(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val material_name: String? = "0",
    val c_code: String? = "0",
    val sumary: Int? = 0,
    val pro: Int? = 0,
    val year1: Int? = 0,
    val url1: String? = "0",
    val note: String? = "0"
)
