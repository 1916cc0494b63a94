/*
 * Wraps a GoogleMap for the neighborhood run screen, drawing hotspot circles with pins,
 * neighborhood pill markers, GeoJSON pills, routes and a user position marker, and moving the
 * camera to fit them. attachMap must run first: it styles the GoogleMap, wraps it in a
 * NeighborhoodMapView2 held in runMap and binds this object as its listener, and every public call
 * does nothing while runMap is null. Marker and circle tags start with a one-character type
 * prefix, which dispatchMarkerClick and handleApplyVisibility read back to route clicks to the
 * MapInteractionListener and to hide neighborhood markers.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.location.Location

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil

import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.feature.run.map.GeometryRenderer
import com.nortavo.neighborfavor.runner.feature.run.map.RouteGeometryRenderer
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceUi
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker
import com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils

import app.route.model.NeighborhoodMapItem
import app.route.model.Route
import app.route.model.Tag

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Dark mode is read once from the activity at construction, so the map style chosen in attachMap
 * does not follow later theme changes.
 */
class FavorMap(
    private val context: Activity,
    nightModeUtils: DarkModeChecker,
    private val gson: Gson,
    private val locationUtils: LocationUtils
): NeighborhoodMapView {

    companion object {
        const val MAX_ZOOM: Float = 18F
        const val MIN_ZOOM: Float = 5F
        const val HOTSPOT_RADIUS_MULTIPLIER = 1.13
        const val POLY_BOTTOM_BOUND_OFFSET = 0.15
        const val TAG = "FavorMap"
        /**
         * A tag is the prefix plus the entity id, for example 'h' + "42" gives "h42" and 'n' + 7
         * gives "n7"; dispatchMarkerClick strips the prefix again.
         */
        const val HOTSPOT_TAG = 'h'
        const val NEIGHBORHOOD_TAG = 'n'
        const val ZOOM_BREAKPOINT = 10f
        /**
         * Fallback view used when there are no neighborhood bounds or route bounds, and its center
         * is the first camera position set in attachMap.
         */
        private val TEXAS_VIEW_AREA = LatLngBounds.Builder()
            .include(LatLng(33.026, -95.11))
            .include(LatLng(27.56, -102.77))
            .build()
    }

    private val isNightMode = nightModeUtils.isDarkMode(context)
    /**
     * Changing the flag clears the map view's overlays; handleApplyVisibility then reads the new
     * value for neighborhood markers.
     */
    var showNeighborhoods = true
        set(value) {
            field = value
            runMap?.clearOverlays()
        }

    private var mapCallbacks: MapInteractionListener? = null

    private var runMap: NeighborhoodMapView2? = null

    private val routeRenderer: GeometryRenderer<Route> = RouteGeometryRenderer(context, locationUtils)

    /**
     * Icons are rasterised once at construction, so the drawable and dimension resources must
     * exist when the object is created.
     */
    private val hotspotIcon = createIconBitmap(context, R.drawable.ic_pin_hotspot, R.dimen.marker_icon_size)
    private val selectedHotSpotIcon = createIconBitmap(context, R.drawable.ic_pin_hotspot_white, R.dimen.marker_icon_size)
    /**
     * A var so setUserLocationIcon can swap in a profile picture for later user markers.
     */
    private var userLocationIcon = createIconBitmap(context, R.drawable.ic_pabili_marker, R.dimen.bottom_nav_shortcut_size)

    /**
     * The circle and the pin share the same tag, and the selected flag picks the white pin and is
     * also passed to addCircle; z-index 100 draws the circle above lower layers.
     */
    private fun drawHotspot(geofence: Geofence2, hotSpotUi: GeofenceUi, selected: Boolean = false) {

        runMap?.let { map ->

            val latLng = LatLng(geofence.coordinates.latitude, geofence.coordinates.longitude)
            val hotspotTag = HOTSPOT_TAG + geofence.id
            val circleOptions = CircleOptions()
                .center(latLng)
                .strokeColor(applyAlpha(hotSpotUi.borderColor, hotSpotUi.borderOpacity))
                .fillColor(applyAlpha(hotSpotUi.fillColor, hotSpotUi.fillOpacity))
                .zIndex(100f)
            map.addCircle(
                hotspotTag,
                circleOptions,
                geofence.radius,
                selected
            )
            val markerTag = HOTSPOT_TAG + geofence.id
            val icon = if (selected) selectedHotSpotIcon else hotspotIcon
            map.addTaggedMarker(
                Tag.Simple(markerTag),
                MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(icon))
                    .anchor(0.5f, 0.5f)
            )
        }
    }

    /**
     * The alpha runs from 0 to 1 and is scaled and truncated to 0..255, for example 0.5 gives 127;
     * Color.parseColor throws on a string it cannot parse.
     */
    private fun applyAlpha(color: String, alpha: Double): Int {
        val baseColor = Color.parseColor(color)
        return ColorUtils.setAlphaComponent(baseColor, (alpha * 255).toInt())
    }

    /**
     * Draws the resource into a square ARGB bitmap whose side is the dimension in pixels; a
     * drawable that is neither a bitmap, layer nor vector drawable, or a missing one, fails the
     * cast and throws.
     */
    private fun createIconBitmap(context: Context, @DrawableRes drawableRes: Int ,@DimenRes sizeRes: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableRes)

        val size = context.resources.getDimensionPixelSize(sizeRes)
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).let { bitmap ->
            val icon: Drawable = when (drawable) {
                is BitmapDrawable -> drawable
                is LayerDrawable -> drawable
                else -> drawable as VectorDrawable
            }
            icon.setBounds(0, 0, size, size)
            val canvas = Canvas(bitmap)
            icon.draw(canvas)
            bitmap
        }

    }

    /**
     * Each corner lies radiusMeters times the square root of 2 from the center along a diagonal,
     * so the box reaches radiusMeters north, south, east and west.
     */
    private fun boundsAround(center: LatLng, radiusMeters: Double): LatLngBounds {

        // For a 100 m radius each corner is about 141.4 m away, southwest at heading 225 and
        // northeast at heading 45, giving a box 100 m out on each side.
        val cornerDistance = radiusMeters * Math.sqrt(2.0)
        val sw = SphericalUtil.computeOffset(center, cornerDistance, 225.0)
        val ne = SphericalUtil.computeOffset(center, cornerDistance, 45.0)
        return LatLngBounds(sw, ne)
    }

    /**
     * Passed to GoogleNeighborhoodMapView as its visibility callback; markers without the
     * neighborhood prefix keep their current visibility.
     */
    private fun handleApplyVisibility(marker: Marker) {

        if (isNeighborhoodMarker(marker)) marker.isVisible = showNeighborhoods
    }

    private fun isNeighborhoodMarker(marker: Marker): Boolean {
        // A marker without a map tag counts as not a neighborhood marker.
        return marker.mapTag()?.id?.startsWith(NEIGHBORHOOD_TAG) == true
    }

    /**
     * Always returns true, which consumes the click so the map's default marker behaviour does not
     * run; a marker without a map tag is ignored, an empty id throws in first(), and a non-numeric
     * neighborhood id throws in toInt().
     */
    private fun dispatchMarkerClick(marker: Marker): Boolean {
        marker.mapTag()?.let { tag ->
            val id = tag.id
            // Marker ids carry a one-character type prefix followed by the entity id
            when (id.first()) {
                HOTSPOT_TAG -> mapCallbacks?.onHotSpotClick(id.substringAfter(HOTSPOT_TAG))
                NEIGHBORHOOD_TAG -> mapCallbacks?.onNeighborhoodClick(
                    id.substringAfter(
                        NEIGHBORHOOD_TAG
                    ).toInt()
                )
                else -> mapCallbacks?.onMarkerClick(marker)
            }
        }
        return true
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter) {
        runMap?.setAdapter(adapter)
    }

    /**
     * The bitmap is stored so markers added later by updateUserLocation use it, and it is also
     * sent to the map view.
     */
    fun setUserLocationIcon(profilePicture: Bitmap) {

        userLocationIcon = profilePicture
        runMap?.setUserPositionPicture(profilePicture)
    }

    fun setLocationEnabled(show: Boolean, context: Context) {

        runMap?.setLocationEnabled(show, context)
    }

    /**
     * Each non-null location adds a marker through the map view; a null location draws nothing.
     */
    fun updateUserLocation(location: Location?) {

        runMap?.let { map ->

            location?.let { loc ->

                val latLng = LatLng(loc.latitude, loc.longitude)
                val options = MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(userLocationIcon))

                map.addMarker(options)
            }
        }
    }

    /**
     * Clears the map, draws only this hotspot as selected and fits the camera to a box 1.13 times
     * its radius, for example 565 m for a 500 m radius, then disables interaction;
     * setMapLocked(false) turns interaction back on.
     */
    fun focusHotspot(hotSpot: Geofence2, hotSpotUi: GeofenceUi, mapWidth: Int, mapHeight: Int) {

        runMap?.let { map ->
            map.clearMap()
            drawHotspot(hotSpot, hotSpotUi, true)

            val center = LatLng(hotSpot.coordinates.latitude, hotSpot.coordinates.longitude)
            val expandedRadius = hotSpot.radius * HOTSPOT_RADIUS_MULTIPLIER
            val bounds = boundsAround(center, expandedRadius)
            map.fitBoundsWithPadding(bounds, mapWidth, mapHeight)
            map.setInteractionEnabled(false)
        }
    }

    /**
     * Neighborhoods without rendering bounds are dropped; with a user location the camera either
     * zooms to the user at ZOOM_BREAKPOINT or fits the bounds stretched to include the user, and
     * without one it fits the bounds alone.
     */
    fun fitNeighborhoods(neighborhoods: List<NeighborhoodMapItem>, userLocation: Location?, zoomBreakpoint: Boolean, mapWidth: Int, mapHeight: Int) {
        val bounds = neighborhoods.mapNotNull { it.mapRenderingInfo?.bounds }.takeIf { it.isNotEmpty() }
        runMap?.let { map ->
            bounds?.let { map.boundsOf(it) }?.let { boundsOf ->
                userLocation?.let { current ->
                    if (zoomBreakpoint) map.moveCamera(LatLng(current.latitude, current.longitude), ZOOM_BREAKPOINT)
                    else map.fitBoundsWithPadding(boundsOf.including(LatLng(current.latitude, current.longitude)), mapWidth, mapHeight)
                } ?: map.fitBoundsWithPadding(boundsOf, mapWidth, mapHeight)
                // Returning here skips the Texas fallback, which is reached only when no bounds
                // exist or boundsOf yields null.
                return
            }
        }
        runMap?.fitBoundsWithPadding(TEXAS_VIEW_AREA, mapWidth, mapHeight)
    }

    /**
     * Animates to the renderer's bounds for the route, or to the Texas area when the renderer
     * returns null.
     */
    fun showRoute(route: Route) {
        runMap?.let { map  ->
            val allPoints = routeRenderer.boundsOf(route)
            map.animateToBounds(allPoints ?: TEXAS_VIEW_AREA)
        }
    }

    /**
     * Called by the map view bound in attachMap and forwarded unchanged to the listener.
     */
    override fun onZoomChanged(currentZoom: Float, showPositionRecenterFab: Boolean) {
        mapCallbacks?.onZoomChanged(currentZoom, showPositionRecenterFab)
    }

    /**
     * Clears the map, then draws each geofence with the first UI style of the same type; geofences
     * with no matching style are skipped.
     */
    fun showHotspots(hotSpots: GeofenceResponse) {
        runMap?.clearMap(true)
        hotSpots.geofences.forEach { geofence ->
            val uiData = hotSpots.geofenceUi.find {
                it.type == geofence.type
            }
            uiData?.let { ui ->
                runMap?.let {
                    drawHotspot(geofence, ui)
                }
            }
        }
    }

    /**
     * Each pill bitmap is built on Dispatchers.Default, and the style cache keyed by health status
     * is shared across the loop; markers are added back on the caller's context with a z-index
     * from the health pill.
     */
    suspend fun addNeighborhoods(neighborhoods: List<NeighborhoodMapItem>, context: Context) {
        val pillGenerator = NeighborhoodPillGenerator()
        val bitmapCache = mutableMapOf<NeighborhoodHealth.HealthStatus, NeighborhoodPillStyle>()
        runMap?.let { map ->

            neighborhoods.forEach { hood ->
                val tag = Tag.Simple(NEIGHBORHOOD_TAG + hood.neighborhoodId.toString())
                var options = MarkerOptions().position(locationUtils.toLatLng(hood.center))
                    .apply {
                        val icon = withContext(Dispatchers.Default) {
                            pillGenerator.createPill(hood.health, context, bitmapCache)
                        }
                        icon(BitmapDescriptorFactory.fromBitmap(icon))
                        zIndex(hood.health.pill.zIndex)
                    }
                map.addTaggedMarker(tag, options)
            }
        }
    }

    fun hasMap(): Boolean = runMap != null

    fun setMapLocked(lockMap: Boolean) {
        runMap?.setInteractionEnabled(!lockMap)
    }

    /**
     * Only drops the reference, leaving drawings on the GoogleMap; later calls do nothing until
     * attachMap runs again.
     */
    fun clearMap() { runMap = null }

    /**
     * Limits zoom to 5..18, hides the toolbar and my-location button, starts at the Texas center
     * at minimum zoom, and creates the map view with the location layer off.
     */
    fun attachMap(googleMap: GoogleMap, context: Context) {
        googleMap.applyMapStyle(context, isNightMode)
        googleMap.setMaxZoomPreference(MAX_ZOOM)
        googleMap.setMinZoomPreference(MIN_ZOOM)
        googleMap.setOnMarkerClickListener { marker -> dispatchMarkerClick(marker) }
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(TEXAS_VIEW_AREA.center, MIN_ZOOM))

        runMap = GoogleNeighborhoodMapView(googleMap, applyMarkerVisibility = ::handleApplyVisibility).apply {
            setLocationEnabled(false, context)
            bindMap(this@FavorMap)
        }
    }

    /**
     * Only calls clearMap(true) on the map view; gesture and interaction settings are not changed
     * here.
     */
    fun enableInteraction() {
        runMap?.clearMap(true)
    }

    /**
     * Each neighborhood's rendering info is serialized with Gson and styled from its health; text
     * size is the thickness truncated to an int times screen density, for example 2.7 at density 3
     * gives 6, else the pill's default size.
     */
    fun setNeighborhoods(neighborhood: List<NeighborhoodMapItem>) {
        runMap?.clearMap()
        runMap?.let { map ->

            val pills = neighborhood.map { hood ->
                PillOptions(gson.toJson(hood.mapRenderingInfo)).apply {
                    setBackground(hood.health.poly.getFillColor(context))
                    setTextColor(hood.health.poly.getBorderColor(context))
                    val textSize = hood.health.poly.getThickness(context)?.let {
                        it.toInt().times(context.resources.displayMetrics.density)
                    } ?: getTextSize()
                    setTextSize(textSize)
                }
            }
            map.addGeoJson(pills)
        }
    }

    fun drawRoute(route: Route, context: Context) {
        runMap?.let { map  ->
            routeRenderer.render(map, route, context)
        }
    }

    fun setMapCallbacks(mapInteractionListener: MapInteractionListener) {
        mapCallbacks = mapInteractionListener
    }

    fun setPadding(rect: Rect) {
        runMap?.setMapPadding(rect)
    }

    /**
     * Clears through the map view without the flag passed by showHotspots and enableInteraction.
     */
    fun resetView() {
        runMap?.clearMap()
    }

    /**
     * Toggles gestures, a different map view call from setInteractionEnabled used by setMapLocked
     * and focusHotspot.
     */
    fun setInteractionEnabled(enabled: Boolean) {
        runMap?.setGesturesEnabled(enabled)
    }
}
