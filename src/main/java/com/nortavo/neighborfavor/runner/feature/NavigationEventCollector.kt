/*
 * Routes navigation activity events and route emissions from the activity's view model back into
 * the activity. Each event emitted into this collector goes straight to the activity's UI event
 * handler. collect() subscribes an inner collector to the view model's route flow, and that
 * collector navigates to the promos destination through the activity's coordinator for every route
 * it receives.
 */
package com.nortavo.neighborfavor.runner.feature

import kotlinx.coroutines.flow.FlowCollector
import events.NavigationActivityEvent
import promos.PromosDestination
import com.nortavo.neighborfavor.runner.tools.navigation.NavRoute

/**
 * Navigation Event Collector; also collects promo navigation events
 */
internal class NavigationEventCollector(private val activity: NavigationActivity)
    : FlowCollector<NavigationActivityEvent> {

    suspend fun handleEvent(event: NavigationActivityEvent) {
        activity.handleUiEvent(event)
    }

    override suspend fun emit(value: NavigationActivityEvent) {
        handleEvent(value)
    }

    private inner class NavigationEventEmitter : FlowCollector<NavRoute> {

        override suspend fun emit(value: NavRoute) = navigateToPromos(value)

        /**
         * Navigate to Promos
         * @param promoNavigation Promos navigation
         */
        private fun navigateToPromos(promoNavigation: NavRoute) {
            with (activity.navCoordinator) {
                navigateToRouteWithBuilder(PromosDestination())
            }
        }
    }
    /**
     * Collect Navigation Events
     */
    suspend fun collect() {
        with (activity.navigationActivityViewModel) {
            // Suspends for as long as the route flow keeps running, so it needs a coroutine of its
            // own.
            navigationRoutes.collect(NavigationEventEmitter())
        }
    }
}
