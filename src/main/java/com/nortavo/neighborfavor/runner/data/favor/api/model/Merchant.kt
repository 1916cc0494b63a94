/*
 * Holds one merchant's identity, location and contact fields as read from JSON;
 * MerchantJsonAdapter builds it, and the two format methods turn the address parts into display
 * text.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

@JsonClass(generateAdapter = true)
data class Merchant(
        val id: String?,
        val name: String?,
        @Json(name = "display_icon_url") val displayIconUrl: String?,
        var address: String?,
        var city: String?,
        val state: String?,
        val zipcode: String?,
        val lat: String?,
        val lng: String?,
        val phone: String,
        val notes: String?,
        @Json(name = "merchant_hours") val hoursFlat: MerchantHours?
) {
        /**
         * Joins address and zipcode with a comma, e.g. "12 Elm St" and "02139" give "12 Elm St,
         * 02139"; a null part is printed as the text null.
         */
        fun formatAddressZip(): String {
                return String.format(Locale.US, "%s, %s", address, zipcode)
        }

        /**
         * Same approach with city and state added, e.g. "12 Elm St, Salem, MA 01970", with a space
         * rather than a comma before the zipcode.
         */
        fun formatFullAddress(): String {
                return String.format(Locale.US, "%s, %s, %s %s", address, city, state, zipcode)
        }
}
