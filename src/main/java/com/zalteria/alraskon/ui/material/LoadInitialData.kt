/*
 * Runs the repository's category count call, then starts observing categories.
 */
package com.zalteria.alraskon.ui.material

internal suspend fun MaterialListFragment.loadInitialData() {
    materialRepository.getCategoriesCount()
    observeCategories()
}
