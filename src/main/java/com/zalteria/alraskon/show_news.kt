/*
 * Data class holding one txt string; instances with equal text are equal.
 */
package com.zalteria.alraskon

data class show_news(val txt: String)
