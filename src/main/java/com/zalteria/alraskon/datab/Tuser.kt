/*
 * Defines the Room row stored in user_table, holding one user's contact, profile and account
 * fields. An id of 0 lets Room generate the key on insert, and most profile fields are nullable
 * strings that default to empty.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_table")
data class Tuser(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val name: String,
    val phone: String,
    val email: String,
    val block: Boolean = false,

    val status: String,
    val auth: Int = 0,
    val note: String,
    val f_name: String? = "",
    val last_name: String? = "",
    val uni_number: String? = "",
    val year1: String? = "",
    val gender: String? = "",
    val address: String? = "",

    val city: String? = "",
    val user_type: String? = "",
    val title: String? = "",
    val university: String? = "",
    val contry: String? = "",
    val date1: String? = "",
    val device_uuid: String? = "",
    val global_account: Int? = 0
)
