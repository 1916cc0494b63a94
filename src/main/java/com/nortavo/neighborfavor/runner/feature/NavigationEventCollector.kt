/*
 * Bridges the navigation view model's flows to the activity. Navigation events passed to emit go
 * straight to NavigationActivity.onUiEvent. Separately, collect subscribes to the promo navigation
 * flow and routes every promo event to the promos screen through the activity's navigation
 * coordinator.
 */
package com.nortavo.neighborfavor.runner.feature

import kotlinx.coroutines.flow.FlowCollector
import navigation.NavigationActivityEvent
import promos.PromosDestination

/**
 * Navigation Event Collector; also collects promo navigation events
 */
internal class NavigationEventCollector(private val activity: NavigationActivity)
    : FlowCollector<NavigationActivityEvent> {

    suspend fun handleEvent(event: NavigationActivityEvent) {
        NavigationActivity.onUiEvent(activity, event)
    }

    override suspend fun emit(value: NavigationActivityEvent) {
        handleEvent(value)
    }

    /**
     * Inner so it can reach the outer activity's navCoordinator; each promo event it receives
     * triggers one navigation to a newly created PromosDestination.
     */
    private inner class NavigationEventEmitter : FlowCollector<NavigationActivityViewModel.Companion.PromoNavigation> {

        override suspend fun emit(value: NavigationActivityViewModel.Companion.PromoNavigation) = navigateToPromos(value)

        /**
         * Navigate to Promos
         * @param promoNavigation Promos navigation
         */
        private fun navigateToPromos(promoNavigation: NavigationActivityViewModel.Companion.PromoNavigation) {
            with (activity.navCoordinator) {
                navigateToDestination(PromosDestination())
            }
        }
    }
    /**
     * Collect Navigation Events
     */
    suspend fun collect() {
        // Suspends while the promo flow is being collected, so the calling coroutine stays busy
        // until that flow completes or the coroutine is cancelled.
        with (activity.navigationViewModel) {
            promoNavigationEvent.collect(NavigationEventEmitter())
        }
    }
}
