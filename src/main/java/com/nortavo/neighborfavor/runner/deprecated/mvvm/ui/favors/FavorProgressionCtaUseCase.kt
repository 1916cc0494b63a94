/*
 * Builds a FavorProgressionCta for a favor and its stage. The shop experience is resolved inside a
 * coroutine block, and the result is exposed as an RxJava 1 Single through the rxSingle helper.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage
import com.nortavo.neighborfavor.runner.extensions.coroutines.rxSingle
import rx.Single

class FavorProgressionCtaUseCase(private val shopExperienceUseCase: ShopExperienceUseCase) {
    operator fun invoke(favor: Favor, stage: Stage): Single<FavorProgressionCta> = rxSingle {
        FavorProgressionCta(
            favor,
            stage,
            shopExperienceUseCase.resolveShopExperience(favor)
        )
    }
}
