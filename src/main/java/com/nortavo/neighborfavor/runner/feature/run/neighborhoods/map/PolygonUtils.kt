/*
 * Tests whether a point lies inside a polygon through PolyUtil, where geodesic selects
 * great-circle edges over rhumb lines.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil

class PolygonUtils {

    fun contains(latLng: LatLng, polygon: List<LatLng>, geodesic: Boolean): Boolean {
        return PolyUtil.containsLocation(latLng, polygon, geodesic)
    }
}
