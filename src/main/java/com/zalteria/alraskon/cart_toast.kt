/*
 * Wraps a single immutable string s; plain class, so equality is by reference.
 */
package com.zalteria.alraskon

class cart_toast (val s: String )
