/*
 * Room data access for table tquiz: bulk and single inserts, distinct lists of parent, unit, page
 * and code_q_number values for one material, and row queries by those keys. Row queries return
 * LiveData that re-emits whenever tquiz changes, while the list and delete calls are suspend
 * functions run from coroutines. Conditions of the form importance!=0 skip rows whose importance
 * is 0 or NULL, since a NULL comparison is never true in SQL.
 */
package com.zalteria.alraskon.datab

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface TquizDao {
    /**
     * REPLACE deletes any stored row with the same id before inserting, so inserting the same list
     * twice overwrites instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllquiz(quiz: List<Tquiz>)

    /**
     * Uses the default ABORT strategy, so an id already present in tquiz makes this insert throw a
     * constraint exception.
     */
    @Insert
    suspend fun insertunit(quiz: Tquiz)

    @Query("SELECT * FROM tquiz WHERE material_id = :materialId")
    fun getAllquiz(materialId: Int):LiveData<List<Tquiz>>


    /**
     * Reads table materials, not tquiz, and returns that row's material_id, or null when no row
     * has the given id.
     */
    @Query("SELECT material_id FROM materials WHERE id = :materialId")
    suspend fun getmateiralBYID(materialId: Int):Int?


    @Query("SELECT DISTINCT parent,material_id FROM tquiz WHERE material_id = :materialId ORDER BY parent ASC")
    suspend fun getQuizparent(materialId: Int): List<Quizparent>


    @Query("SELECT DISTINCT unit_num,material_id FROM tquiz WHERE material_id = :materialId ORDER BY unit_num ASC")
    suspend fun getQuizunit(materialId: Int): List<Quizunit>

    /**
     * Also drops unit 0; for example rows (unit 0, importance 1), (unit 2, importance 0) and (unit
     * 3, importance 2) yield only unit 3.
     */
    @Query("SELECT DISTINCT unit_num,material_id FROM tquiz WHERE material_id = :materialId and unit_num != 0 and  importance!=0 ORDER BY unit_num ASC")
    suspend fun getQuizunit_inportent(materialId: Int): List<Quizunit>

    @Query("SELECT DISTINCT page_num,material_id FROM tquiz WHERE material_id = :materialId and importance!=0 ORDER BY page_num ASC")
    suspend fun getQuizPages_importent(materialId: Int): List<QuizPage>

    @Query("SELECT DISTINCT page_num,material_id FROM tquiz WHERE material_id = :materialId ORDER BY page_num ASC")
    suspend fun getQuizPages(materialId: Int): List<QuizPage>

    @Query("SELECT DISTINCT unit_num,page_num,material_id FROM tquiz WHERE material_id = :materialId ORDER BY page_num ASC")
     fun get_unit_quiz(materialId: Int):  List<Int>


    @Query("SELECT DISTINCT code_q_number ,material_id FROM tquiz WHERE material_id = :materialId ORDER BY code_q_number ASC")
    suspend fun getQuizCodeCounts(materialId: Int): List<QuizCodeCount>


    @Query("SELECT * FROM tquiz WHERE  material_id = :materialId and page_num= :pagenum")
    fun getQ_of_page(materialId: Int, pagenum: Int): LiveData<List<Tquiz>>
    @Query("SELECT * FROM tquiz WHERE  material_id = :materialId and unit_num= :unitId")
    fun getQ_of_unit(materialId: Int, unitId: Int): LiveData<List<Tquiz>>
    @Query("SELECT * FROM tquiz WHERE  material_id = :materialId and importance!=0")
    fun getQ_of_material(materialId: Int): LiveData<List<Tquiz>>
    @Query("SELECT * FROM tquiz WHERE  material_id = :materialId and unit_num= :unitId and importance!=0")
    fun getQ_of_unit_importent(materialId: Int, unitId: Int): LiveData<List<Tquiz>>
    @Query("SELECT * FROM tquiz WHERE  material_id = :materialId and page_num= :pagenum and importance!=0")
    fun getQ_of_page_importent(materialId: Int, pagenum: Int): LiveData<List<Tquiz>>
    @Query("SELECT * FROM tquiz WHERE  material_id = :materialId and code_q_number= :q_code")
    fun getQ_of_qcode(materialId: Int, q_code: Int): LiveData<List<Tquiz>>

    @Query("SELECT * FROM tquiz WHERE  material_id = :materialId and page_num= :pagenum and unit_num = :unit_num")
    fun getQ_of_unit_and_page(materialId: Int, unit_num: Int, pagenum: Int): LiveData<List<Tquiz>>
    @Query("SELECT * FROM tquiz WHERE  material_id = :materialId and parent = :parent1")
    fun getQ_of_parent(materialId: Int, parent1: String): LiveData<List<Tquiz>>

    /**
     * Has no ORDER BY, so the page numbers come back in whatever order SQLite scans them.
     */
    @Query("SELECT DISTINCT page_num FROM tquiz WHERE material_id = :materialId and unit_num = :unitId")
    suspend fun get_pages(materialId: Int,unitId: Int):List<Int>

    @Query("DELETE FROM tquiz")
    suspend fun deleteAllquiz()

    /**
     * Clears one material's questions only, unlike deleteAllquiz, which empties the whole table.
     */
    @Query("DELETE FROM tquiz Where material_id = :id1")
    suspend fun deletequiz_by_material_id(id1: Int)

}
