/*
 * Turns assignment map data into a Route. The waypoints pass through unchanged. Each route
 * geometry becomes one or two Lines, split at the first merchant waypoint. The marker picture URL
 * comes from the current user and the stored API environment.
 */
package com.nortavo.neighborfavor.runner.utils

import app.assignment.AssignmentDetails
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import app.mapping.getCustomerPictureUrl
import app.route.model.Line
import app.route.model.Route
import app.route.model.Waypoint

class RouteCreator(
    private val accountManager: AccountManager,
    private val preferencesManager: PreferenceStore
) {
    fun buildRoutes(
        assignmentDetails: AssignmentDetails
    ): Route {
        val waypoints: List<Waypoint> = assignmentDetails.map.waypoints
        val lines: MutableList<Line> = mutableListOf()
        // A null routes list leaves lines empty. Each coordinate pair becomes Coordinates built
        // from its first and last element.
        assignmentDetails.map.routes?.forEach { route ->
            val coordinates = route.geometry.coordinates.map { Coordinates(it.first(), it.last()) }
            // Index of the merchant waypoint on the line, or -1 when the line is not split
            var linePartitionIndex = -1
            waypoints.firstOrNull { waypoint ->
                waypoint is Waypoint.MerchantWaypoint
            }?.let { waypoint ->
                waypoint.coordinates?.let { linePartitionIndex = coordinates.indexOf(it) }
            }.also {
                // Example: a merchant point at index 3 of 6 points gives a Line over points 0..3
                // flagged false and a Line over points 3..5 flagged true. Point 3 sits in both, so
                // the two parts join. With no merchant waypoint, no merchant coordinates, or no
                // equal point found by indexOf, the route stays one Line flagged false.
                if (linePartitionIndex >= 0) {
                    lines += Line(coordinates.slice(0..linePartitionIndex), false)
                    lines += Line(coordinates.slice(linePartitionIndex until coordinates.size), true)
                } else {
                    lines += Line(coordinates, false)
                }
            }
        }
        return Route(
            waypoints = waypoints,
            routeGeometry = lines,
            profileUrlForMarker = getRouteKey()
        )
    }

    /**
     * Null when there is no current user, when the user has no image, or when the API environment
     * preference holds no value.
     */
    private fun getRouteKey(): String? {
        val key = accountManager.getCurrentUser()?.let {
            if (it.hasImage) {
                val apiEnvironment = preferencesManager.getApiEnvPreference().getValue()
                apiEnvironment?.let { environment -> it.getCustomerPictureUrl(environment) }
            } else null
        }
        return key
    }

    companion object {
        const val TAG = "RouteCreator"
    }
}
