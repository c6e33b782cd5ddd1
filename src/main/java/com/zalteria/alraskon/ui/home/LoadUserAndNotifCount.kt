/*
 * Fetches the user for the fragment's userId, which may be null, then the maximum notification
 * value, and returns both together as a pair.
 */
package com.zalteria.alraskon.ui.home

import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tuser
import com.zalteria.alraskon.datab.TuserDao

suspend fun HomeFragment.loadUserAndNotifCount(
    userDao: TuserDao,
    database: AppDatabase
): Pair<Tuser?, Int> {
    val user = userDao.getUserById1(userId)
    val maxNotif = database.TnotifDao().getMaxNotif()
    return Pair(user, maxNotif)
}
