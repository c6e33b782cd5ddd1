/*
 * Room queries over thome_work_title, which read titles sorted by name1 or pick them by a list of
 * ids.
 */
package com.zalteria.alraskon.datab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface Thome_work_titleDao {
    @Query("SELECT * FROM thome_work_title ORDER BY name1")
    suspend fun getAll(): List<Thome_work_title>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(titles: List<Thome_work_title>)

    /**
     * Through the CASCADE key on thome_work, this also deletes the work rows tied to these titles.
     */
    @Query("DELETE FROM thome_work_title")
    suspend fun deleteAll()

    @Query("select * from thome_work_title where id in (:ids)")
    suspend fun getByIds(ids:List<Int>): List<Thome_work_title>
}
