/*
 * Returns the materials for the given year from apiService_material, passing currentYear straight
 * through.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tmaterial

suspend fun MaterialListFragment.fetchMaterials(currentYear: Int): List<Tmaterial> {
    return apiService_material.getMaterialsByYear(currentYear)
}
