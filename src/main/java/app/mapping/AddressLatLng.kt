/*
 * Turns a DeliveryAddress into a LatLng, returning null when there are no coordinates or when
 * converting them throws.
 */
package app.mapping

import com.google.android.gms.maps.model.LatLng
import com.nortavo.neighborfavor.runner.data.favor.api.model.DeliveryAddress
import com.nortavo.neighborfavor.runner.utils.LogHelper

fun DeliveryAddress.toLatLng(): LatLng? {
    try {
        // A deliveryPin is always used when set; lat and lng are used only when both are non-null.
        return if (deliveryPin == null) {
            if (lat != null && lng != null) {
                LatLng(lat!!.toDouble(), lng!!.toDouble())
            } else null
        } else {
            LatLng(deliveryPin!!.lat, deliveryPin!!.lng)
        }
    } catch (e: Exception) {
        LogHelper.logException(e, "Failed to parse delivery address lat=%s lng=%s", lat, lng)
    }

    return null
}
