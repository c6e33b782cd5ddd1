/*
 * Retrofit service that loads settings from get_setting.php as a Tsetting list.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tsetting
import retrofit2.http.GET

interface Api_setting {
    // جلب الإعدادات
    @GET("get_setting.php")
    suspend fun getsetting(): List<Tsetting>
}
