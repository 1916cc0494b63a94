package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

interface NeighborhoodMapView {
    fun onZoomChanged(currentZoom: Float, showPositionRecenterFab: Boolean)
}
