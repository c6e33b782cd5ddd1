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

    /**
     * Rows clashing on a unique key are replaced rather than aborting the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE) // دالة لإدخال قائمة كاملة
    suspend fun insertAlldelv(categories: List<Tdelv>)

    /**
     * GROUP BY returns each type once.
     */
    @Query("select tdelv_type from tdelv group by tdelv_type")
    suspend fun getdelv_typelist(): List<String>

    @Query("select tdelv_city_str from tdelv where tdelv_type =:type1 group by tdelv_city_str")
    suspend fun getdelv_BY_type(type1:String):List<String>

    @Query("select tdelv_price_str from tdelv where tdelv_type =:type1 and tdelv_city_str =:city")
    suspend fun getdelv_BY_city(type1:String,city:String):List<String>

    /**
     * Returns the first matching row's price, or null when no row has that city.
     */
    @Query("select tdelv_price_str from tdelv where tdelv_city_str =:name")
    fun getprint_delv_price(name: String):String?



}
