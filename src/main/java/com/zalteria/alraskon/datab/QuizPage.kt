/*
 * Holds a page number with its quiz count and free flag.
 */
package com.zalteria.alraskon.datab

data class QuizPage(val page_num: Int, val quizCount: Int,val free: Int)
