package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import android.graphics.Point
import android.view.View
import maps.MapMarker

interface InfoWindowAdapter {
    fun getInfoWindow(marker: MapMarker, markerPoint: Point): View
}
