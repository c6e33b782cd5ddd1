/*
 * Copies a fetched ApiResponse into local storage through the fragment's materialRepository, going
 * through the user, subscriptions, bills and notifications in that order. A null section is
 * skipped, and what is stored for it is left untouched. New notifications are inserted and may
 * then be shown to the user on the main thread.
 */
package com.zalteria.alraskon.ui.home

import com.zalteria.alraskon.datab.Tbill
import com.zalteria.alraskon.datab.Tnotif
import com.zalteria.alraskon.datab.Tsubscribe
import com.zalteria.alraskon.datab.Tuser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun HomeFragment.syncUserDataSave(data: HomeFragment.ApiResponse, maxNotif: Int) {
    // block is stored as a Boolean, so any nonzero value from the API, such as 1 or 2, becomes
    // true.
    data.user?.let { apiUser ->
        val tuser = Tuser(
            id = apiUser.id,
            name = apiUser.name,
            phone = apiUser.phone,
            email = apiUser.email,
            block = apiUser.block != 0,
            status = apiUser.status,
            auth = apiUser.auth,
            note = apiUser.note,
            f_name = apiUser.f_name,
            last_name = apiUser.last_name,
            uni_number = apiUser.uni_number,
            year1 = apiUser.year1,
            gender = apiUser.gender,
            address = apiUser.address,
            city = apiUser.city,
            user_type = apiUser.user_type,
            device_uuid = apiUser.device_uuid,
            global_account = apiUser.global_account
        )
        materialRepository.replaceUser(tuser)
    }
    // takeIf turns an empty list into null, so stored subscriptions are replaced only when at
    // least one arrives.
    data.subscriptions
        ?.takeIf { it.isNotEmpty() }
        ?.let { apiSubs ->
            val tsubList = apiSubs.map {
                Tsubscribe(
                    id = it.id,
                    userid = it.userid,
                    materialid = it.materialid,
                    type1 = it.type1,
                    price1 = it.price1
                )
            }
            // Replacement is keyed by the fragment's userId, not by the userid field of each
            // entry.
            materialRepository.replaceSubscriptions(userId, tsubList)
        }
    data.bills
        ?.takeIf { it.isNotEmpty() }
        ?.let { apiBills ->
            val tmLi = apiBills.map {
                Tbill(
                    id = it.id,
                    user_id = it.user_id,
                    delv_type = it.delv_type,
                    delv_price = it.delv_price,
                    rec_name = it.rec_name,
                    rec_phone = it.rec_phone,
                    note = it.note,
                    total = it.total,
                    status = it.status
                )
            }
            // Bills go through the same empty check and are replaced under the same userId.
            materialRepository.replaceprint_table(userId, tmLi)
        }
    data.notifications
        ?.takeIf { it.isNotEmpty() }
        ?.let { apiNotifs ->
            val tnotList = apiNotifs.map { 
                // Every received notification is stored with showing = 1.
                Tnotif(
                    id = it.id,
                    title = it.title,
                    body = it.body,
                    url1 = it.url1,
                    user_id = it.user_id,
                    ashtrak = it.ashtrak,
                    note1 = it.note1,
                    user_type = it.user_type,
                    showing = 1
                )
            }
            materialRepository.insertnotif(tnotList)
            // Only show when a notification with an id above maxNotif arrived
            if (maxNotif != 0 && tnotList.any { it.id > maxNotif }) {
                // This is reached, for example, with maxNotif 5 and a batch holding ids 3 and 7.
                // Ids 3 and 5 alone, or a maxNotif of 0, skip it. The whole batch is shown, not
                // only the newer entries.
                delay(2000)
                // Switches to Dispatchers.Main for show_notification, then returns to the caller's
                // context.
                withContext(Dispatchers.Main) {
                    show_notification(tnotList)
                }
            }
        }
}
