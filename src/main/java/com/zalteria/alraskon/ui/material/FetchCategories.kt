/*
 * Returns the categories from apiService.getCategories unchanged, suspending until the call
 * answers.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tashtrak

suspend fun MaterialListFragment.fetchCategories(): List<Tashtrak> {
    return apiService.getCategories()
}
