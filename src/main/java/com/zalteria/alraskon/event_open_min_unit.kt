/*
 * Immutable data class bundling year1, user and material ids, material name, and the mokarar,
 * voice and quiz flags.
 */
package com.zalteria.alraskon

data class event_open_min_unit(val year1: Int,
                               val user_id: Int,
                               val material_id: Int,
                               val material_name: String,
                               val mokarar: Boolean,
                               val voice: Boolean,
                               val quiz: Boolean )
