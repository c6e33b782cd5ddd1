/*
 * Data class of parent, num and type1; generated equals compares all three.
 */
package com.zalteria.alraskon

data class open_quiz_page(
    val parent: String,
    val num: Int,
    val type1: String
)
