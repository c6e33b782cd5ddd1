/*
 * Writes dPrice as-is into the printDelvPrice text field, without parsing or formatting.
 */
package com.zalteria.alraskon.ui.print

fun print.setDelvPrice(dPrice: String) {
    binding.printDelvPrice.setText(dPrice)
}
