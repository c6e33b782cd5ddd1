/*
 * Retrofit service whose suspend call decodes the get_ashtrak.php response directly into a
 * Tashtrak list.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tashtrak
import retrofit2.http.GET

interface Api_ahstrak_Service {
    // جلب الأقسام
    @GET("get_ashtrak.php")
    suspend fun getCategories(): List<Tashtrak>
}
