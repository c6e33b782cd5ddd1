/*
 * Gets the database from the fragment's context and calls deleteAll on its tuser DAO.
 */
package com.zalteria.alraskon.ui.home

import com.zalteria.alraskon.datab.AppDatabase

fun HomeFragment.clearTuserForExpired(){
    val context = requireContext()
    val database = AppDatabase.getInstance(context)
    database.tuserDao().deleteAll()
    }
