/*
 * Gson-mapped location update settings: a default radius and fastest interval in seconds, plus an
 * optional list of distance bands that defaults to null.
 */
package com.nortavo.neighborfavor.runner.services.location

import com.google.gson.annotations.SerializedName

data class LocationUpdateSettings(
    @SerializedName("default_distance_radius_meters")
    val defaultDistanceRadiusMeters: Float,
    @SerializedName("default_fastest_update_interval_in_s")
    val defaultFastestUpdateIntervalInSeconds: Long,
    @SerializedName("distance_bands")
    val distanceBands: List<DistanceBand>? = null
)
