/*
 * Accesses the tasht table. Categories come back as LiveData ordered by priority_order, and the
 * table can be counted, filled from a list or cleared.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

// DAO - قاعدة بيانات محلية
@Dao
interface TashtrakDao {
    /**
     * With an id of 0 Room generates a new row, while an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(category: Tashtrak)

    /**
     * LiveData re-queries whenever tasht changes, and rows with equal priority_order come back in
     * no guaranteed order.
     */
    @Query("SELECT * FROM tasht ORDER BY priority_order")
    fun getAllCategories(): LiveData<List<Tashtrak>>

    @Query("select count(*) from tasht")
    suspend fun getCategoriesCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<Tashtrak>)

    @Query("DELETE FROM tasht")
    suspend fun deleteAll()
}
