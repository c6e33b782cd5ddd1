/*
 * Returns whatever the DAO's getAllAdv query yields from the local database.
 */
package com.zalteria.alraskon.ui.home

import com.zalteria.alraskon.datab.AppDatabase
import com.zalteria.alraskon.datab.Tadv

suspend fun HomeFragment.loadAdvList(): List<Tadv> {
    val dao = AppDatabase.getInstance(requireContext()).tadvDao()
    return dao.getAllAdv()
}
