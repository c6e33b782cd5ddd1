package com.zalteria.alraskon.ui.material

private suspend fun MaterialListFragment.loadInitialData() {
    // This call finishes before categories start being observed.
    materialRepository.getCategoriesCount()
    observeCategories()
}
