package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.AppDatabase

fun isSubscribedToMokarar(fragment: MaterialListFragment): Boolean {
    val dao = AppDatabase.getInstance(fragment.requireContext()).TsubscribeDao()
    // A missing subscription row (null) counts as not subscribed, as does any type without the
    // keyword.
    return dao.get_material_by_id(fragment.currentSelectedMaterialId)?.contains("مقرر") == true
}
