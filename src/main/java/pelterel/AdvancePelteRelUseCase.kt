/*
 * Moves a favor forward one stage. It reads the favor's current stage and picks the next one, logs
 * the transition and records a fraud-prevention event. It then reports the new stage and location
 * through the repository. A null or unknown next stage yields an error Single, with no tracking
 * and no repository call. Both repository paths keep only the last LoadState that is emitted.
 */
package pelterel

import android.content.Context
import android.location.Location
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.stages.consumer.ConsumerHaveItemsStage
import com.nortavo.neighborfavor.runner.feature.flag.RemoveCheckoutIntegratedOrdersFlag
import com.nortavo.neighborfavor.runner.fraud.trackFavorStage
import com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import feature.flags.FlagStore
import rx.Single
import dranotro.DranoTroStrategy
import dranotro.FavorFileUtils

/**
 * Manages transitions between Favor stages, updating the favor stage on the backend.
 *
 *
 * This use case picks the next stage depending on the last marked stage for a given favor
 * and a feature toggle, and calls the Trip's API when the favor belongs to a trip.
 */
class AdvancePelteRelUseCase(
    private val favorRepository: FavorRepository,
    private val fraudPreventionEventUseCase: TrackFraudPreventionEventUseCase,
    private val featureFlagManager: FlagStore
) {
    /**
     * Fraud tracking runs when this method is called, not when the returned Single is subscribed,
     * so the event is recorded even if the request later fails or is never subscribed.
     */
    fun advanceState(
        location: Location, favor: Favor, context: Context
    ): Single<LoadState<Favor>> {
        val currentStage = FavorFileUtils.stageOf(favor, context)
        val nextStage = nextStage(currentStage, favor)
        LogHelper.log(
            TAG, "advanceState: favor=%s currentStage=%s nextStage=%s", "$favor",
            "$currentStage", nextStage?.toString()
        )

        // The error message names the current stage, because the next stage is null or unknown.
        return if (nextStage == null || nextStage.isUnknownStage) {
            Single.error(
                IllegalStateException(
                    context.resources.getString(
                        R.string.favorsdk_cant_advance_with_unknown_stage, currentStage
                    )
                )
            )
        } else {
            val eventId = nextStage.apiStageId
            fraudPreventionEventUseCase.trackFavorStage(eventId, favor)
            val tripId = favor.tripId
            return when {
                // Stage ids are compared as doubles against stageNumber. For example, a favor with
                // a tripId whose next stage is ARRIVED_STORE goes through advanceWithTrip, while
                // the same favor moving to any other stage uses advanceWithoutTrip.
                tripId != null && (nextStage.apiStageId.toDouble() == FavorStage.ARRIVED_STORE.stageNumber ||
                        nextStage.apiStageId.toDouble() == FavorStage.LEAVING_STORE.stageNumber) -> {
                    advanceWithTrip(tripId, favor.favorId, location, nextStage)
                }
                else -> {
                    advanceWithoutTrip(favor.favorId, location, nextStage)
                }
            }
        }
    }

    /**
     * The override needs all three conditions. Otherwise the result is whatever
     * currentStage.next() returns, including null.
     */
    private fun nextStage(currentStage: Stage, favor: Favor): Stage? {
        return if (isItemsFeatureEnabled() &&
            currentStage.isAtStoreStage &&
            FavorFileUtils.strategyOf(favor) == DranoTroStrategy.MarketplacePickupAndDeliverStrategy) {
            // A store stage of a marketplace pickup-and-deliver favor moves to ConsumerHaveItemsStage
            ConsumerHaveItemsStage()
        } else {
            currentStage.next()
        }
    }

    private fun isItemsFeatureEnabled(): Boolean {
        // A flag with no stored value counts as disabled.
        return featureFlagManager.getBoolean(RemoveCheckoutIntegratedOrdersFlag, false)
    }

    private fun advanceWithoutTrip(
        favorId: String, location: Location, nextStage: Stage
    ): Single<LoadState<Favor>> {
        // last().toSingle() drops the intermediate LoadState emissions and completes with the
        // final one. A stream that emits nothing makes the Single fail.
        return favorRepository.progressFavor(
            favorId, location.latitude, location.longitude, nextStage.apiStageIdString()
        ).last().toSingle()
    }

    private fun advanceWithTrip(
        tripId: String, favorId: String, location: Location, nextStage: Stage
    ): Single<LoadState<Favor>> {
        // Same collapsing as advanceWithoutTrip, with the tripId also sent to the backend.
        return favorRepository.progressTrip(
            tripId, favorId, location.latitude, location.longitude, nextStage.apiStageIdString()
        ).last().toSingle()
    }

    companion object {
        /**
         * Log tag passed to LogHelper in advanceState.
         */
        const val TAG = "AdvancePelteRelUseCase"
    }

}
