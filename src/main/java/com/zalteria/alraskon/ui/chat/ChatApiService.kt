/*
 * Declares the support chat's Retrofit calls: one GET that returns the whole message list, and two
 * form-encoded POSTs that answer with a ChatResponse. All three are suspend functions, so they
 * must be called from a coroutine.
 */
package com.zalteria.alraskon.ui.chat

import com.zalteria.alraskon.datab.Tchat
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The support chat's endpoints on the chat host. Send and delete answer a status and a message.
 */
interface ChatApiService {
    @GET("get_chat.php")
    suspend fun getMessages(): List<Tchat>

    @FormUrlEncoded
    @POST("add_chat.php")
    suspend fun sendMessage(
        @Field("text") text: String,
        @Field("user_id") user_id: String,
        @Field("is_reply") is_reply: Int,
        @Field("replied_message") replied_message: String,
        @Field("type1") type1: String,
        @Field("unit_num") unit_num: String,
        @Field("mes_id") mes_id: String
    ): ChatResponse

    @FormUrlEncoded
    @POST("delete_chat.php")
    suspend fun deleteMessage(@Field("mes_id") mes_id: String): ChatResponse
}

/**
 * Both fields are nullable, so callers must check status before trusting the outcome.
 */
data class ChatResponse(val status: String?, val message: String?)
