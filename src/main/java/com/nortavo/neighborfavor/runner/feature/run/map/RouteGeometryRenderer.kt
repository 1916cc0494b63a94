/*
 * Draws a Route onto a NeighborhoodMapView2 as waypoint markers and route polylines, and computes
 * the LatLngBounds that encloses both. render places the waypoints first and the lines after them.
 * Each merchant or customer waypoint, and the runner waypoint when a profile URL is present, gets
 * a marker right away with a local drawable icon, then a second marker once Picasso delivers the
 * remote bitmap. Both markers carry a WaypointTag keyed by describeWaypoint. Dimensions and colors
 * are read once at construction, while the three fallback icons are built lazily.
 */
package com.nortavo.neighborfavor.runner.feature.run.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import app.route.model.Line
import app.route.model.Route
import app.route.model.Tag
import app.route.model.Tag.WaypointTag
import app.route.model.Waypoint
import app.route.model.Waypoint.CustomerWaypoint
import app.route.model.Waypoint.MerchantWaypoint
import app.route.model.Waypoint.RunnerWaypoint
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.NeighborhoodMapView2
import com.nortavo.neighborfavor.runner.tools.imageutils.ImageServiceUrls
import com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlin.LazyThreadSafetyMode
import picasso.transform.CircleTransform
import picasso.transform.WaypointIconTransform

