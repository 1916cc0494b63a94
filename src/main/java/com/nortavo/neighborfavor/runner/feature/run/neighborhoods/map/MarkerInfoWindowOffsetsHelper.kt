package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import android.graphics.Point
import android.graphics.Rect
import android.view.View

/**
 * Info-window anchor (in marker-size units, 0.5/0 = centred above the marker) that keeps the
 * window inside the map's bounds.
 */
class MarkerInfoWindowOffsetsHelper {

    fun getInfoWindowOffsets(infoWindow: View, markerSize: Int, mapRect: Rect, markerPoint: Point): Pair<Float, Float> {
        infoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (markerSize <= 0) return 0.5f to 0f
        val halfWidth = infoWindow.measuredWidth / 2
        val shiftX = when {
            markerPoint.x - halfWidth < mapRect.left -> mapRect.left - (markerPoint.x - halfWidth)
            markerPoint.x + halfWidth > mapRect.right -> mapRect.right - (markerPoint.x + halfWidth)
            else -> 0
        }
        val top = markerPoint.y - markerSize - infoWindow.measuredHeight
        val shiftY = if (top < mapRect.top) mapRect.top - top else 0
        return (0.5f + shiftX.toFloat() / markerSize) to (shiftY.toFloat() / markerSize)
    }
}
