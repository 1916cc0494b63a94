/*
 * Wraps a geometry and, on first access, derives the polygon outline as LatLng points and the box
 * that encloses them; bounds reads the outline, so both come from the first coordinate ring.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.nortavo.neighborfavor.runner.feature.run.data.Geometry

data class MapRenderingInfo(
    private val type: String,
    val geometry: Geometry
) {
    // Coordinates are stored longitude first.
    val polygonBoundary: List<LatLng> by lazy {
        // Further rings after the first are not read.
        geometry.coordinates[0].map { LatLng(it[1], it[0]) }
    }

    val bounds: LatLngBounds by lazy {
        // LatLngBounds.Builder.build throws if no point was included, so an empty first ring makes
        // this fail.
        LatLngBounds.builder().apply {
            polygonBoundary.forEach { include(it) }
        }.build()
    }
}
