/*
 * Reports whether the locally stored subscription type for the selected material mentions the
 * Arabic word مقرر.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.AppDatabase

fun isSubscribedToMokarar(materialSubfolderFragment: MaterialListFragment): Boolean {
    // requireContext throws if the fragment is not attached.
    val context = materialSubfolderFragment.requireContext()
    val localDatabase = AppDatabase.getInstance(context)
    val TsubscribeDao = localDatabase.TsubscribeDao()

    val type = TsubscribeDao.get_material_by_id(materialSubfolderFragment.currentSelectedMaterialId)
    // This is a substring match, so a type such as "مقرر,صوت" also counts.
    val containsMokarar = type?.contains("مقرر") == true
    return type != null && containsMokarar
}