class RouteGeometryRenderer(
    private val context: Context,
    private val locationUtils: LocationUtils,
) : GeometryRenderer<Route> {

    /**
     * Used as the width of the fallback icon bitmaps and also as the border size passed to
     * WaypointIconTransform.
     */
    private val largeWaypointIconSize = context.resources.getDimensionPixelSize(
        R.dimen.waypoint_icon_size_large
    )

    private val gapSize: Float =
        context.resources.getDimensionPixelSize(R.dimen.dashed_gap_size).toFloat()

    private val dashSize: Float =
        context.resources.getDimensionPixelSize(R.dimen.dashed_dash_size).toFloat()

    private val lineColor: Int =
        ContextCompat.getColor(context, R.color.app_yellow)

    private val lineWidth: Float =
        context.resources.getDimensionPixelSize(R.dimen.route_line_width).toFloat()

    /**
     * The lazy is unsynchronized (NONE), so it should only be read from one thread. toBitmap gets
     * only a width, so the height stays the drawable's intrinsic height. The result is null only
     * if getDrawable returns null.
     */
    private val runnerIcon: BitmapDescriptor? by lazy(LazyThreadSafetyMode.NONE) {
        R.drawable.ic_start_flag_32dp.let { context.getDrawable(it) }
            ?.let { BitmapDescriptorFactory.fromBitmap(it.toBitmap(largeWaypointIconSize)) }
    }

    private val merchantIcon: BitmapDescriptor? by lazy(LazyThreadSafetyMode.NONE) {
        R.drawable.ic_restaurant_interim_24dp.let { context.getDrawable(it) }
            ?.let { BitmapDescriptorFactory.fromBitmap(it.toBitmap(largeWaypointIconSize)) }
    }

    private val customerIcon: BitmapDescriptor? by lazy(LazyThreadSafetyMode.NONE) {
        R.drawable.ic_person_interim_24dp.let { context.getDrawable(it) }
            ?.let { BitmapDescriptorFactory.fromBitmap(it.toBitmap(largeWaypointIconSize)) }
    }

    /**
     * Builds the key stored in each WaypointTag. Only customers append their ordinal, so the third
     * customer becomes "CustomerWaypoint-2" if its ordinal is 2. All merchant waypoints share one
     * key, as do all runner waypoints.
     */
    private fun describeWaypoint(waypoint: Waypoint) =
        when (waypoint) {
            is MerchantWaypoint -> waypoint.javaClass.simpleName
            is CustomerWaypoint -> "${waypoint.javaClass.simpleName}-${waypoint.ordinal}"
            is RunnerWaypoint -> waypoint.javaClass.simpleName
        }

    /**
     * Supplies the local icon shown before, or instead of, the remote image. It can be null when
     * the lazy drawable lookup yielded null.
     */
    private fun iconFor(waypoint: Waypoint): BitmapDescriptor? = when(waypoint) {
        is MerchantWaypoint -> merchantIcon
        is CustomerWaypoint -> customerIcon
        is RunnerWaypoint -> runnerIcon
    }

    /**
     * Centers the icon on the coordinate rather than using the default bottom-center anchor, and
     * carries the waypoint description as the snippet.
     */
    private fun buildMarkerOptions(
        bitmapDescriptor: BitmapDescriptor?,
        waypoint: Waypoint
    ) = MarkerOptions()
        .position(locationUtils.toLatLng(waypoint.coordinates))
        .anchor(0.5f, 0.5f)
        .icon(bitmapDescriptor)
        .snippet(waypoint.description)

    /**
     * Adds the placeholder marker as a side effect and returns the Picasso Target that later adds
     * the image marker. The caller must pass the result straight into Picasso's into().
     */
    private fun loadWaypointIcon(map: NeighborhoodMapView2, waypoint: Waypoint): Target {
        val placeholderIcon = iconFor(waypoint)

        // Adds a marker with the default icon now and adds it again with the bitmap once Picasso delivers it.
        val picassoTarget = object : Target {
            override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                // noop
            }

            // The second marker's tag holds no Target, unlike the placeholder marker added below.
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                val bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
                val markerOptions = buildMarkerOptions(bitmapDescriptor, waypoint)
                map.addTaggedMarker(newWaypointTarget(waypoint), markerOptions)
            }

            // The error drawable is ignored here, so after a failed load the map keeps only the
            // placeholder marker with the local icon.
            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                // noop
            }
        }
        // Runs before Picasso starts loading, because into() evaluates this call as its argument.
        // A bitmap served synchronously from Picasso's memory cache therefore still arrives after
        // the placeholder marker exists.
        map.addTaggedMarker(newWaypointTarget(waypoint, picassoTarget), buildMarkerOptions(placeholderIcon, waypoint))
        return picassoTarget
    }

    private fun newWaypointTarget(waypoint: Waypoint, target: Target? = null): Tag =
        WaypointTag(describeWaypoint(waypoint), waypoint, target)

    private fun drawMerchantWaypoint(
        map: NeighborhoodMapView2,
        waypoint: MerchantWaypoint,
        context: Context
    ) {
        // The image is fetched at the normal size, but the border passed to the transform uses the
        // large dimension.
        val targetImageSize = context.resources.getDimensionPixelSize(
            R.dimen.waypoint_icon_size_normal)
        val borderSize = context.resources.getDimensionPixelSize(R.dimen.waypoint_icon_size_large)
        val borderColor = context.getColor(R.color.waypoint_border)

        // Asks the image service for a square image at the target pixel size, so no local resize
        // is requested.
        val resizedUrl = ImageServiceUrls.resizeUrl(
            url = waypoint.imageUrl,
            targetWidth = targetImageSize,
            targetHeight = targetImageSize,
        )

        // The placeholder and error drawables only reach the Target callbacks, which ignore them.
        // The icon seen before loading comes from iconFor instead.
        Picasso.get()
            .load(resizedUrl)
            .placeholder(R.drawable.ic_restaurant_interim_24dp)
            .error(R.drawable.ic_restaurant_interim_24dp)
            .transform(WaypointIconTransform(borderSize, borderColor, Color.WHITE))
            .into(loadWaypointIcon(map, waypoint))
    }

    /**
     * Same flow as for merchants, with the person drawable as the fallback.
     */
    private fun drawCustomerWaypoint(
        map: NeighborhoodMapView2,
        waypoint: CustomerWaypoint,
        context: Context
    ) {
        val targetImageSize = context.resources.getDimensionPixelSize(
            R.dimen.waypoint_icon_size_normal)
        val borderSize = context.resources.getDimensionPixelSize(R.dimen.waypoint_icon_size_large)
        val borderColor = context.getColor(R.color.waypoint_border)

        val resizedUrl = ImageServiceUrls.resizeUrl(
            url = waypoint.imageUrl,
            targetWidth = targetImageSize,
            targetHeight = targetImageSize,
        )

        Picasso.get()
            .load(resizedUrl)
            .placeholder(R.drawable.ic_person_interim_24dp)
            .error(R.drawable.ic_person_interim_24dp)
            .transform(WaypointIconTransform(borderSize, borderColor, Color.WHITE))
            .into(loadWaypointIcon(map, waypoint))
    }

    /**
     * Each Line becomes its own polyline. A null list draws nothing.
     */
    private fun drawRouteLines(map: NeighborhoodMapView2, lines: List<Line>?) {
        lines?.forEach { line ->
            val polylineOptions = PolylineOptions().apply {
                line.coordinates.forEach { coordinate ->
                    add(locationUtils.toLatLng(coordinate))
                }
                color(lineColor)
                width(lineWidth)
                if (line.isDashedLine) {
                    // The pattern starts with a gap, so each dashed line begins transparent for
                    // gapSize pixels.
                    pattern(listOf(Gap(gapSize), Dash(dashSize)))
                }
            }
            // Every polyline is added under the same empty tag.
            map.addPolyline("", polylineOptions)
        }
    }

    /**
     * Unlike the other waypoints, the profile image is resized and center-cropped on the device to
     * a small square, then cropped to a bordered circle.
     */
    private fun drawProfileWaypoint(
        map: NeighborhoodMapView2,
        waypoint: Waypoint,
        profileUrl: String,
        context: Context
    ) {
        val imgSize = context.resources.getDimensionPixelSize(R.dimen.waypoint_icon_size_small)
        val borderWidth = context.resources.getDimensionPixelSize(R.dimen.waypoint_border_size)
        val borderColor = context.getColor(R.color.waypoint_border)

        Picasso.get()
            .load(profileUrl)
            .placeholder(R.drawable.ic_start_flag_32dp)
            .error(R.drawable.ic_start_flag_32dp)
            .centerCrop()
            .resize(imgSize, imgSize)
            .transform(CircleTransform(borderWidth, borderColor))
            .into(loadWaypointIcon(map, waypoint))
    }

    /**
     * Draws nothing for a runner waypoint whose profile URL is null or blank. runnerIcon is only
     * ever used as the placeholder for a profile image.
     */
    private fun drawWaypoints(
        map: NeighborhoodMapView2,
        waypoints: List<Waypoint>,
        profileUrl: String?,
        context: Context
    ) {
        waypoints.forEach { waypoint ->
            when (waypoint) {
                is MerchantWaypoint -> drawMerchantWaypoint(map, waypoint, context)
                is CustomerWaypoint -> drawCustomerWaypoint(map, waypoint, context)
                is RunnerWaypoint -> {
                    if (!profileUrl.isNullOrBlank()) {
                        drawProfileWaypoint(map, waypoint, profileUrl, context)
                    }
                }
            }
        }
    }

    /**
     * Extends the bounds over every line coordinate and every waypoint.
     */
    override fun boundsOf(geometry: Route): LatLngBounds? {
        val builder = LatLngBounds.builder()
        geometry.routeGeometry?.takeIf { it.isNotEmpty() }?.forEach { line ->
            line.coordinates.forEach {
                val latLng = locationUtils.toLatLng(it)
                builder.include(latLng)
            }
        }

        geometry.waypoints.forEach {
            val latLng = locationUtils.toLatLng(it.coordinates)
            builder.include(latLng)
        }
        // LatLngBounds.Builder.build throws IllegalStateException when nothing was included, so a
        // route with no line coordinates and no waypoints yields null.
        return try {
            builder.build()
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * Draws waypoint markers first, then lines. Lines are skipped when routeGeometry is null or
     * empty.
     */
    override fun render(map: NeighborhoodMapView2, geometry: Route, context: Context) {
        drawWaypoints(map, geometry.waypoints, geometry.profileUrlForMarker, context)
        geometry.routeGeometry?.takeIf { it.isNotEmpty() }?.also { drawRouteLines(map, it) }
    }
}
