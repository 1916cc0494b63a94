package com.nortavo.neighborfavor.runner.feature

import androidx.annotation.StringRes
import com.nortavo.neighborfavor.runner.R

/**
 * What the home activity shows from its view model: the loader while the view model is loading,
 * and the drawer badges (a count of zero and the blank labels show no badge).
 */
data class NavigationActivityUiState(
    val isLoading: Boolean = false,
    val favorsCount: Int = 0,
    @StringRes val announcementLabelRes: Int = R.string.navigation_badge_none,
    @StringRes val settingLabelRes: Int = R.string.navigation_badge_none,
)
