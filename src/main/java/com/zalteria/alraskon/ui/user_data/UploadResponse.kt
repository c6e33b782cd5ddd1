/*
 * Parsed upload reply; imageUrl is nullable, so it may be absent.
 */
package com.zalteria.alraskon.ui.user_data

data class UploadResponse(
    val success: Boolean,
    val message: String,
    val imageUrl: String?
)
