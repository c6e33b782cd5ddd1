/*
 * Room data access for bill rows: LiveData reads that re-emit when tables change, suspend reads
 * and writes for coroutine callers, and deletes by user, by billId or across the table.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TbillDao {
    @Query("SELECT * FROM tbills WHERE user_id = :userId")
    fun getBillsByUser(userId: Int): LiveData<List<Tbill>>
    /**
     * Every status the cart shows (pending, processing, edit, completed, cancelled).
     */
    @Query("SELECT * FROM tbills WHERE user_id = :userId")
    suspend fun getPrintBillsByUserId(userId: Int): List<Tbill>
    /**
     * Only rows whose status is the literal text 'false' are removed; the user's rows with any
     * other status stay.
     */
    @Query("DELETE FROM tbills WHERE user_id = :userId AND status = 'false'")
    suspend fun deleteprintForUser(userId: Int)

    /**
     * IGNORE keeps the stored row when the id clashes, whereas insertAll below overwrites it
     * through REPLACE.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(bill: Tbill)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(bills: List<Tbill>)
    @Query("SELECT * FROM tbills WHERE billId = :billId")
     fun getBillByBillId(billId: String): LiveData<Tbill>
    @Query("SELECT * FROM tbills WHERE billId = :billId")
    suspend fun getBillByBillId1(billId: String): Tbill
    /**
     * Reads the tbill_details table, not tbills, matching detail lines by m_id.
     */
    @Query("SELECT * FROM tbill_details WHERE m_id = :materialId")
    fun getBillDetailsByMaterialId(materialId: Int): LiveData<List<Tbill_detlis>>
    @Query("DELETE FROM tbills")
    suspend fun deleteAll()
    @Query("DELETE FROM tbills WHERE billId = :billId")
    suspend fun deleteBillByBillId(billId: String)
}
