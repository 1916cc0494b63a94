/*
 * Bundles an optional list of route geometries with a list of waypoints for parcelling.
 * writeToParcel writes a presence flag for the routes. If routes exist, it then writes their count
 * and each route inline through AssignmentRoute. Last come the waypoint count and each waypoint as
 * a parcelable. createFromParcel reads everything back in the same order, so the two methods must
 * change together.
 */
package app.assignment

import android.os.Parcel
import android.os.Parcelable
import app.route.model.Waypoint

data class AssignmentMapDetails(
    val routes : List<AssignmentRoute>?,
    val waypoints : List<Waypoint>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AssignmentMapDetails> {
        override fun createFromParcel(parcel: Parcel): AssignmentMapDetails {
            // 0 marks a missing route list, anything else a present one
            val routesNull = parcel.readInt()
            val outerRoutes = if (routesNull == 0) {
                null
            } else {
                val routesCount = parcel.readInt()
                val routes = ArrayList<AssignmentRoute>(routesCount)

                // Routes have no per-entry header, so each route must read exactly what its
                // writeToParcel wrote, or every later field shifts.
                repeat(routesCount) {
                    routes.add(AssignmentRoute.CREATOR.createFromParcel(parcel))
                }

                routes
            }

            val waypointsCount = parcel.readInt()
            val waypoints = ArrayList<Waypoint?>(waypointsCount)

            // Entries are taken as read, without a null check
            repeat(waypointsCount) {
                // Each waypoint is resolved with this class's class loader.
                waypoints.add(parcel.readParcelable(AssignmentMapDetails::class.java.classLoader))
            }

            return AssignmentMapDetails(
                routes = outerRoutes,
                waypoints = waypoints as List<Waypoint>
            )
        }

        override fun newArray(size: Int): Array<AssignmentMapDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag, while an empty list writes 1 and then 0, so null and
        // empty stay distinct after a round trip.
        if (routes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routes.size)
            routes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeInt(waypoints.size)
        waypoints.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
