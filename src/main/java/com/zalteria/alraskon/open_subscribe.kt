/*
 * Data class pairing year and material id with material name and type1.
 */
package com.zalteria.alraskon

data class open_subscribe(val year: Int,
                          val materialid: Int,
                          val material_name: String,
                          val type1: String)
