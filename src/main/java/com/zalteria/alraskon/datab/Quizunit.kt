/*
 * Holds a unit number with its quiz count and free value.
 */
package com.zalteria.alraskon.datab

data class Quizunit(val unit_num: Int, val quizCount: Int,val free: Int)
