/*
 * Fetches the fragment's current material price record through its repository.
 */
package com.zalteria.alraskon.ui.material_ashtrak

import com.zalteria.alraskon.datab.Tmaterial

suspend fun loadMaterialPrice(fragment: MaterialAshtrakFragment): Tmaterial =

        fragment.materialRepository.getMaterialPrice(fragment.materialId)
