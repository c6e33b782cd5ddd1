/*
 * Room entity for tbill_details: one priced material line (m_id, m_price) tied to its bill by
 * billId.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tbill_details", )
data class Tbill_detlis(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val billId: String,
    val m_id: Int?=0,
    val m_price: Int?=0,
    val status: String?="0"
)
