/*
 * Data class holding one bill_id string; generated equality compares only that id.
 */
package com.zalteria.alraskon

data class delete_bill(val bill_id: String)
