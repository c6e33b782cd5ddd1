/*
 * Loads Tuni_link rows by year or in full, and clears or bulk-writes them.
 */
package com.zalteria.alraskon.datab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface Tuni_linkDao{
    @Query("SELECT * FROM Tuni_link WHERE year1 = :year")
    suspend fun getByYear(year: Int): List<Tuni_link>

    @Query("SELECT * FROM Tuni_link")
    suspend fun getAll(): List<Tuni_link>

    /**
     * REPLACE overwrites any row whose id already exists, so rewriting a list refreshes it in
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(works: List<Tuni_link>)

    @Query("DELETE FROM Tuni_link")
    suspend fun deleteAllLink()

    /**
     * Same as insertAll but blocking.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertLink(materials: List<Tuni_link>)



}
