package com.zalteria.alraskon.ui.home

import android.content.Context
import com.zalteria.alraskon.datab.Tnotif

/**
 * Suspend function to check if a notification is available and return a NotificationItem.
 * This function is marked as suspend because it performs asynchronous operations.
 *
 * @param tnotif The notification item from the database.
 * @param context The context to be used for operations.
 *
 * @return A NotificationItem if the notification is available, otherwise null.
 */
suspend fun HomeFragment.notificationItemFor(
    tnotif: Tnotif,
    context: Context
): NotificationItem? {
    val userId = tnotif.user_id
    // A null or non-numeric ashtrak is passed to the check as null.
    val ashtrak = tnotif.ashtrak?.toIntOrNull()
    // A missing user type is checked as an empty string.
    val userType = tnotif.user_type ?: ""

    val isAvailable = check_notification(userId, ashtrak, userType, context)

    return if (isAvailable) {
        // Title and body get fallback text, but the last argument passes the raw note1, which may
        // still be null.
        NotificationItem(
            tnotif.id,
            tnotif.title ?: "إشعار جديد",
            tnotif.body ?: "لا يوجد محتوى",
            tnotif.url1,
            tnotif.ashtrak,
            tnotif.note1
        )
    } else {
        null
    }
}
