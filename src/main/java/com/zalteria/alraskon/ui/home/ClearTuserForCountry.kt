/*
 * Calls deleteAll on the tuser DAO of the fragment context's database.
 */
package com.zalteria.alraskon.ui.home

import com.zalteria.alraskon.datab.AppDatabase

fun HomeFragment.clearTuserForCountry() {
    val context = requireContext()
    val database = AppDatabase.getInstance(context)
    database.tuserDao().deleteAll()
}
