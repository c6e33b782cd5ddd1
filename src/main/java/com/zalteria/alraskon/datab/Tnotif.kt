/*
 * Room row for table t_notif; ashtrak defaults to an empty string, while the other text fields
 * default to "0".
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_notif")
data class Tnotif(
    @PrimaryKey val id: Int,
    val title: String? = "0",
    val body: String? = "0",
    val url1: String? = "0",
    val user_id: Int? = 0,
    val ashtrak: String? = "",
    val note1: String? = "0",
    val user_type: String? = "0",
    val showing: Int? = 0)
