/*
 * Holds one immutable unit_id; plain class, so equality is by reference.
 */
package com.zalteria.alraskon

class update_unit_count_view(val unit_id:Int) {
}
