/*
 * Gson sends this profile update under snake_case keys such as f_name and uni_number, and
 * UserProfileApi.updateUserProfile posts it as the request body. Apart from the numeric id, every
 * field is a non-null String.
 */
package com.zalteria.alraskon.ui.user_data

import com.google.gson.annotations.SerializedName

data class UpdateUserRequest(
    @SerializedName("user_id") val userId: Int,
    @SerializedName("f_name") val fName: String,
    @SerializedName("l_name") val lName: String,
    @SerializedName("year") val year: String,
    @SerializedName("gender") val gender: String,
    @SerializedName("title") val title: String,
    @SerializedName("university") val university: String,
    @SerializedName("address") val address: String,
    @SerializedName("city") val city: String,
    @SerializedName("date1") val date1: String,
    @SerializedName("uni_number") val uni_number: String
)
