/*
 * Moshi-decoded latitude and longitude of a delivery pin, both required.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryPinDto(
    val lat: Double,
    val lng: Double
)
