/*
 * Retrofit suspend GET returning the settings list as Tsetting rows.
 */
package com.zalteria.alraskon.auth

import com.zalteria.alraskon.datab.Tsetting
import retrofit2.http.GET

interface Api_setting {
    @GET("get_setting.php")
    suspend fun getsetting(): List<Tsetting>
}
