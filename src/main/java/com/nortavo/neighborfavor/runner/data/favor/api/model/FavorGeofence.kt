/*
 * Describes a circular geofence with a center, radius and callback URL; geoId, favorId and
 * transition are mutable and set after construction.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

data class FavorGeofence(val centerLatitude: Double,
                         val centerLongitude: Double,
                         val radius: Int,
                         val callbackUrl: String,
                         private val isTransitionEnter: Boolean,
                         private val isTransitionExit: Boolean) {
    var geoId: String? = null
    var favorId: String? = null
    var transition: String? = null
}
