package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tdelv")
data class Tdelv(
    @PrimaryKey val id: Int, // Primary key for Room
    val d_name: String?="0",
    val d_price: String?="0",
    val type1: String?="0",
    val note1: String?="0",
    val active: Int = 0,
    val city: String?="0"
)
