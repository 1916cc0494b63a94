/*
 * Sealed set of tags keyed by id, where WaypointTag also carries its waypoint and a nullable
 * Picasso Target.
 */
package app.route.model

import com.squareup.picasso.Target

sealed interface Tag {

    val id: String

    data class Simple(
        override val id: String
    ) : Tag

    data class WaypointTag(
        override val id: String,
        val waypoint: Waypoint,
        val target: Target?
    ) : Tag
}
