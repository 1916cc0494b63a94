package com.nortavo.neighborfavor.runner.utils.commons.utils

import com.google.android.gms.maps.model.LatLng
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.google.maps.android.PolyUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class LocationUtils(private val defaultDispatcher: CoroutineDispatcher) {

    /**
     * Convert to LatLng from coordinates
     */
    fun toLatLng(coordinates: Coordinates): LatLng {
        return LatLng(coordinates.latitude, coordinates.longitude)
    }

    /**
     * Projects p onto the segment and clamps to its ends. Lat/lon are treated as flat x/y; t is
     * the same in radians and degrees. Example: p=(0,5), start=(0,0), end=(0,10) gives t=0.5 and
     * (0,5).
     */
    fun nearestPointOnSegment(p: LatLng, start: LatLng, end: LatLng): LatLng {
        // Avoid division by zero when the segment is a point
        if (start == end) return start

        val latP = Math.toRadians(p.latitude)
        val lonP = Math.toRadians(p.longitude)
        val latA = Math.toRadians(start.latitude)
        val lonA = Math.toRadians(start.longitude)
        val latB = Math.toRadians(end.latitude)
        val lonB = Math.toRadians(end.longitude)

        // Calculate the t from the segment start to end
        val apLat = latP - latA
        val apLon = lonP - lonA
        val abLat = latB - latA
        val abLon = lonB - lonA
        val apDotAb = (apLat * abLat + apLon * abLon)
        val abDotAb = (abLat * abLat + abLon * abLon)
        val t = apDotAb / abDotAb

        if (t <= 0.0) return start // Projection falls before the segment start
        else if (t >= 1.0) return end // Projection falls past the segment end

        return LatLng(
            start.latitude + t * (end.latitude - start.latitude),
            start.longitude + t * (end.longitude - start.longitude)
        )
    }

    /**
     * Treats target as a closed ring, so the last point pairs with the first. A null or empty
     * target returns test unchanged. On a tie the earlier segment wins.
     */
    suspend fun findNearestPoint(test: LatLng, target: List<LatLng>?): LatLng = withContext(defaultDispatcher) {
        var nearest = test
        if (target != null) {
            // -1.0 means no distance has been recorded yet.
            var minDist = -1.0
            for (i in target.indices) {
                // Lets cancellation stop the loop between segments.
                ensureActive()
                val point = target[i]
                // Segment end is the next point, wrapping around to the first one
                val index = (i + 1).let { if (it >= target.size) 0 else it }
                val dist = PolyUtil.distanceToLine(test, point, target[index])
                if (minDist == -1.0 || dist < minDist) {
                    nearest = nearestPointOnSegment(test, point, target[index])
                    minDist = dist
                }
            }
        }
        return@withContext nearest
    }

}
