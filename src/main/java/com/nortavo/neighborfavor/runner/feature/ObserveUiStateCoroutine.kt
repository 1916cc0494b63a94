/*
 * Collects the navigation view model's UI state, passing every state to a SearchStateCollector
 * that updates the activity's badges.
 */
package com.nortavo.neighborfavor.runner.feature

internal class ObserveUiStateCoroutine(private val activity: NavigationActivity) {
    internal suspend fun observeUiState() {
        NavigationActivity.getNavigationViewModelOf(activity).uiState.collect(SearchStateCollector(activity))
    }
}
