/*
 * Retrofit GET to add_subscribe.php that sends the user, material, type and price as query
 * parameters and discards the body.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiSubscribe_new {
    @GET("add_subscribe.php")
    suspend fun ApiSubscribe_new(
        @Query("userid") userId: Int,
        @Query("materialid") materialId: Int,
        @Query("type") type : String,
        @Query("price") price : String
    ): Response<Unit>
}
