/*
 * Builds the screen state for the bonus-neighborhood list: current bonuses, upcoming bonuses
 * grouped by day, and which info dialog is open. The market from the bootstrap stream selects the
 * bonus stream. Each bonus response is mapped to display items and emitted once, then emitted
 * again after each current bonus gets its distance from the device location to its neighborhood
 * polygon. Dialog contents live in a separate interaction state that is combined in, so opening or
 * closing a dialog does not refetch bonuses. The combined result is held as a StateFlow in
 * viewModelScope, and several steps read its current value to build the next one.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import app.flow.FlowHelpers.stateInViewModelDefault as stateIn
import app.text.UiText
import app.text.literal
import app.text.resource
import com.google.android.gms.maps.model.LatLng
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.toLatLng
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.toLocation
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.PolygonUtils
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodInteractor
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodList
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.GetNeighborhoodUseCase
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BonusNeighborhood
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils
import java.io.IOException
import java.util.Locale
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import org.mobilenativefoundation.store.store5.StoreReadResponse as ApiResponse

class BonusNeighborhoodListViewModel internal constructor(
    private val bootStrapManager: BootstrapManager,
    private val getNeighborhoodUseCase: GetNeighborhoodUseCase,
    private val timeUtils: DateTimeHelper,
    private val polyUtil: PolygonUtils,
    private val locationUtils: LocationUtils,
    bonusNeighborhoodInteractor: BonusNeighborhoodInteractor,
    locationRepository: LocationRepository,
) : ViewModel() {

    companion object {
        /**
         * Conversion factor applied to Location.distanceTo, which returns meters; for example,
         * 1609 m gives about 1.0 mile.
         */
        private const val MILES_PER_METER = 0.00062137f
        private const val TAG = "BonusNeighborhoodListViewModel"
    }

    /**
     * Bootstrap emissions with no market are dropped, so nothing downstream runs until a market is
     * known.
     */
    private val marketFlow = bootStrapManager.bootstrapStream()
        .asFlow()
        .mapNotNull { it?.market }

    /**
     * flatMapLatest drops the previous market's bonus stream whenever a new market arrives.
     */
    private val bonusNeighborhoodFlow = marketFlow.flatMapLatest { market ->
        bonusNeighborhoodInteractor(marketId = market.id)
    }

    /**
     * Can emit null when no location is available; getDistanceToNeighborhood then skips the
     * distance.
     */
    private val locationFlow: Flow<Location?> = locationRepository
        .getAvailableLocationStream()
        .asFlow()

    /**
     * Holds only dialog contents, and both start as null (closed). Its changes reach the UI
     * through combine without touching the bonus pipeline.
     */
    private val interactionState = MutableStateFlow(InteractionState(null, null))

    /**
     * Each inner emission copies uiStateValue, so fields that a step does not set keep their last
     * values. The combine lambda then overwrites the dialog fields from interactionState in every
     * case.
     */
    private val uiState: StateFlow<BonusNeighborhoodListViewState> = combine(
        bonusNeighborhoodFlow.distinctUntilChanged()
            // Emits the bonuses right away, then again once the distances are known.
            .transformLatest { response ->
                response.throwIfError()
                // Responses without data, such as a loading response, emit nothing. throwIfError
                // turns an error response into a thrown exception that retry or catch handles.
                val bonusItemList = response.dataOrNull()?.let { mapToInteractionState(it) }
                    ?: return@transformLatest

                // This first emission shows bonuses at once, with their details still missing a
                // distance.
                emit(
                    uiStateValue.copy(
                        currentBonuses = bonusItemList.currentBonuses,
                        upcomingBonuses = bonusItemList.upcomingBonuses,
                        showUpcomingBonuses = hasUpcomingBonuses(bonusItemList.upcomingBonuses),
                    ),
                )

                // Resolves each current bonus's distance concurrently with the emission above; the
                // await below suspends until every item is done.
                val currentBonusesWithDistance =
                    addDistanceToBonusItems(bonusItemList.currentBonuses)

                // Upcoming bonuses are passed through unchanged, because only current bonuses get
                // distances.
                emit(
                    uiStateValue.copy(
                        currentBonuses = currentBonusesWithDistance.await(),
                        upcomingBonuses = bonusItemList.upcomingBonuses,
                        showUpcomingBonuses = hasUpcomingBonuses(bonusItemList.upcomingBonuses),
                    ),
                )
            }
            .retry { cause ->
                val willRetry = cause is IOException
                // An IOException resubscribes after one second, with no limit on attempts. Any
                // other exception falls through to catch.
                if (willRetry) delay(1.seconds)
                willRetry
            }
            .catch { exception ->
                LogHelper.logError(
                    TAG,
                    BonusNeighborhoodListViewModelUiException(exception),
                    "error creating uiState",
                )
                // After logging, this re-emits the last state so the combine keeps a view state
                // and still applies later dialog changes.
                emit(uiStateValue)
            },
        interactionState,
    ) { viewState, interactionState ->
        viewState.copy(
            dataActiveBonusesDialog = interactionState.dataActiveBonusesDialog,
            dataUpcomingBonusesDialog = interactionState.dataUpcomingBonusesDialog,
        )
    }.stateIn(
        viewModelScope,
        initialValue = BonusNeighborhoodListViewState(
            dataActiveBonusesDialog = null,
            dataUpcomingBonusesDialog = null,
            currentBonuses = emptyList(),
            upcomingBonuses = emptyMap(),
            showUpcomingBonuses = false,
        ),
    )

    /**
     * Reads the latest combined state, which starts as the initialValue given to stateIn.
     */
    private val uiStateValue get() = uiState.value

    /**
     * Details become a resource string that includes the distance. Null details give the
     * distance-only string, and literal text is merged with the distance. Any other UiText kind is
     * returned unchanged.
     */
    private fun withDistance(bonus: BonusItem, dist: String): BonusItem {
        val details = when (val details = bonus.details) {
            null -> resource(R.string.bonus_nhood_details_only_distance, dist)
            is UiText.Literal -> resource(
                R.string.bonus_nhood_details,
                dist,
                details.value,
            )

            else -> {
                // A resource-based UiText has no plain text to merge with the distance, so it is
                // kept as is.
                LogHelper.log(
                    TAG,
                    "Cannot update StringModel.Resource to also include distance",
                )
                details
            }
        }

        return bonus.copy(details = details)
    }

    val titleText: UiText
        get() = resource(R.string.bonus_nhood_page_title)

    val uiStateFlow: StateFlow<BonusNeighborhoodListViewState>
        get() = uiState

    private fun hasUpcomingBonuses(upcomingBonuses: Map<String, List<BonusItem>>): Boolean {
        return upcomingBonuses.isNotEmpty()
    }

    private fun formatTimeRange(
        startTime: String?,
        endTime: String?,
    ): Pair<String, String> {
        // A null or empty time becomes an empty string instead of being passed to the formatter.
        val formattedStart = if (startTime.isNullOrEmpty()) "" else timeUtils.formatIsoTime(startTime)
        val formattedEnd = if (endTime.isNullOrEmpty()) "" else timeUtils.formatIsoTime(endTime)
        return Pair(formattedStart, formattedEnd)
    }

    /**
     * Returns miles from the device location to the neighborhood: 0 when the location is inside
     * the polygon, otherwise the distance to the nearest boundary point. Returns null when the
     * neighborhood, the location or the boundary is unavailable.
     */
    private suspend fun getDistanceToNeighborhood(neighborhoodId: Int): Float? {
        // Suspends until a market is known, and uses the first one.
        val market = marketFlow.first()
        val neighborhood: Neighborhood? = getNeighborhoodUseCase.observeNeighborhoods(
            neighborhoodId,
            market.id,
        ).firstOrNull { it !is ApiResponse.Loading }
            ?.dataOrNull()

        // firstOrNull skips loading responses; an error or data-less response, or a stream that
        // ends first, leads here.
        if (neighborhood == null) {
            return null
        }

        // Only the first location emission is used; a later location does not update distances
        // already shown.
        val location: Location? = locationFlow.first()
        val boundary: List<LatLng>? = neighborhood.mapRenderingInfo?.polygonBoundary
        if (location == null) {
            return null
        } else if (boundary.isNullOrEmpty()) {
            return null
        } else if (polyUtil.contains(location.toLatLng(), boundary, false)) {
            return 0f
        } else {
            // Straight-line distance to the boundary point that LocationUtils finds nearest,
            // converted from meters to miles.
            return location.distanceTo(
                locationUtils
                    .findNearestPoint(location.toLatLng(), boundary)
                    .toLocation(),
            ) * MILES_PER_METER
        }
    }

    /**
     * Items keep their order; any item without a distance is left unchanged.
     */
    private fun addDistanceToBonusItems(bonusItems: List<BonusItem>): Deferred<List<BonusItem>> {
        // Launched in viewModelScope rather than in the collecting coroutine, so cancelling the
        // await in transformLatest does not cancel this job.
        return viewModelScope.async {
            bonusItems.map { bonus ->
                val distance = getDistanceToNeighborhood(bonus.neighborhoodId)
                if (distance == null) {
                    bonus
                } else {
                    // One decimal place in the default locale; for example, 2.345 miles becomes
                    // "2.3".
                    withDistance(
                        bonus,
                        String.format(Locale.getDefault(), "%.1f", distance),
                    )
                }
            }
        }
    }

    fun setActiveBonusesDialogVisible(
        showDialog: Boolean,
    ) {
        // Showing the dialog builds fresh dialog data from bootstrap warnings at that moment;
        // hiding it stores null.
        val dialogData = if (showDialog) {
            activeBonusesDialogData
        } else {
            null
        }
        // update applies the copy atomically, so the upcoming-dialog field set by the other setter
        // is kept.
        interactionState.update {
            it.copy(
                dataActiveBonusesDialog = dialogData,
            )
        }
    }

    fun setUpcomingBonusesDialogVisible(
        showDialog: Boolean,
    ) {
        val dialogData = if (showDialog) {
            upcomingBonusesDialogData
        } else {
            null
        }
        interactionState.update {
            it.copy(
                dataUpcomingBonusesDialog = dialogData,
            )
        }
    }

    /**
     * Maps domain bonuses to display items. Current bonuses keep their order and get an empty
     * activeDateTime. Upcoming bonuses are grouped under their formatted start day, with the
     * groups in order of first appearance.
     */
    private fun mapToInteractionState(bonusNeighborhoodList: BonusNeighborhoodList): BonusItemList {
        return BonusItemList(
            currentBonuses = buildList {
                bonusNeighborhoodList.currentBonuses.forEach { bonus ->
                    val formattedTimes = formatTimeRange(bonus.start, bonus.end)
                    add(
                        BonusItem(
                            neighborhoodId = bonus.neighborhoodId,
                            neighborhoodName = bonus.neighborhoodName,
                            amount = formatBonusAmount(bonus),
                            startTime = formattedTimes.first,
                            endTime = formattedTimes.second,
                            details = when (val details = bonus.details) {
                                null -> null
                                else -> literal(details)
                            },
                            activeDateTime = "",
                        ),
                    )
                }
            },
            upcomingBonuses = buildMap<String, MutableList<BonusItem>> {
                // Two bonuses whose starts format to the same day-and-date string share one group.
                bonusNeighborhoodList.upcomingBonuses.forEach { bonus ->
                    val dayAndDate = timeUtils.formatDayAndDate(bonus.start)

                    // getOrPut creates the list the first time a day appears, then appends to it
                    // for later bonuses.
                    val bonusesForDay = getOrPut(dayAndDate) { mutableListOf<BonusItem>() }
                    val formattedTimes = formatTimeRange(bonus.start, bonus.end)
                    bonusesForDay.add(
                        BonusItem(
                            neighborhoodId = bonus.neighborhoodId,
                            neighborhoodName = bonus.neighborhoodName,
                            amount = formatBonusAmount(bonus),
                            startTime = formattedTimes.first,
                            endTime = formattedTimes.second,
                            details = when (val details = bonus.details) {
                                null -> null
                                else -> literal(details)
                            },
                            activeDateTime = timeUtils
                                .formatDayAndDate(bonus.start)
                                .uppercase(Locale.ROOT),
                        ),
                    )
                }
            },
        )
    }

    /**
     * A missing warning or announcement field turns into an empty string, so the dialog always
     * gets non-null text.
     */
    private val activeBonusesDialogData: BonusNeighborhoodDialogInfo
        get() {
            // Looked up on each read, so the text reflects bootstrap data at the moment the dialog
            // opens.
            val announcement = bootStrapManager
                .findWarning("neighborhood-bonus-active")
                ?.announcement
            return BonusNeighborhoodDialogInfo(
                title = announcement
                    ?.title ?: "",
                body = announcement
                    ?.description ?: "",
                buttonText = announcement
                    ?.primaryAction
                    ?.displayTitle ?: "",
            )
        }

    /**
     * Same construction as the active dialog data, but for the upcoming-bonus warning.
     */
    private val upcomingBonusesDialogData: BonusNeighborhoodDialogInfo
        get() {
            val announcement = bootStrapManager
                .findWarning("neighborhood-bonus-upcoming")
                ?.announcement
            return BonusNeighborhoodDialogInfo(
                title = announcement
                    ?.title ?: "",
                body = announcement
                    ?.description ?: "",
                buttonText = announcement
                    ?.primaryAction
                    ?.displayTitle ?: "",
            )
        }

    /**
     * Treats amount as hundredths of a dollar and renders whole values without decimals; for
     * example, 1500 gives "$15 Bonus".
     */
    private fun formatBonusAmount(bonus: BonusNeighborhood): String {
        val formattedAmount =
            StringBuilder("$")

        if (bonus.amount % 100 == 0) {
            formattedAmount.append((bonus.amount / 100).toString() + " Bonus")
        } else {
            // A non-whole amount goes through Double.toString, so 1550 gives "$15.5 Bonus".
            formattedAmount.append((bonus.amount / 100.0).toString() + " Bonus")
        }
        return formattedAmount.toString()
    }

    /**
     * Null in either field means that dialog is hidden.
     */
    private data class InteractionState(
        val dataActiveBonusesDialog: BonusNeighborhoodDialogInfo?,
        val dataUpcomingBonusesDialog: BonusNeighborhoodDialogInfo?,
    )

    /**
     * Wraps the failure that ends the bonus pipeline before it is logged with TAG.
     */
    private class BonusNeighborhoodListViewModelUiException(
        cause: Throwable,
    ) : RuntimeException(cause)
}
