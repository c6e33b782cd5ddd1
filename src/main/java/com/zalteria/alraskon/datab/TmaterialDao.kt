/*
 * Room queries over tmaterials: observe one category's materials for a year, read one row, insert,
 * and delete by category or all at once.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TmaterialDao {
    /**
     * The LiveData re-emits whenever tmaterials changes, and DESC puts the highest, newest
     * generated ids first.
     */
    @Query("SELECT * FROM tmaterials WHERE category_id = :categoryId and  `year1` = :year ORDER BY id DESC")
    fun getMaterialsByCategory(categoryId: Int, year: Int): LiveData<List<Tmaterial>>

    /**
     * Reads the full row on the calling thread, without suspending.
     */
    @Query("SELECT * FROM tmaterials WHERE id= :id1 ")
    fun get_material_price(id1: Int): Tmaterial

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(materials: List<Tmaterial>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(material: Tmaterial)

    @Query("DELETE FROM tmaterials WHERE category_id = :categoryId")
    suspend fun deleteByCategory(categoryId: Int)

    @Query("DELETE FROM tmaterials")
    suspend fun deleteAll_mat()

}
