/*
 * Sends a material id to the show-count endpoint as a GET query; the response body is read as Unit
 * and not used.
 */
package com.zalteria.alraskon.ui.material

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiShowCount {
    @GET("increase_show_count_material.php")
    suspend fun increaseShowCount(
        @Query("id") materialId: Int,
    ): Response<Unit>
}
