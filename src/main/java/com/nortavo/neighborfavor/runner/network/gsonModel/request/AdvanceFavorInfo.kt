/*
 * Gson request body with a latitude and longitude, a stage string and an optional location_issue
 * object.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.request

import com.google.gson.annotations.SerializedName

data class AdvanceFavorInfo(
    val lat: Double,
    val lng: Double,
    @SerializedName("location_issue")
    val locationIssue: LocationIssue?,
    val stage: String
)
