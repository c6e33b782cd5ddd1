/*
 * Suspending call that posts an UpdateUserRequest; Response<Unit> exposes the HTTP status and
 * ignores the body.
 */
package com.zalteria.alraskon.ui.user_data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UserProfileApi {
    @POST("update_user_profile.php")
    suspend fun updateUserProfile(@Body request: UpdateUserRequest): Response<Unit>
}
