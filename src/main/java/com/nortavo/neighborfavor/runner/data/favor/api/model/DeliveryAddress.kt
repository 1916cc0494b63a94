/*
 * Holds a serializable delivery address whose properties map to JSON keys through Gson
 * SerializedName annotations where the names differ. Besides the plain data, it derives three
 * values: a leave-at-door flag from the preferred delivery location, a one-line street, apartment
 * and zipcode text, and an Android Location that takes the delivery pin's coordinates ahead of the
 * string lat and lng.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import android.location.Location
import android.text.TextUtils
import timber.log.Timber
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Locale

class DeliveryAddress : Serializable {
    var notes: String? = null
    @SerializedName("delivery_pin")
    var deliveryPin: DeliveryPinDto? = null
    var zipcode: String? = null
    var city: String? = null

    @SerializedName("state_code")
    var state: String? = null

    @SerializedName("formatted_address")
    var formattedAddress: String? = null

    @SerializedName("address_details_display_text")
    var addressDetailsDisplayText: String? = null

    @SerializedName("preferred_delivery_location")
    private val preferredDeliveryLocation: String? = null

    @SerializedName("customer_id")
    private val customerId: String? = null

    @SerializedName("is_accessible")
    var isAccessible: Boolean = false

    /**
     * True only when preferredDeliveryLocation is exactly "leave-at-door"; null or any other value
     * gives false, and every read logs the raw value.
     */
    val isLeaveAtDoor: Boolean
        get() {
            Timber.tag("Address").d("preferred-delivery-location: %s", preferredDeliveryLocation)
            return preferredDeliveryLocation == "leave-at-door"
        }

    private val id: String? = null
    var street: String? = null
    var lat: String? = null
    var lng: String? = null

    @SerializedName("building_number")
    var buildingNumber: String? = null
    var apartment: String? = null

    @SerializedName("floor_number")
    var floorNumber: String? = null

    @SerializedName("complex_name")
    var complexName: String? = null

    fun getFullAddress(): String {
        // A null or empty apartment picks the short form, so street "Main St" with zipcode "12345"
        // gives "Main St, 12345"; a null street or zipcode prints as "null".
        return if (TextUtils.isEmpty(this.apartment)) {
            String.format(Locale.US, "%s, %s", this.street, this.zipcode)
        } else {
            String.format(Locale.US, "%s %s, %s", this.street, this.apartment, this.zipcode)
        }
    }

    fun toLocation(): Location? {
        var location: Location?
        try {
            location = Location("location")
            // A non-null pin wins even when lat and lng are also set.
            if (deliveryPin != null) {
                location.latitude = deliveryPin!!.lat
                location.longitude = deliveryPin!!.lng
            } else {
                // A null or non-numeric lat or lng throws here, and the catch below turns that
                // into a null result.
                location.latitude = lat!!.toDouble()
                location.longitude = lng!!.toDouble()
            }
        } catch (e: Exception) {
            Timber.e(e, "Error creating location from address coords; lat=%s, lng=%s", lat, lng)
            location = null
        }
        return location
    }
}
