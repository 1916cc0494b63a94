/*
 * Builds a Bootstrap from a BootstrapDTO, passing the optional market through MarketMapper and
 * copying definitions and warnings unchanged, and returns the outcome as a Result.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.mappers

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Bootstrap
import com.nortavo.neighborfavor.runner.network.gsonModel.response.BootstrapDTO
import runner.mappers.MarketMapper

class BootstrapMapper(private val marketMapper: MarketMapper) : ObjectMapper<BootstrapDTO, Bootstrap> {

    fun map(dto: BootstrapDTO): Result<Bootstrap> {
        return try {
            Result.success(
                Bootstrap(
                    market = dto.market?.let {
                        // A null market stays null; only an IllegalStateException raised by
                        // getOrThrow becomes a failure Result, and other exceptions propagate.
                        marketMapper.map(it).getOrThrow()
                    },
                    definitions = dto.definitions,
                    warnings = dto.warnings
                )
            )
        } catch (t: IllegalStateException) {
            Result.failure(t)
        }
    }
}
