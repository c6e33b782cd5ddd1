/*
 * Reads the user type for the fragment's user_id from the local database through the tuser DAO, as
 * a nullable string.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import com.zalteria.alraskon.datab.AppDatabase

internal suspend fun MaterialAshtrakFragment.loadUserType(): String? {
    val temp = requireContext()
    val database = AppDatabase.getInstance(temp)
    val tuserDao = database.tuserDao()
    return tuserDao.getUser_type_ById1(user_id)
}
