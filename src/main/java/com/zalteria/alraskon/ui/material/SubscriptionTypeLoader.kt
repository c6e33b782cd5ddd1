/*
 * Reads the selected material's subscription value from the database, returning an empty string
 * when none is stored.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.AppDatabase

fun subscriptionTypeLoader(fragment: MaterialListFragment): String {
    val dao = AppDatabase.getInstance(fragment.requireContext()).TsubscribeDao()
    return dao.get_material_by_id(fragment.currentSelectedMaterialId) ?: ""
}
