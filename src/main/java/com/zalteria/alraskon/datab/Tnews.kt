/*
 * Room row for table t_news with an integer primary key and nullable text columns that default to
 * "0".
 */
package com.zalteria.alraskon.datab

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "t_news")
data class Tnews(
    @PrimaryKey val id: Int,
    val title: String? = "0",
    val body: String? = "0",
    val text:String? = "0",
    val note1: String? = "0",
    val type1: String? = "0",
    val ashtrak:String? = "0",
    val url1:String? = "0" )
