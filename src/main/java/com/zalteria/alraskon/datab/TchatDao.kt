/*
 * Room access to stored chat messages: a LiveData stream per conversation filtered by type and
 * unit_num, plus inserts, updates and deletes keyed by local id or by mes_id.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TchatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(message: Tchat)

    /**
     * Sorting compares time1 as text, so messages order correctly only when that string form sorts
     * chronologically.
     */
    @Query("SELECT * FROM tchats WHERE type = :type1 AND unit_num = :unit_num1 ORDER BY time1 ASC")
    fun getAllMessages(type1:String,unit_num1:String): LiveData<List<Tchat>>
    /**
     * Without a conflict strategy Room aborts on a clashing id, unlike insert above, which
     * replaces the row.
     */
    @Insert
    suspend fun insertMessage(message: Tchat)

    @Update
    suspend fun updateMessage(message: Tchat)

    @Query("DELETE FROM tchats WHERE id = :messageId")
    suspend fun deleteMessage(messageId: String)

    @Query("DELETE FROM tchats WHERE mes_id = :mesId")
    suspend fun deleteMessageByMesId(mesId: String)

    @Query("UPDATE tchats SET status = :status WHERE mes_id = :mesId")
    suspend fun updateStatus(mesId: String, status: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessages(messages: List<Tchat>)
}
