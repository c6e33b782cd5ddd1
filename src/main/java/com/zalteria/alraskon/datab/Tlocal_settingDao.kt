/*
 * Room queries over the settings table, whose single row has id 0 and holds two text fields that
 * are read and updated one column at a time.
 */
package com.zalteria.alraskon.datab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface Tlocal_settingDao {
    // دالة لإضافة الإعدادات فقط إذا لم تكن موجودة أو تحديثها
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(setting: Tlocal_setting)

    // دالة لجلب الإعدادات
    @Query("SELECT * FROM tlocal_setting WHERE id = 0 LIMIT 1")
    suspend fun getFirstSetting(): Tlocal_setting?

    @Query("SELECT count(*) FROM tlocal_setting")
    suspend fun getSettingsCount(): Int

    /**
     * Has no id filter, so it reads whichever row the query returns first.
     */
    @Query("select last_connect from tlocal_setting limit 1")
    suspend fun get_last_connect(): String?

    @Query("select last_location_update from tlocal_setting limit 1")
    suspend fun get_last_location_update():String?

    @Query("select last_connect from tlocal_setting where id=0 limit 1")
    suspend fun get_last_coonect(): String

    /**
     * Changes nothing until insertOrUpdate has stored row 0, so that insert must come first.
     */
    @Query("UPDATE tlocal_setting SET last_connect = :date1 WHERE id = 0")
    suspend fun update_last_connect(date1: String)

    @Query("UPDATE tlocal_setting SET last_location_update = :date1 WHERE id = 0")
    suspend fun update_last_location(date1: String)
}
