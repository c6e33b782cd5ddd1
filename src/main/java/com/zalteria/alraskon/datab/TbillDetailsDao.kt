/*
 * Room access to bill detail lines grouped by billId: an observable list, a one-shot suspend list,
 * a REPLACE insert, and deletes for one bill or the whole table.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TbillDetailsDao {
    @Query("SELECT * FROM tbill_details WHERE billId = :billId")
    fun getBillDetailsByBillId(billId: String): LiveData<List<Tbill_detlis>>
    @Query("SELECT * FROM tbill_details WHERE billId = :billId")
    suspend fun getByBillId(billId: String): List<Tbill_detlis>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(billDetail: Tbill_detlis)

    @Query("DELETE FROM tbill_details")
    suspend fun deleteAll()
    /**
     * This one is not suspend, so the query runs on the calling thread, which Room rejects on the
     * main thread unless main-thread queries are allowed.
     */
    @Query("DELETE FROM tbill_details WHERE billId = :billId")
    fun deleteByBillId(billId: String)
    @Query("DELETE FROM tbill_details WHERE billId = :billId")
    suspend fun deleteDetailsByBillId(billId: String)

}
