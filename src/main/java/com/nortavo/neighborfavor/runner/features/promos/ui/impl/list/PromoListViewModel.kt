/*
 * Drives a promo list screen: it keeps one state stream per tab (active or ended) and turns
 * campaign clicks into analytics plus navigation events. stateForTab builds and caches a stream
 * per tab. Each stream starts with one immediate signal and then each retry signal, maps the tab
 * to a promo status filter, fetches promos from the repository, and folds the store responses into
 * loading, error and data state. retryOnError emits into the retry flow that every tab stream is
 * built on. Clicks record analytics before the navigation event is emitted.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.list

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import org.mobilenativefoundation.store.store5.StoreReadResponse
import app.store.async.runningResponseFold
import com.nortavo.neighborfavor.runner.features.promos.data.api.PromoStatus
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.PromoDetailsDestination
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.screenIdFrom
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute
import app.flow.CoroutineLauncher
import app.flow.FlowHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import navoptions.NavOptionsPresets
import promo.Promo
import promo.PromoCampaignDetails
import promo.PromoCampaignPage
import promo.PromoFilter
import promo.PromosRepository
import promos.PromoPressedAnalyticsEvent
import promos.PromoTabSelectedAnalyticsEvent

class PromoListViewModel(
    private val promosRepository: PromosRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Created with no replay, so a navigation event emitted while nothing is collecting is dropped
     * rather than held for a later collector.
     */
    private val _events = MutableSharedFlow<UiEvent>()
    val events: MutableSharedFlow<UiEvent> = _events

    /**
     * One StateFlow per tab, so repeated calls for the same tab share a single fetch pipeline
     * instead of starting another.
     */
    private val tabStates = mutableMapOf<PromosTabType, StateFlow<PromoListState>>()
    /**
     * Each Unit emitted here restarts loading in every tab stream currently collecting this flow.
     */
    private val retryFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    sealed interface UiEvent {
        data class Navigation(
            val route: NavRoute,
            val navOptions: NavOptions?,
        ) : UiEvent
    }

    /**
     * data can stay non-null while error is true, because the error branch of the fold copies the
     * previous state.
     */
    data class PromoListState(
        val loading: Boolean,
        val error: Boolean,
        val data: PromoCampaignPage?,
        val tab: PromosTabType,
    )

    fun onCampaignClick(
        campaign: PromoCampaignDetails,
        promo: Promo,
        tab: PromosTabType
    ) {
        /**
         * Only the first progress entry is reported, and it is null when the promo has no progress
         * entries.
         */
        val eventProgress = promo.eventProgress.firstOrNull()?.percentComplete
        analyticsTracker(
            PromoPressedAnalyticsEvent(
                promoId = promo.id,
                promoStatus = promo.status,
                screenId = savedStateHandle.screenIdFrom(),
                progress = eventProgress,
            )
        )
        with(CoroutineLauncher) {
            viewModelScope.launch {
                _events.emit(
                    UiEvent.Navigation(
                        route = toCardModel(
                            campaign,
                            tab
                        ),
                        navOptions = navOptions { NavOptionsPresets.applyDefault(this) }
                    )
                )
            }
        }
    }

    fun onTabSelected(tabName: String) {
        analyticsTracker(
            PromoTabSelectedAnalyticsEvent(
                screenId = savedStateHandle.screenIdFrom(),
                tab = tabName
            )
        )
    }

    private fun toCardModel(
        campaign: PromoCampaignDetails,
        tab: PromosTabType
    ): PromoDetailsDestination {
        return PromoDetailsDestination(
            id = campaign.promoCampaign.primaryPromo.id,
            status = tab.statusFor().name,
        )
    }

    /**
     * ACTIVE maps to LIVE and ENDED maps to EXPIRED; the route uses the enum's name.
     */
    private fun PromosTabType.statusFor() = when (this) {
        PromosTabType.ACTIVE -> PromoStatus.LIVE
        PromosTabType.ENDED -> PromoStatus.EXPIRED
    }

    private fun Flow<StoreReadResponse<PromoCampaignPage>>.toPromoListState(
        tab: PromosTabType
    ): Flow<PromoListState> {
        // Loading keeps any earlier data and clears the error flag, while data replaces the whole
        // state. For example, after a page has loaded, a failed refresh yields loading false and
        // error true with the old page still present.
        return runningResponseFold(
            PromoListState(loading = true, error = false, null, tab),
            onLoading = { it.copy(loading = true, error = false) },
            onData = { data, _ ->
                PromoListState(
                    loading = false,
                    error = false,
                    data = data,
                    tab = tab
                )
            },
            onError = { error, state ->
                Log.e("GGGGGG", "PromoListViewModel:state:error", error)
                state.copy(loading = false, error = true)
            }
        )
    }

    fun retryOnError() {
        with(CoroutineLauncher) {
            viewModelScope.launch { retryFlow.emit(Unit) }
        }
    }

    fun stateForTab(tab: PromosTabType): StateFlow<PromoListState> {
        return tabStates.computeIfAbsent(tab) {
            val state = with(FlowHelpers) {
                retryFlow
                    // Emits once up front so the first load runs without waiting for a retry.
                    .onStart { emit(Unit) }
                    .flatMapLatest {
                        val status = when (tab) {
                            PromosTabType.ACTIVE -> PromoStatus.LIVE
                            PromosTabType.ENDED -> PromoStatus.EXPIRED
                        }
                        flowOf(PromoFilter(status))
                    }
                    .flatMapLatest(promosRepository::fetchPromos)
                    .toPromoListState(tab)
                    .toStateFlow(
                        viewModelScope,
                        initialValue = PromoListState(loading = true, error = false, null, tab)
                    )
            }

            state
        }
    }

}
