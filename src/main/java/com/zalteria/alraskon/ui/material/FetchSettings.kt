/*
 * Returns the settings list from apisetting.getsetting unchanged, suspending until the call
 * answers.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tsetting

suspend fun MaterialListFragment.fetchSettings(): List<Tsetting> {
    return apisetting.getsetting()
}
