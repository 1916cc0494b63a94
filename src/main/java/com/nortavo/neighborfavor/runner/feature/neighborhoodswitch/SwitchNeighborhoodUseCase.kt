/*
 * Posts a runner's neighborhood switch or stay decision, together with the current location, and
 * reports progress as a flow of load states. The flow emits loading, fetches one location and
 * posts the decision. On success it updates the cached runner status through SwitchStatusUpdater
 * or StayStatusUpdater, fires the sync trigger and emits success. A failure while fetching the
 * location or posting the decision ends the flow with an error state instead.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodDecisionType
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SyncTrigger
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.services.location.SingleLocationUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp.retry.withNetworkRequestRetryPolicy

class SwitchNeighborhoodUseCase(
    private val switchNeighborhoodRepository: NeighborhoodSwitchDecisionRepository,
    private val getLocation: SingleLocationUseCase,
    private val runnerStatusMayBeOutdatedSource: SyncTrigger,
    private val runnerStatusCache: RunnerStatusCache,
) {
    /**
     * The returned flow is cold: nothing runs until it is collected, and each collection fetches
     * the location and posts the decision again.
     */
    operator fun invoke(
        targetNeighborhoodId: Int,
        action: SwitchNeighborhoodAction,
        type: SwitchNeighborhoodDecisionType = SwitchNeighborhoodDecisionType.EXPLICIT,
    ): Flow<LoadState<Unit>> {
        return flow {
            // Cancellation is rethrown; any other failure becomes an error state.
            val result: Result<Unit> = try {
                emit(LoadState.LoadingState)
                val location = getLocation()
                // Only the network post is wrapped in withNetworkRequestRetryPolicy; the location
                // lookup before it runs once per collection.
                withNetworkRequestRetryPolicy(2) {
                    switchNeighborhoodRepository.postDecision(
                        targetNeighborhoodId = targetNeighborhoodId,
                        action = action,
                        latitude = location.latitude,
                        longitude = location.longitude,
                        type = type,
                    )
                }
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // The cache update and the sync trigger run only after a successful post, so a failed
            // request leaves the local status untouched, and collectors see SuccessState only
            // after the cache has changed.
            if (result.isSuccess) {
                // Update local runner status to reflect the decision, then trigger a sync.
                runnerStatusCache.updateStatusForAction(action)
                runnerStatusMayBeOutdatedSource.fire()
                emit(LoadState.SuccessState(Unit))
            }
            result.exceptionOrNull()?.let { emit(LoadState.ErrorState(it)) }
        }
    }

    private fun RunnerStatusCache.updateStatusForAction(action: SwitchNeighborhoodAction) {
        // Actions other than SWITCH and STAY still post the decision but leave the cache
        // unchanged, and the sync trigger still fires.
        when (action) {
            SwitchNeighborhoodAction.SWITCH -> updateStatus(SwitchStatusUpdater)
            SwitchNeighborhoodAction.STAY -> updateStatus(StayStatusUpdater)
            else -> {}
        }
    }

    private companion object {
        private const val TAG = "SwitchNeighborhoodUseCase"
    }
}
