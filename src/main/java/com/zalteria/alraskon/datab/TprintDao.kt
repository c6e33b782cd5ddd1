/*
 * Room access for t_print: REPLACE inserts keyed on id, LiveData reads that re-emit when the table
 * changes, suspend reads for names and types, and queries that clear the table.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TprintDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllprint(categories: List<Tprint>)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAdv(print: Tprint)
    @Query("SELECT * FROM t_print")
    fun getAllprint(): LiveData<List<Tprint>>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(print: Tprint)

    /**
     * Skips rows whose m_name is empty, and also rows whose m_name is null, because NULL != '' is
     * not true in SQL.
     */
    @Query("SELECT * FROM t_print WHERE  m_name != ''")
    suspend  fun getAllPrints(): List<Tprint>
    @Query("DELETE FROM t_print")
    suspend  fun deleteAllprint()
    @Query("DELETE FROM t_print")
    suspend  fun deleteAll_print()


    @Query("SELECT  m_name FROM t_print  WHERE id = :id")
       suspend fun get_m_name(id: Int): String


    /**
     * Gives each type1 value once, in no guaranteed order.
     */
    @Query("SELECT DISTINCT type1 FROM t_print")
   suspend fun getprint_typelist(): List<String>


    /**
     * Only returns semester 2 rows of the given year and type1.
     */
    @Query("SELECT * FROM t_print  WHERE year1 = :yaer AND semester = 2 AND type1 = :type1")
    fun getprintBYyear_semester2(yaer: Int,type1: String) : LiveData<List<Tprint>>
    /**
     * Same as the query above for semester 1; year 3 with type "x" yields only semester 1 rows.
     */
    @Query("SELECT * FROM t_print  WHERE year1 = :yaer AND semester = 1 AND type1 = :type1")
    fun getprintBYyear_semester1(yaer: Int,type1: String) : LiveData<List<Tprint>>

    /**
     * Clears every row; the query never uses userId.
     */
    @Query("DELETE FROM t_print")
    suspend fun deleteprintForUser(userId: Int)
}
