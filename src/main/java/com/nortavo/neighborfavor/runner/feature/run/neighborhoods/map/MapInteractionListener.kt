package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import com.google.android.gms.maps.model.Marker

interface MapInteractionListener {
    fun onZoomChanged(zoom: Float, showPositionRecenterFab: Boolean)

    fun onMarkerClick(marker: Marker)

    fun onNeighborhoodClick(neighborhoodId: Int)

    fun onHotSpotClick(hotSpotId: String)
}
