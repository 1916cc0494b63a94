/*
 * Converts a Merchant's lat and lng into a LatLng or an Android Location, logging and returning
 * null when either value is null or fails to convert.
 */
package app.mapping

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant
import com.nortavo.neighborfavor.runner.utils.LogHelper

object MerchantCoordinateMapper {

    fun toLatLng(merchant: Merchant): LatLng? {
        var latLng: LatLng? = null
        try {
            // A null lat or lng throws NullPointerException at !!, and a non-numeric value throws
            // NumberFormatException; both are caught below, leaving latLng null.
            val lat = merchant.lat!!.toDouble()
            val lng = merchant.lng!!.toDouble()
            latLng = LatLng(lat, lng)
        } catch (e: NullPointerException) {
            LogHelper.logException(e, "Error creating latLng from address coords; lat=%s, lng=%s", merchant.lat, merchant.lng)
        } catch (e: NumberFormatException) {
            LogHelper.logException(e, "Error creating latLng from address coords; lat=%s, lng=%s", merchant.lat, merchant.lng)
        }

        return latLng
    }

    /**
     * As a member extension, this can be called only with MerchantCoordinateMapper in scope.
     */
    fun Merchant.toLocation(): Location? {
        var location: Location? = null
        try {
            val newLocation = Location("")
            newLocation.latitude = lat!!.toDouble()
            newLocation.longitude = lng!!.toDouble()
            // This is assigned only after both coordinates are set, so a half-filled Location is
            // never returned.
            location = newLocation
        } catch (e: NullPointerException) {
            LogHelper.logException(e, "Error creating location from address coords; lat=%s, lng=%s", lat, lng)
        } catch (e: NumberFormatException) {
            LogHelper.logException(e, "Error creating location from address coords; lat=%s, lng=%s", lat, lng)
        }

        return location
    }

}
