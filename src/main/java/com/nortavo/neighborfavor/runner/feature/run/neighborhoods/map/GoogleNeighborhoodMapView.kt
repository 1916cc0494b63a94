package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import app.route.model.Tag
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.nortavo.neighborfavor.runner.R
import org.json.JSONObject

/**
 * NeighborhoodMapView2 on a GoogleMap: tagged markers, circles and polylines are kept by id so a
 * second add with the same id replaces the first.
 */
class GoogleNeighborhoodMapView(
    private val googleMap: GoogleMap,
    private val applyMarkerVisibility: (Marker) -> Unit
) : NeighborhoodMapView2 {

    private val markers = mutableMapOf<String, Marker>()
    private val circles = mutableMapOf<String, Circle>()
    private val polylines = mutableMapOf<String, Polyline>()
    private val layers = mutableListOf<GeoJsonLayer>()
    private var userMarker: Marker? = null

    fun bindMap(listener: NeighborhoodMapView) {
        googleMap.setOnCameraMoveListener {
            val position = userMarker?.position
            val offScreen = position != null &&
                !googleMap.projection.visibleRegion.latLngBounds.contains(position)
            listener.onZoomChanged(googleMap.cameraPosition.zoom, offScreen)
        }
    }

    override fun addMarker(markerOptions: MarkerOptions) {
        userMarker?.remove()
        userMarker = googleMap.addMarker(markerOptions)
    }

    override fun setMapPadding(rect: Rect) {
        googleMap.setPadding(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun setInteractionEnabled(enabled: Boolean) {
        googleMap.uiSettings.setAllGesturesEnabled(enabled)
    }

    override fun fitBoundsWithPadding(location: LatLngBounds, mapWidth: Int, mapHeight: Int) {
        val padding = (minOf(mapWidth, mapHeight) * 0.1).toInt()
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(location, mapWidth, mapHeight, padding))
    }

    override fun animateToBounds(location: LatLngBounds) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(location, 0))
    }

    override fun <T> addCircle(id: String, circleOptions: T, radius: Int, selected: Boolean) {
        circles.remove(id)?.remove()
        circles[id] = googleMap.addCircle((circleOptions as CircleOptions).radius(radius.toDouble()))
    }

    override fun clearOverlays() {
        circles.values.forEach { it.remove() }
        circles.clear()
        polylines.values.forEach { it.remove() }
        polylines.clear()
        layers.forEach { it.removeLayerFromMap() }
        layers.clear()
        markers.values.forEach(applyMarkerVisibility)
    }

    override fun <T> addPolyline(id: String, lineOptions: T) {
        polylines.remove(id)?.remove()
        polylines[id] = googleMap.addPolyline(lineOptions as PolylineOptions)
    }

    /**
     * markersOnly removes the tagged markers and the circles sharing their ids; otherwise the
     * whole map is cleared.
     */
    override fun clearMap(markersOnly: Boolean) {
        if (markersOnly) {
            markers.keys.forEach { id -> circles.remove(id)?.remove() }
            markers.values.forEach { it.remove() }
            markers.clear()
        } else {
            googleMap.clear()
            markers.clear()
            circles.clear()
            polylines.clear()
            layers.clear()
            userMarker = null
        }
    }

    override fun <T> addTaggedMarker(tag: Tag, markerOptions: T) {
        markers.remove(tag.id)?.remove()
        googleMap.addMarker(markerOptions as MarkerOptions)?.let { marker ->
            marker.tag = tag
            markers[tag.id] = marker
            applyMarkerVisibility(marker)
        }
    }

    override fun resetMap() {
        clearMap(false)
        setInteractionEnabled(true)
    }

    override fun moveCamera(location: LatLng, zoomBreakpoint: Float) {
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoomBreakpoint))
    }

    override fun setAdapter(adapter: InfoWindowAdapter) {
        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View =
                adapter.getInfoWindow(maps.MapMarker(marker), googleMap.projection.toScreenLocation(marker.position))

            override fun getInfoContents(marker: Marker): View? = null
        })
    }

    override fun addGeoJson(geoJsonOptions: List<PillOptions>) {
        geoJsonOptions.forEach { options ->
            val layer = GeoJsonLayer(googleMap, JSONObject(options.geoJson))
            layer.defaultPolygonStyle.fillColor = options.getBackground()
            layer.defaultPolygonStyle.strokeColor = options.getTextColor()
            layer.defaultPolygonStyle.strokeWidth = options.getTextSize()
            layer.addLayerToMap()
            layers.add(layer)
        }
    }

    override fun setGesturesEnabled(enabled: Boolean) {
        googleMap.uiSettings.isScrollGesturesEnabled = enabled
        googleMap.uiSettings.isZoomGesturesEnabled = enabled
    }

    @SuppressLint("MissingPermission")
    override fun setLocationEnabled(enabled: Boolean, context: Context) {
        val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
        googleMap.isMyLocationEnabled = enabled && granted
    }

    override fun boundsOf(geometries: List<LatLngBounds>): LatLngBounds {
        val builder = LatLngBounds.Builder()
        geometries.forEach { builder.include(it.northeast).include(it.southwest) }
        return builder.build()
    }

    override fun setUserPositionPicture(userPositionPicture: Bitmap) {
        userMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(userPositionPicture))
    }
}

/**
 * Night mode uses the app's dark map style; day mode the default style.
 */
fun GoogleMap.applyMapStyle(context: Context, isNightMode: Boolean) {
    setMapStyle(if (isNightMode) MapStyleOptions(context.getString(R.string.screens_map_style_night)) else null)
}
