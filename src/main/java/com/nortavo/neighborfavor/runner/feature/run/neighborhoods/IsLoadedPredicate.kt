/*
 * Tests whether a geofence load state is a SuccessState, so a filter can keep only loaded states;
 * other states give false.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse

internal object IsLoadedPredicate : (LoadState<out GeofenceResponse>) -> Boolean {
            override fun invoke(state: LoadState<out GeofenceResponse>): Boolean = state is LoadState.SuccessState
        }
