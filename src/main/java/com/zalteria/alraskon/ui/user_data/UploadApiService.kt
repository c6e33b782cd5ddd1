/*
 * Posts one image file to upload.php as a multipart request, with userId and type as text parts,
 * and parses the reply as UploadResponse.
 */
package com.zalteria.alraskon.ui.user_data

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UploadApiService {
    @Multipart
    @POST("upload.php")
    fun uploadImage(
        @Part image: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("type") type: RequestBody
    ): Call<UploadResponse>
}
