/*
 * Declares what a neighborhood map screen does with its map: adding markers, circles, polylines
 * and GeoJSON pills, moving the camera, and turning gestures and location display on or off. No
 * implementation is shown here, so the behavior belongs to the implementing class.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import app.route.model.Tag

interface NeighborhoodMapView2 {
    fun addMarker(markerOptions: MarkerOptions)

    fun setMapPadding(rect: Rect)

    fun setInteractionEnabled(enabled: Boolean)

    fun fitBoundsWithPadding(
        location: LatLngBounds,
        mapWidth: Int,
        mapHeight: Int
    )

    fun animateToBounds(location: LatLngBounds)

    /**
     * The options type is generic here and in addPolyline and addTaggedMarker, so the interface
     * does not fix what callers pass.
     */
    fun <T> addCircle(
        id: String,
        circleOptions: T,
        radius: Int,
        selected: Boolean
    )

    fun clearOverlays()

    fun <T> addPolyline(id: String, lineOptions: T)

    fun clearMap(markersOnly: Boolean = false)

    fun <T> addTaggedMarker(tag: Tag, markerOptions: T)

    fun resetMap()

    fun moveCamera(location: LatLng, zoomBreakpoint: Float)

    fun setAdapter(adapter: InfoWindowAdapter)

    fun addGeoJson(geoJsonOptions: List<PillOptions>)

    fun setGesturesEnabled(enabled: Boolean)

    fun setLocationEnabled(enabled: Boolean, context: Context)

    fun boundsOf(geometries: List<LatLngBounds>): LatLngBounds

    fun setUserPositionPicture(userPositionPicture: Bitmap)
}
