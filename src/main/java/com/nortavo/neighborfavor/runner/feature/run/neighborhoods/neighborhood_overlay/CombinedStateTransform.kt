/*
 * Turns one snapshot of the combined latest values into an overlay state and emits it. It casts
 * each array slot to its expected type, asks the view model for a loading flag, and takes the
 * neighborhood switch state from the second run state when that is Running. It then passes
 * everything to resolveOverlayState.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import android.location.Location
import com.nortavo.neighborfavor.runner.feature.run.domain.Market
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.TransportMode
import org.mobilenativefoundation.store.store5.StoreReadResponse
import kotlinx.coroutines.flow.FlowCollector

class CombinedStateTransform(
	private val model: NeighborhoodOverlayViewModel
) : suspend (FlowCollector<OverlayEvent?>, Array<Any?>) -> Unit {

	override suspend operator fun invoke(
		flowCollector: FlowCollector<OverlayEvent?>,
		objects: Array<Any?>,
	): Unit {
		val raw = objects
		// The casts depend on array position, so a reordered or missing flow fails here with a
		// ClassCastException; slots 0, 3 and 8 are cast as non-null and throw on null.
		val runState = raw[0] as RunState
		val runLocation = raw[1] as Location?
		val neighborhood = raw[2] as Neighborhood?
		val transportMode = raw[3] as TransportMode
		// Slot 4 becomes the market argument and slot 5 the activeNeighborhoodHealth argument
		// below, while slot 6 is the selected health.
		val markets = raw[4] as Market?
		val market = raw[5] as NeighborhoodHealth?
		val neighborhoodHealth = raw[6] as NeighborhoodHealth?
		val activeHealthResponse = raw[7] as StoreReadResponse<List<Neighborhood>>?
		val healthResponse = raw[8] as StoreReadResponse<RunState2>
		val runStateV2 = raw[9] as RunState2?
		val isLoading = model.isLoadingState(
			activeHealthResponse,
			healthResponse,
			runState.isErrorState
		)
		// Null whenever runStateV2 is null or any state other than Running.
		val switchState = (runStateV2 as? RunState2.Running)?.neighborhoodSwitchState
		val uiState = model.resolveOverlayState(
			runState = runState,
			location = runLocation,
			neighborhood = neighborhood,
			selectedVehicle = transportMode,
			market = markets,
			activeNeighborhoodHealth = market,
			selectedNeighborhoodHealth = neighborhoodHealth,
			serverError = isLoading,
			neighborhoodSwitchState = switchState
		)
		// Emits exactly one state per combined update, including null if resolveOverlayState
		// returns it.
		flowCollector.emit(uiState)
		return Unit
	}
}
