/*
 * Posts one text message to a remote messaging API as a multipart form. The result shows as a
 * Toast on the UI thread: success, the HTTP status code, or a connection error.
 */
package com.zalteria.alraskon.ui.home

import android.widget.Toast

import okhttp3.MultipartBody
import okhttp3.Request

import java.io.IOException

suspend fun HomeFragment.sendSingleMessage(message: String, phoneNumber: String) {
    try {
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("device_uuid", "YOUR_DEVICE_UUID")
            .addFormDataPart("text_message", message)
            .addFormDataPart("type_message", "text")
            .addFormDataPart("type_contact", "numbers")
            .addFormDataPart("ids", phoneNumber)
            .build()

        val request = Request.Builder()
            .url("https://api.zentramsg.com/v1/messages")
            .addHeader("accept", "*/*")
            .addHeader("x-api-token", "YOUR_API_TOKEN")
            .post(requestBody)
            .build()

        // execute() blocks the calling thread until the response arrives. After the body is
        // closed, isSuccessful and code can still be read.
        val response = client.newCall(request).execute()
        response.close()

        // If the fragment has no activity, no Toast is shown.
        activity?.runOnUiThread {
            if (response.isSuccessful) {
                Toast.makeText(context, "تم الإرسال إلى $phoneNumber", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, "فشل الإرسال: ${response.code}", Toast.LENGTH_SHORT).show()
            }
        }
    } catch (e: IOException) {
        // Only IOException is caught here, so other exceptions reach the caller.
        activity?.runOnUiThread {
            Toast.makeText(context, "خطأ في الاتصال: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
