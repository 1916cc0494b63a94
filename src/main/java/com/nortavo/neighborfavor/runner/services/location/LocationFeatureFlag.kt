/*
 * Supplies the location update settings kept under a feature flag, handing the flag store a
 * default of 50 metres and 5 seconds along with the target class.
 */
package com.nortavo.neighborfavor.runner.services.location

import feature.flags.Flag
import feature.flags.FlagStore

class LocationFeatureFlag(
    private val featureFlagManager: FlagStore
) {

    /**
     * This is a suspend function, so callers must run it inside a coroutine or flow.
     */
    suspend fun fetchLocationConfig(): LocationUpdateSettings =
        featureFlagManager.getValue(
            RunnerPositionUpdateFrequencyFlag,
            LocationUpdateSettings(
                defaultDistanceRadiusMeters = DEFAULT_DISTANCE_RADIUS_METERS,
                defaultFastestUpdateIntervalInSeconds = FASTEST_UPDATE_INTERVAL
            ),
            LocationUpdateSettings::class.java
        )

    /**
     * Feature flag holding the runner's location update settings.
     */
    data object RunnerPositionUpdateFrequencyFlag : Flag {
        override val key: String
            get() = "dos-6643-runner_position_update_frequency"
        override val shortLogName: String
            get() = "dos-6643"
    }

    companion object {
        private const val DEFAULT_DISTANCE_RADIUS_METERS: Float = 50.0F
        /**
         * The value is in seconds, not milliseconds, so callers convert it before building a
         * request.
         */
        private const val FASTEST_UPDATE_INTERVAL: Long = 5L
    }

}
