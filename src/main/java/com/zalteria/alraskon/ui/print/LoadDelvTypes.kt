/*
 * Returns the distinct delivery types from the fragment's materialRepository.
 */
package com.zalteria.alraskon.ui.print

suspend fun print.loadDelvTypes(): List<String> = materialRepository.getDistinctdelvTypes()
