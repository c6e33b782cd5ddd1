package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * A userid must match an existing Tuser id. A null userid is allowed and skips that check.
 */
@Entity(
    tableName = "Tsubscribe",
    foreignKeys = [ForeignKey(
        entity = Tuser::class,
        parentColumns = arrayOf("id"), // المفتاح الأساسي في جدول Tuser
        childColumns = arrayOf("userid")
    )]
)

data class Tsubscribe(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val userid: Int? = 0,
    val materialid: Int? = 0,
    val type1: String? = "0",
    val price1: String? = "0"
)
