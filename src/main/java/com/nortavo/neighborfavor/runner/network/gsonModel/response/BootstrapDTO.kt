/*
 * Holds the bootstrap payload: market, warning definitions and a warning list, each nullable, so
 * an absent key stays null.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.response

import com.nortavo.neighborfavor.runner.feature.run.data.MarketDto
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.WarningsResponse
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning

data class BootstrapDTO(
    val market: MarketDto?,
    val definitions: WarningsResponse?,
    val warnings: List<Warning>?

)
