/*
 * Treats two geofence load states as the same when the data they carry is equal, even if the
 * states themselves differ.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse

internal object SameStatePredicate : (LoadState<out GeofenceResponse>, LoadState<out GeofenceResponse>) -> Boolean {
            override fun invoke(
                first: LoadState<out GeofenceResponse>,
                second: LoadState<out GeofenceResponse>
            ): Boolean {
                // Compares with equals on the getDataOrNull results, so two states that both give
                // null also count as the same.
                return first.getDataOrNull() == second.getDataOrNull()
            }
        }
