/*
 * Suspends while looking up the fragment user's type in the local user table, so it must be called
 * from a coroutine; the result may be null.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.AppDatabase

internal suspend fun fetchUserType(db: AppDatabase, materialSubfolderFragment: MaterialListFragment): String? {
    val tuserDao = db.tuserDao()
    return tuserDao.getUser_type_ById1(materialSubfolderFragment.user_id)
}
