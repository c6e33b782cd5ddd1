package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 lets Room generate the key; the DAOs look bills up by billId instead.
 */
@Entity(tableName = "tbills")
data class Tbill(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val billId: String="",
    val user_id: Int?=0,
    val delv_type: String?="0",
    val delv_price: String?="0",
    val rec_name: String?="0",
    val rec_phone: String?="0",
    val note: String?="",
    val total: String?="",
    val status: String?="",
    val city: String?="",
)
