/*
 * Room queries over thome_work: bulk replace and clear, plus reads of all rows, of one year's
 * rows, or of one title's rows within a year.
 */
package com.zalteria.alraskon.datab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface Thome_workDao {
    @Query("SELECT * FROM thome_work")
    suspend fun getAll(): List<Thome_work>

    /**
     * REPLACE overwrites rows sharing an id; every title_id must already exist in thome_work_title
     * or the foreign key makes the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(works: List<Thome_work>)

    @Query("DELETE FROM thome_work")
    suspend fun deleteAll()

    @Query("select * from thome_work where year1 =:year")
    suspend fun getByYear(year:Int): List<Thome_work>

    @Query("SELECT * FROM thome_work WHERE title_id = :titleId and year1=:year")
    suspend fun getByTitleIdAndYear(titleId: Int,year:Int): List<Thome_work>

    @Query("SELECT * FROM thome_work WHERE title_id = :titleId and year1=:year")
    suspend fun getByTitleId(titleId: Int,year:Int): List<Thome_work>
}
