package com.nortavo.neighborfavor.runner.feature.run.runstate

/**
 * isErrorState is true only for the entries that pass it explicitly. All others, DEFAULT_STATE
 * included, take the false default. RunStateManager.updateState reaches every entry except
 * DEFAULT_STATE.
 */
enum class RunState(val isErrorState: Boolean = false) {
    SHOW_CLOCK_IN_DEMAND, // Showing clock in demand screen
    SHOW_PAUSED, // Showing paused screen
    ERROR_STATE_OUT_OF_MARKET(isErrorState = true), // Runner is out of the market
    ERROR_STATE_LOCATION_PERMISSION(isErrorState = true), // Coarse/foreground permission must be granted
    ERROR_STATE_PRECISE_LOCATION_PERMISSION(isErrorState = true), // Precise location permission must be granted
    ERROR_STATE_PERMISSIONS(isErrorState = true), // Permissions must be granted by the user
    ERROR_STATE_HAS_NO_LOCATION(isErrorState = true), // Runner can't be located.
    ERROR_RUNNER_DEACTIVATED(isErrorState = true),
    ERROR_RUNNER_UNABLE_TO_CLOCK_IN(isErrorState = true),
    ERROR_SERVER_ERROR(isErrorState = true),
    ERROR_MOCKING_LOCATION(isErrorState = true), // Runner is mocking the location
    ERROR_BATTERY_OPTIMIZED(isErrorState = true),
    HAS_NO_FAVORS, // Showing the no favors screen
    HAS_FAVORS, // Showing the favors screen
    ZOOMED_IN_HOT_SPOT, // Zoomed in hot spot screen
    NEIGHBORHOOD_SELECTION, // select a neighborhood screen
    SWITCH_NEIGHBORHOOD_PROMPT, // prompt user to consider switching to a nearby neighborhood
    DEFAULT_STATE;
}
