/*
 * Wraps CancelService for the cancel feature: cancelling a favor maps the response's favor to the
 * domain Favor, while cancel-reason details are passed through unchanged.
 */
package com.nortavo.neighborfavor.runner.feature.cancel

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.network.gsonModel.request.CancelFavorRequest
import com.nortavo.neighborfavor.runner.network.gsonModel.response.cancellation.CancelReasonDetails
import com.nortavo.neighborfavor.runner.network.service.CancelService
import favor.mapping.FavorMapper
import rx.Single

class CancelRepository(
    private val cancelService: CancelService,
    private val favorMapper: FavorMapper,
) {

    fun cancelFavor(favorId: String, cancelFavorRequest: CancelFavorRequest): Single<Favor> {
        // getOrThrow unwraps the mapped favor; anything it throws inside map becomes an error of
        // the returned Single instead of a value.
        return cancelService.cancelFavor(favorId, cancelFavorRequest).map { favorDtoWithFlags -> favorMapper.mapToDomain(favorDtoWithFlags.favor).getOrThrow() }
    }

    fun fetchCancelReasonDetails(orderId: String, cancelReasonId: String): Single<CancelReasonDetails> {
        return cancelService.getCancelReasonDetails(orderId, cancelReasonId)
    }
}
