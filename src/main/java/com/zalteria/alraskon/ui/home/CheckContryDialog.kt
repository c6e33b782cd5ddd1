/*
 * Suspending HomeFragment extension that only calls showSessionContryDialog.
 */
package com.zalteria.alraskon.ui.home

suspend fun HomeFragment.checkContryDialog() {
    showSessionContryDialog()
}
