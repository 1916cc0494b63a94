/*
 * Subscribes a NavigationEventCollector to the view model's event flow, so each event reaches the
 * activity's UI event handler.
 */
package com.nortavo.neighborfavor.runner.feature

internal class OnCreateEventCoroutine(private val activity: NavigationActivity) {
    internal suspend fun onCreateEvents() {
        activity.navigationActivityViewModel.events.collect(
            NavigationEventCollector(activity)
        )
    }
}
