/*
 * Data class wrapping one Tbill, whose equals decides this class's equality.
 */
package com.zalteria.alraskon

import com.zalteria.alraskon.datab.Tbill

data class edit_bill (val bill: Tbill)
