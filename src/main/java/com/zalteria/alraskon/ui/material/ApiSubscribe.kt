/*
 * Sends a subscription request as a Retrofit GET with four query parameters; the response body is
 * read as Unit.
 */
package com.zalteria.alraskon.ui.material

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

// واجهة لإرسال طلب الاشتراك
interface ApiSubscribe {
    /**
     * Price goes out as text, unparsed.
     */
    @GET("add_subscribe.php")
    suspend fun addSubscription(
        @Query("userid") userId: Int,
        @Query("materialid") materialId: Int,
        @Query("type") type: String,
        @Query("price") price: String
    ): Response<Unit>
}
