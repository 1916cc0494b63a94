package com.nortavo.neighborfavor.runner.extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * @return this [Location] as a [LatLng]
 */
fun Location.toLatLng(): LatLng {
  return LatLng(latitude, longitude)
}
