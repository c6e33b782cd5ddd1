/*
 * Shows the offline dialog, then prints a debug line to standard output.
 */
package com.zalteria.alraskon.ui.home

suspend fun HomeFragment.checkOfflineWorkDialog() {
    show_offline_dialog()
    println("tamer open permission 1 ")
}
