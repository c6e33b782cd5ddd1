/*
 * Room data-access interface for voice_table that filters voices by material and unit, optionally
 * narrowed to a page, with results always sorted by order_show ascending. Each filter comes in two
 * forms: a LiveData form that emits again when the table changes, and a plain List form that runs
 * synchronously. Inserts replace rows with matching ids, so reinserting the same voices overwrites
 * the earlier copies.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TvoiceDao {
    @Insert(onConflict = androidx.room.OnConflictStrategy.REPLACE)
    suspend fun insertvoice(voice: Tvoice)
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllvoice(categories:List<Tvoice> )
    @Query("SELECT * FROM voice_table WHERE material_id = :material_id AND unit_num =:unit_num AND page_num=:page ORDER BY order_show ASC")
    fun getAllvoice_page (material_id: Int ,unit_num: Int,page:Int): LiveData<List<Tvoice>>

    @Query("SELECT * FROM voice_table WHERE material_id = :material_id AND unit_num =:unit_num  ORDER BY order_show ASC")
    fun getAllvoice_unit (material_id: Int ,unit_num: Int): LiveData<List<Tvoice>>

    @Query("SELECT * FROM voice_table WHERE material_id = :materialId AND unit_num =:unitNum AND page_num=:page ORDER BY order_show ASC")
    fun getVoicesByMaterialPage(materialId: Int, unitNum: Int, page: Int): List<Tvoice>
    @Query("SELECT * FROM voice_table WHERE material_id = :materialId AND unit_num =:unitNum  ORDER BY order_show ASC")
    fun getVoicesByMaterialAndUnit(materialId: Int, unitNum: Int): List<Tvoice>

    @Query("DELETE FROM voice_table")
    suspend fun deleteAllvoice()

    /**
     * Removes only the given material's rows; rows whose material_id is null never match the
     * equality test.
     */
    @Query("DELETE FROM voice_table WHERE material_id = :materialId")
    suspend fun delete_voice_by_material(materialId: Int)
}
