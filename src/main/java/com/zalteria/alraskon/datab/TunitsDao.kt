/*
 * Inserts, observes and deletes units by material_id.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TunitsDao {

    @Insert
    suspend fun insertunit(unit: Tunits)

    @Insert
    suspend fun insertAll(units: List<Tunits>)

    @Query("SELECT * FROM Tunits  WHERE material_id= :materialId")
    fun getAllUnit(materialId: Int): LiveData<List<Tunits>>

    /**
     * Emits the first matching unit, or null when none matches, and emits again whenever Tunits
     * changes.
     */
    @Query("SELECT * FROM Tunits  WHERE material_id= :materialId and unit_num=:unit_num")
    fun getUnitBYquiz(materialId: Int,unit_num :Int): LiveData<Tunits>

    @Query("DELETE FROM Tunits")
    suspend fun deleteAllunit()

    /**
     * Clears only the given material's units, which lets that material be deleted afterwards.
     */
    @Query("DELETE FROM Tunits WHERE material_id = :id1")
    suspend fun delete_unit_by_material(id1: Int)

}
