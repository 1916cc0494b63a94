/*
 * Bundles a route's waypoints with optional geometry lines and an optional marker profile URL.
 */
package app.route.model

data class Route (
    val waypoints: List<Waypoint>,
    val routeGeometry: List<Line>?,
    val profileUrlForMarker: String?
)
