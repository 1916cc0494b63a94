/*
 * Bundles a favor, its stage and its resolved shop-experience result, and works out once whether
 * that result is the Shop case.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage

data class FavorProgressionCta(
    val favor: Favor,
    val stage: Stage,
    val shopExperience: ShopExperienceUseCase.ShopExperienceResult
) {
    val isShopExperienceEnabled =
        shopExperience is ShopExperienceUseCase.ShopExperienceResult.Shop
}
