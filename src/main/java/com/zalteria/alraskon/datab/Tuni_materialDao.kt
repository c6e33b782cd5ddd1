/*
 * Loads Tuni_material rows by year1 or in full, and clears or bulk-writes them, with both suspend
 * and blocking variants.
 */
package com.zalteria.alraskon.datab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface Tuni_materialDao{
    @Query("SELECT * FROM Tuni_material WHERE year1 = :year")
    suspend fun getByYear(year: Int): List<Tuni_material>
    @Query("SELECT * FROM Tuni_material")
    suspend fun getAll(): List<Tuni_material>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(works: List<Tuni_material>)
    /**
     * Tunits rows reference these ids, so with foreign keys enforced their units must be deleted
     * first.
     */
    @Query("DELETE FROM Tuni_material")
    suspend fun deleteAllMaterials()
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMaterials(materials: List<Tuni_material>)
    @Query("SELECT * FROM Tuni_material WHERE year1 = :year")
    fun getMaterialsByYearAndSemester(year: Int, semesterId: Int): List<Tuni_material>

}
