/*
 * Supplies map marker info windows that show the marker's title in a single inflated view. On each
 * request the title is written into that view, the offsets helper works out an anchor from the
 * view, the marker size and the map bounds, and the anchor is set on the marker before the view is
 * returned.
 */
package com.nortavo.neighborfavor.runner.feature.favor

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import app.databinding.DescriptionBinding
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.InfoWindowAdapter
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MarkerInfoWindowOffsetsHelper
import maps.MapMarker

internal class MarkerInfoWindowAdapter(
    context: Context,
    private val markerInfoWindowOffsetsHelper: MarkerInfoWindowOffsetsHelper,
    private var markerSize: Int = 0,
    var mapRect: Rect = Rect()
) : InfoWindowAdapter {

    /**
     * Inflated once, so every call overwrites and returns this same view.
     */
    private val binding: DescriptionBinding = DescriptionBinding.inflate(
        LayoutInflater.from(context)
    )

    override fun getInfoWindow(marker: MapMarker, markerPoint: Point): View {
        binding.description.text = marker.getTitle()
        val (offsetX, offsetY) = markerInfoWindowOffsetsHelper.getInfoWindowOffsets(
            binding.root,
            markerSize,
            mapRect,
            markerPoint
        )
        marker.setInfoWindowAnchor(offsetX, offsetY)
        return binding.root
    }
}
