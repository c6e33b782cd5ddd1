/*
 * Room access to tdelv: replace all rows, observe them as LiveData, and step from distinct type1
 * to its cities to their d_price values.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TdelvDao {
    @Query("SELECT * FROM tdelv")
    fun getAlldelv(): LiveData<List<Tdelv>>


    @Insert
    suspend fun insertdelv(delv: Tdelv)

    @Query("DELETE FROM tdelv") // حذف جميع السجلات
    suspend fun deleteAlldelv()

    @Insert(onConflict = OnConflictStrategy.REPLACE) // دالة لإدخال قائمة كاملة
    suspend fun insertAlldelv(categories: List<Tdelv>)

    /**
     * GROUP BY yields each type1 once; a chosen value feeds getdelv_BY_type, and its result then
     * feeds getdelv_BY_city.
     */
    @Query("select type1 from tdelv group by type1")
    suspend fun getdelv_typelist(): List<String>

    @Query("select city from tdelv where type1 =:type1 group by city")
    suspend fun getdelv_BY_type(type1:String):List<String>

    @Query("select d_price from tdelv where type1 =:type1 and city =:city")
    suspend fun getdelv_BY_city(type1:String,city:String):List<String>

    /**
     * Runs on the calling thread, and returns null when no row matches the city.
     */
    @Query("select d_price from tdelv where city =:name")
    fun getprint_delv_price(name: String):String?



}
