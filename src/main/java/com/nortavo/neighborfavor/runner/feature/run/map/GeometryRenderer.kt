/*
 * Contract for drawing one kind of geometry onto the map view and computing the bounds that cover
 * it, or null.
 */
package com.nortavo.neighborfavor.runner.feature.run.map

import android.content.Context
import com.google.android.gms.maps.model.LatLngBounds
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.NeighborhoodMapView2

interface GeometryRenderer<T> {
    fun render(map: NeighborhoodMapView2, geometry: T, context: Context)

    fun boundsOf(geometry: T): LatLngBounds?
}
