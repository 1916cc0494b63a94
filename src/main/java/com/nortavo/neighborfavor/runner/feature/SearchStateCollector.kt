/*
 * Renders each navigation UI state onto the activity's badge views. The favor count becomes a
 * plural string, and the announcement and setting labels become resolved string resources.
 */
package com.nortavo.neighborfavor.runner.feature

import kotlinx.coroutines.flow.FlowCollector

internal class SearchStateCollector(private val activity: NavigationActivity)
    : FlowCollector<NavigationActivityUiState> {

    suspend fun emitSearchState(state: NavigationActivityUiState) {
        // A count of zero or less leaves the favors badge empty; a count of 3 selects the plural
        // form for 3 and formats 3 into it.
        val favorCountBadge = if (state.favorsCount > 0) {
            activity.resources.getQuantityString(
                2131886081,
                state.favorsCount,
                state.favorsCount,
            )
        } else {
            ""
        }
        // Each badge view may be null, and a missing view is skipped.
        activity.favorsBadge?.apply {
            text = favorCountBadge
        }
        activity.announcementBadge?.apply {
            text = activity.getString(state.announcementLabelRes)
        }
        activity.settingBadge?.apply {
            text = activity.getString(state.settingLabelRes)
        }
    }

    override suspend fun emit(value: NavigationActivityUiState) {
        emitSearchState(value)
    }
}
