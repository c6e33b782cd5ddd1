package com.zalteria.alraskon.ui.home

import android.content.Context
import com.zalteria.alraskon.datab.Tnotif
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Suspend function to convert a list of Tnotif items to NotificationItem objects
 * that are available.
 *
 * @param notif The list of notifications from the database.
 * @param context The context to be used for operations.
 *
 * @return A list of NotificationItem objects that are available.
 */
suspend fun HomeFragment.notificationItems(notif: List<Tnotif>, context: Context): List<NotificationItem> {
    return coroutineScope {
        // Each check runs in its own async child, so they run concurrently; awaiting in list order
        // keeps input order, and one failure cancels all.
        notif.map { tnotif ->
            async {
                notificationItemFor(tnotif, context)
            }
        }.map { it.await() }.filterNotNull()
    }
}
