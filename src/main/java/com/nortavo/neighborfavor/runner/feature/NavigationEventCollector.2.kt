package com.nortavo.neighborfavor.runner.feature

import kotlinx.coroutines.flow.FlowCollector
import promos.PromosDestination

/**
 * Promo Navigation Event Collector
 */
class NavigationEventCollector internal constructor(private val activity: NavigationActivity) {

    private inner class NavigationEventEmitter : FlowCollector<NavigationActivityViewModel.Companion.PromoNavigation> {

        /**
         * Every emission opens a new PromosDestination; the fields of the emitted value do not
         * affect where it goes.
         */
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
        with (activity.navigationViewModel) {
            promoNavigationEvent.collect(NavigationEventEmitter())
        }
    }
}
