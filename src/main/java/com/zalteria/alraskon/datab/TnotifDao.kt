/*
 * Room access for t_notif: REPLACE inserts keyed on id, full reads, per-user reads that also take
 * user_id 0 rows, distinct ashtrak values, the largest id and a full delete.
 */
package com.zalteria.alraskon.datab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TnotifDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
     suspend   fun insertnotf(notif: List<Tnotif>)
    /**
     * Newest id first; for user 5, rows 9 (user 5) and 7 (user 0) come back in that order, and row
     * 8 (user 3) is left out.
     */
    @Query("SELECT * FROM t_notif  WHERE user_id = :user_id OR  user_id = 0  ORDER BY id DESC")
    fun getnotfByuserid(user_id: Int): List<Tnotif>
    @Query("SELECT * FROM t_notif   ORDER BY id DESC")
    fun getnotf(): List<Tnotif>
    @Query("SELECT DISTINCT ashtrak  FROM t_notif WHERE user_id = :userId  OR  user_id = 0 ")
    suspend  fun getUniqueSubscribedCategoryIds(userId: Int): List<Int>


    @Query("SELECT * FROM t_notif")
    suspend  fun getAll_notf(): List<Tnotif>
   @Query("SELECT MAX(id) FROM t_notif")
    fun getMaxNotif(): Int



    @Query("DELETE FROM t_notif")
    suspend fun deletenotif()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend  fun insertAll_notif(works: List<Tnotif>)
}
