/*
 * Maps a geofence load state to its data through getDataOrNull, as a function object usable
 * wherever a plain mapping lambda is expected.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse

internal object UnwrapStateMapper : (LoadState<out GeofenceResponse>) -> GeofenceResponse? {
            override fun invoke(state: LoadState<out GeofenceResponse>): GeofenceResponse? {
                return state.getDataOrNull()
            }
        }
