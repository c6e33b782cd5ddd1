/*
 * Performs the same repository price lookup as loadMaterialPrice, keyed by fragment.materialId.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import com.zalteria.alraskon.datab.Tmaterial

suspend fun loadMaterialPriceForDialog(fragment: MaterialAshtrakFragment): Tmaterial {
    return fragment.materialRepository.getMaterialPrice(fragment.materialId)
}
