/*
 * Maps parent and quizCount query columns, both nullable with defaults.
 */
package com.zalteria.alraskon.datab

import androidx.room.ColumnInfo

data class Quizparent(@ColumnInfo(name = "parent") val parent: String?="",@ColumnInfo(name = "quizCount") val quizCount: Int?=0)
