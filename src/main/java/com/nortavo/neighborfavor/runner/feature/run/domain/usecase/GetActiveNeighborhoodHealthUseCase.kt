package com.nortavo.neighborfavor.runner.feature.run.domain.usecase

import A5.b
import Ck.l_2
import Ck.o_2
import Ck.p_2
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetActiveNeighborhoodHealthUseCase(
    private val neighborhoodHealthStore: l_2<NeighborhoodHealthKey, List<NeighborhoodHealth>>
) {
    /**
     * Each emission is mapped, so first throws NoSuchElementException whenever the list passed in
     * has no entry for activeNeighborhoodId, including on a later update.
     */
    operator fun invoke(
        activeNeighborhoodId: Int,
        request: o_2<NeighborhoodHealthKey>
    ): Flow<p_2<NeighborhoodHealth>> {
        return neighborhoodHealthStore.a(request)
            .map { response ->
                // Narrows the response data down to the active neighborhood's entry
                response.b { data ->
                    data.first { it.neighborhoodId == activeNeighborhoodId }
                }
            }
    }
}
