/*
 * Room entity for the tasht table, where priority_order and active default to 0 in both SQL and
 * Kotlin.
 */
package com.zalteria.alraskon.datab

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tasht")
data class Tashtrak(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val category_name: String,
    @ColumnInfo(defaultValue = "0") val priority_order: Int? = 0,
    @ColumnInfo(defaultValue = "0") val active: Int? = 0
)
