/*
 * Holds one immutable material id, with no behaviour beyond storing it.
 */
package com.zalteria.alraskon

class increaseMaterialShowCount_event (val materialid:Int){
}
