package com.nortavo.neighborfavor.runner.feature

/**
 * What the home activity shows from its view model: the loader while the view model is loading.
 */
data class NavigationActivityUiState(
    val isLoading: Boolean = false,
)
