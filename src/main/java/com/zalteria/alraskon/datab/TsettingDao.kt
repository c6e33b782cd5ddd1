/*
 * Room data access for setting_tab, plus bulk insert and per-user delete on table tsubscribe;
 * getAllsetting is observable LiveData, while get_setting and get_max_offline are plain blocking
 * reads.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TsettingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(categories: List<Tsetting>)

    @Insert
    suspend fun insert(category: Tsetting)

    @Query("SELECT * FROM setting_tab")
    fun getAllsetting():LiveData<List<Tsetting>>


    /**
     * With several rows stored, Room fills this single Tsetting from the first row returned.
     */
    @Query("SELECT * FROM setting_tab")
    fun get_setting():Tsetting

    @Query("SELECT max_offline_date FROM setting_tab")
    fun get_max_offline():Int

    @Query("DELETE FROM setting_tab")
     suspend fun deleteAll()


    /**
     * Rows whose primary key already exists are overwritten; calling deleteSubscriptionsForUser
     * first also clears that user's rows missing from the new list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSubscriptions(subscriptions: List<Tsubscribe>)

        @Query("DELETE FROM tsubscribe WHERE user_id = :userId")
        suspend fun deleteSubscriptionsForUser(userId: Int)

}
