/*
 * Accesses tbl_adv with suspend calls: an insert that replaces on id conflict, a read of every row
 * in no set order, and a delete of the whole table.
 */
package com.zalteria.alraskon.datab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TadvDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAdv(adv: Tadv)

    @Query("select * from tbl_adv")
    suspend fun getAllAdv(): List<Tadv>

    @Query("DELETE FROM tbl_adv")
    suspend fun deleteAllAdv()
}
