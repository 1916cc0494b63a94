/*
 * Reports whether a store response is still loading; responses of any other kind yield false.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood

internal object IsInProgressLambda {
            suspend operator fun invoke(response: ApiResponse<List<Neighborhood>>): Boolean = response is ApiResponse.Loading
        }
