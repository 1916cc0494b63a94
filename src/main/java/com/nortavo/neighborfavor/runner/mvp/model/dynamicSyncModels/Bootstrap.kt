/*
 * Groups a market, the warning definitions and a warning list, each of which may be null; equality
 * and hashing come from the data class over these three fields.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels

import com.nortavo.neighborfavor.runner.feature.run.domain.Market

data class Bootstrap(
    val market: Market?,
    val definitions: WarningsResponse?,
    val warnings: List<Warning>?
) {

    override fun toString(): String = "BootStrap(market=$market, definitions=$definitions, warnings=$warnings)"
}
