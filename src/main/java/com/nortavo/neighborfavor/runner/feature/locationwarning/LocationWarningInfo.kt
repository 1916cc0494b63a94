/*
 * Per-favor location check flags, plus the last measured position and distance, persisted as JSON
 * in shared preferences.
 */
package com.nortavo.neighborfavor.runner.feature.locationwarning

data class LocationWarningInfo(
    var passHistoricalLocationCheck: Boolean = false,
    var passCurrentLocationCheck: Boolean = false,
    var firstWarningModalShown: Boolean = false,
    var currentLocationLatitude: Double = 0.0,
    var currentLocationLongitude: Double = 0.0,
    var distanceFromDeliveryAddress: Float = 0.0f
)
