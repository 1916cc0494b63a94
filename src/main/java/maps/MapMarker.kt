package maps

import com.google.android.gms.maps.model.Marker

class MapMarker(private val marker: Marker) {

    fun getTitle(): String? = marker.title

    fun setInfoWindowAnchor(anchorU: Float, anchorV: Float) {
        marker.setInfoWindowAnchor(anchorU, anchorV)
    }
}
