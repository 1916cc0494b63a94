package com.nortavo.neighborfavor.runner.feature

import kotlinx.coroutines.flow.FlowCollector
import navigation.NavigationActivityEvent

internal class NavigationEventCollector(private val activity: NavigationActivity)
    : FlowCollector<NavigationActivityEvent> {

    /**
     * Events are handled one at a time; the next waits until onUiEvent returns.
     */
    suspend fun handleEvent(event: NavigationActivityEvent) {
        NavigationActivity.onUiEvent(activity, event)
    }

    override suspend fun emit(value: NavigationActivityEvent) {
        handleEvent(value)
    }
}
