/*
 * Reads and writes subscription rows, each linking a userid to a materialid with a type1 and
 * price1 string pair. LiveData reads emit again when the table changes, suspend writes run as
 * coroutines, and the plain methods block the calling thread.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface TsubscribeDao {

    /**
     * Default conflict handling aborts, so an id that already exists throws; an id of 0 lets Room
     * generate one.
     */
    @Insert
    suspend fun insert(subscription: Tsubscribe)

    @Update
    suspend fun update(subscription: Tsubscribe)

    @Query("SELECT * FROM Tsubscribe")
    fun getAllsubscribe(): LiveData<List<Tsubscribe>>

    @Query("DELETE FROM Tsubscribe ")
    suspend fun deleteAll()

    @Query("DELETE FROM Tsubscribe")
     suspend fun deleteSubscriptionsForUser()

    /**
     * Unlike insertAllSubscriptions, a clashing id aborts the whole batch instead of replacing the
     * row.
     */
    @Insert
    suspend fun insertAll(categories: List<Tsubscribe>)

    // البحث عن عناصر Tsubscribe حسب userid
    @Query("SELECT * FROM Tsubscribe WHERE userid = :userId")
    fun getSubscriptionsForUser(userId: Int): LiveData<List<Tsubscribe>>

    // تحديث حقلي type1 و price1
    @Query("UPDATE Tsubscribe SET type1 = :type1, price1 = :price WHERE materialid = :materialid")
    fun updateMaterialType(materialid: Int, type1: String, price: String)

    // جلب type1
    @Query("select type1 from Tsubscribe where materialid= :materialid")
    fun get_material_by_id(materialid:Int):String

    // جلب price1
    @Query("select price1 from Tsubscribe where materialid= :materialid")
    fun get_price_by_id(materialid:Int):String

    // إدخال قائمة من الاشتراكات
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllSubscriptions(subscriptions: List<Tsubscribe>)

    /**
     * Inner join, so subscriptions whose materialid is null or has no Tmaterial row are left
     * out.
     */
    @Transaction
    @Query("SELECT tsubscribe.*, Tmaterial.material_name, Tmaterial.year1 FROM Tsubscribe " +
            "INNER JOIN Tmaterial ON Tsubscribe.materialid = Tmaterial.id " +
            "WHERE Tsubscribe.userid = :userId")
    /**
     * Runs as a blocking call inside one transaction; each result carries every Tsubscribe column
     * plus material_name and year1 from Tmaterial.
     */
    fun getSubscriptionsWithMaterialName(userId: Int): List<SubscriptionWithMaterial>


}
