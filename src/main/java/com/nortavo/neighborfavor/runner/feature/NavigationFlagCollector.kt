/*
 * Forwards each Boolean from the activity's app bar notification status flow to its nav
 * coordinator: true marks the app bar as having a notification, and false clears it.
 */
package com.nortavo.neighborfavor.runner.feature

import kotlinx.coroutines.flow.FlowCollector

/**
 * App Bar Notification State Collector
 */
class NavigationFlagCollector(private val activity: NavigationActivity) {

    private inner class NavigationFlagEmitter : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) = setNavigationEnabled(value)

        private fun setNavigationEnabled(enabled: Boolean) {
            with (activity.navCoordinator) {
                setAppBarHasNotification(enabled)
            }
        }
    }

    /**
     * Collect Status Events
     */
    suspend fun collect() {
        with (activity.appBarNotificationStateProvider) {
            // Suspends until the flow completes or the calling coroutine is cancelled.
            notificationStatus.collect(NavigationFlagEmitter())
        }
    }
}
