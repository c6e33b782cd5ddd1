/*
 * Holds one quiz code paired with a row count from a query.
 */
package com.zalteria.alraskon.datab

data class QuizCodeCount(val q_code: String, val count: Int)
