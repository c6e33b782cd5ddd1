/*
 * Fetches one material's price record by id through the fragment's repository.
 */
package com.zalteria.alraskon.ui.material

import com.zalteria.alraskon.datab.Tmaterial

fun materialPriceLoader(fragment: MaterialListFragment, id: Int): Tmaterial {
    return fragment.materialRepository.getMaterialPrice(id)
}
