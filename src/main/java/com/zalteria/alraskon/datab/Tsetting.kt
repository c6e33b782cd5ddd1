/*
 * Room entity for table setting_tab holding the *_show integer flags, version strings and offline
 * and location limits; id defaults to 0, so rows built without an id share one key and REPLACE
 * inserts overwrite each other.
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "setting_tab")
data class Tsetting(
    @PrimaryKey val id: Int=0,
    val ashtrak2: String?="0",
    val ashtrak3: String?="0",
    val ashtrak4: String?="0",
    val whatsapp_uuid: String?="0",
    val whatsapp_api: String?="0",
    val print_show: Int?=0,
    val homework_show: Int?=0,
    val uni_show: Int?=0,
    val link_show: Int?=0,
    val calc_show: Int?=0,
    val version: String?="0",
    val version_url: String? ="",
    val max_offline_date: Int ?=0,
    val max_location_update: Int ?=0
)
