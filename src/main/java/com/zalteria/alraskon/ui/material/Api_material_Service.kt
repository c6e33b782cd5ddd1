/*
 * Fetches Tmaterial records for a given year, which is sent to the server as the year1 query
 * parameter.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tmaterial
import retrofit2.http.GET
import retrofit2.http.Query

interface Api_material_Service {
    // جلب المواد حسب السنة
    @GET("get_material.php")
    suspend fun getMaterialsByYear(@Query("year1") year: Int): List<Tmaterial>
}
