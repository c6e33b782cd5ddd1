/*
 * Holds one immutable type1 string; not a data class, so equality is by identity.
 */
package com.zalteria.alraskon

class open_print_fragmant_event(val type1: String)
