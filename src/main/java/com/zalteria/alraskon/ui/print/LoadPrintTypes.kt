/*
 * Returns the distinct print types from the fragment's materialRepository.
 */
package com.zalteria.alraskon.ui.print

suspend fun print.loadPrintTypes(): List<String> = materialRepository.getDistinctPrintTypes()
