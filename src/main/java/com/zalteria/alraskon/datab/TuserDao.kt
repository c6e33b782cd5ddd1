/*
 * Room data-access interface for user_table. Several queries read or update the row with id 1, so
 * callers depend on that row existing. REPLACE inserts overwrite any row with the same id, while
 * the plain insert aborts on a key conflict.
 */
package com.zalteria.alraskon.datab

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface TuserDao {
    @Query("SELECT MAX(id) FROM user_table") // Get highest ID
    suspend fun getUserId(): Int? // Return nullable in case table is empty

    @Insert(onConflict = OnConflictStrategy.REPLACE) // Handle duplicates
    suspend fun insertUser(user: Tuser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser_data(user: Tuser)

    @Query("SELECT * FROM user_table WHERE id = 1 LIMIT 1")
    suspend fun getUserById(userId: Int): Tuser?
    @Query("SELECT * FROM user_table WHERE id = :userId LIMIT 1")
    suspend fun getUserById1(userId: Int): Tuser

    @Insert
    suspend fun insert(user: Tuser)

    @Update
    suspend fun updateUser(user: Tuser)

    @Delete
    suspend fun deleteUser(user: Tuser)

    @Query("SELECT * FROM user_table")
    suspend fun getAllUsers(): List<Tuser>
    /**
     * Blocking counterpart of deleteAllUsers, since it is not suspend; Room runs it on the
     * caller's thread.
     */
    @Query("DELETE FROM user_table")
    fun deleteAll()

    @Query("DELETE FROM user_table")
    suspend fun deleteAllUsers()
    @Query("SELECT user_type FROM user_table WHERE id = :userId LIMIT 1")
    suspend fun getUser_type_ById1(userId: Int):String?

    @Query("SELECT global_account FROM user_table WHERE id = 1 LIMIT 1")
    fun get_global_user():Int

    @Query("UPDATE user_table SET contry= :co WHERE id = 1")
    fun update_contry(co:String)

    /**
     * Writes status and device_uuid together on row 1 as one statement.
     */
    @Query("UPDATE user_table SET status= :status1,device_uuid=:device_uuid1 WHERE id = 1")
    fun update_user_status(status1:String,device_uuid1:String);
}
