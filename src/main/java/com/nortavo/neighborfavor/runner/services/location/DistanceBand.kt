/*
 * Gson-mapped tuning for one distance band: a radius in meters, a fastest update interval in
 * seconds and a remaining distance in meters, each defaulting to zero.
 */
package com.nortavo.neighborfavor.runner.services.location

import com.google.gson.annotations.SerializedName

data class DistanceBand(
    @SerializedName("distance_radius_meters")
    val distanceRadiusMeters: Float = 0f,
    @SerializedName("fastest_update_interval_in_s")
    val fastestUpdateIntervalInSeconds: Long = 0L,
    @SerializedName("remaining_distance_meters")
    val remainingDistanceMeters: Float = 0f
)
