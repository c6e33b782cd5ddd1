package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The DAO reads and updates id 0; the default keeps new rows there.
 */
@Entity(tableName = "tlocal_setting")
data class Tlocal_setting(
    @PrimaryKey val id: Int = 0, // دائماً نستخدم 0 لأن جدول الإعدادات سجل واحد فقط
    val last_connect: String? = "",
    val last_location_update: String? = ""
)
