/*
 * Room access for t_news: inserts overwrite any row with the same id, reads return all rows or
 * those matching type1, and one query empties the table.
 */
package com.zalteria.alraskon.datab

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TnewsDao {
    /**
     * Runs synchronously on the caller's thread, unlike insertAll_news, which does the same as a
     * suspend call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun insertnews(materials: List<Tnews>)

    @Query("SELECT * FROM t_news")
   suspend fun getAll_news(): List<Tnews>
    @Query("SELECT * FROM t_news  WHERE type1 = :type")
    fun getnewsBytype(type: String): List<Tnews>

    @Query("DELETE FROM t_news")
    suspend fun deletenews()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
   suspend  fun insertAll_news(works: List<Tnews>)
}
