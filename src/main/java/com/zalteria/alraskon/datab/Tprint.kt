/*
 * Room row for t_print keyed by id; TprintDao filters on year1, semester and type1, and prices are
 * stored as strings.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_print")
data class Tprint(
    @PrimaryKey val id: Int,
    val m_name: String? = "0",
    val m_code: String? = "0",
    val sy_price: String? = "0",
    val d_price: String? = "0",
    val type1: String? = "0",
    val year1: Int?=0,
    val semester: Int?=0,
    val active: Int?=0)
