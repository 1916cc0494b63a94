/*
 * Feeds each UI state from the activity's view model into a SearchStateCollector, which writes it
 * onto the activity's badges.
 */
package com.nortavo.neighborfavor.runner.feature

internal class ObserveUiStateCoroutine(private val activity: NavigationActivity) {
    internal suspend fun observeUiState() {
        activity.navigationActivityViewModel.uiState.collect(SearchStateCollector(activity))
    }
}
