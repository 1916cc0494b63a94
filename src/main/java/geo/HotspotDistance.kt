package geo

import android.location.Location
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2

/**
 * True when the runner stands inside the hot spot's circle: the distance from the location to the
 * hot spot's center is at most its radius in meters. No location, no hot spot or no center gives
 * false.
 */
fun isNearHotspot(location: Location?, hotSpot: Geofence2?): Boolean {
    if (location == null || hotSpot == null) return false
    val center = hotSpot.coordinates ?: return false
    val distance = FloatArray(1)
    Location.distanceBetween(location.latitude, location.longitude, center.latitude, center.longitude, distance)
    return distance[0] <= hotSpot.radius
}
