/*
 * Turns favor, login, offer and shift data into fraud-prevention events, as extension functions on
 * TrackFraudPreventionEventUseCase and EventProperties. Each track function chooses an event name
 * and a status or values. It then passes a builder lambda to invoke, which fills an
 * EventProperties with it. The private helpers flatten a merchant or a delivery address into
 * string pairs through putAllProperties. Prices and earnings that cannot be parsed are sent as
 * -1.0 instead of being left out.
 */
package com.nortavo.neighborfavor.runner.fraud

import com.alvotia.EventProperties
import com.nortavo.neighborfavor.runner.data.favor.api.model.DeliveryAddress
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant
import kotlin.math.roundToInt

private const val MINUTES_PER_HOUR = 60

/**
 * Writes each pair with put in the map's iteration order, and an empty map writes nothing.
 */
fun EventProperties.putAllProperties(propertyMap: Map<String, String>) {
    propertyMap.forEach { (key, value) ->
        put(key, value)
    }
}

private fun EventProperties.addDeliveryAddress(deliveryAddress: DeliveryAddress) {
    putAllProperties(
        mapOf(
            "delivery_street" to deliveryAddress.street.toString(),
            "delivery_city" to deliveryAddress.city.toString(),
            "delivery_state" to deliveryAddress.state.toString(),
            "delivery_postal_code" to deliveryAddress.zipcode.toString(),
            "delivery_address_line" to deliveryAddress.formattedAddress.toString(),
            "delivery_lat" to deliveryAddress.lat.toString(),
            "delivery_long" to deliveryAddress.lng.toString(),
        ),
    )
}

/**
 * A null merchant still writes every key, each with the text "null", because toString on a null
 * receiver returns that string.
 */
private fun EventProperties.addMerchant(merchant: Merchant?) {
    putAllProperties(
        mapOf(
            "store_id" to merchant?.id.toString(),
            "store_street" to merchant?.address.toString(),
            "store_city" to merchant?.city.toString(),
            "store_state" to merchant?.state.toString(),
            "store_postal_code" to merchant?.zipcode.toString(),
            "store_address_line" to merchant?.formatFullAddress().toString(),
            "store_lat" to merchant?.lat.toString(),
            "store_long" to merchant?.lng.toString(),
        ),
    )
}

fun TrackFraudPreventionEventUseCase.trackFavorStage(
    nextFavorStage: Float,
    favor: Favor,
) {
    // Float.toString gives a decimal form such as "5.0" for 5f, so the lookup receives that text
    // rather than "5". Only the stages named in the first four branches send an event.
    when (FavorStage.fromApiStageValue(nextFavorStage.toString())) {
        FavorStage.PRICE_RIGHT,
        FavorStage.FLEET_PRICE_RIGHT,
            -> invoke("order_checkout") {
            put("delivery_id", favor.favorId)
            addMerchant(favor.merchant)
        }

        FavorStage.LEAVING_STORE ->
            invoke("left_store") {
                put("delivery_id", favor.favorId)
                addMerchant(favor.merchant)
                // A missing or non-numeric receipt price is sent as -1.0.
                put("items_cost", favor.receipt.price?.toDoubleOrNull() ?: -1.0)
            }

        FavorStage.AT_DOOR ->
            invoke("order_delivered") {
                put("delivery_id", favor.favorId)
                // Unlike the checkout and left-store events, only the store id is sent here, not
                // the full merchant address.
                put("store_id", favor.merchant?.id.toString())
                addDeliveryAddress(favor.deliveryAddress)
            }

        FavorStage.COMPLETED ->
            invoke("confirm_delivery_completed") {
                putAllProperties(
                    mapOf(
                        "delivery_id" to favor.favorId,
                        "store_id" to favor.merchant?.id.toString(),
                    ),
                )
            }

        // Other stages are not reported
        FavorStage.ASKED,
        FavorStage.READY_FOR_SUBMISSION,
        FavorStage.READY_FOR_ASSIGNMENT,
        FavorStage.ACCEPTED,
        FavorStage.ARRIVED_STORE,
        FavorStage.RETURN,
        FavorStage.CANCELLED,
        FavorStage.UNKNOWN,
        null,
            -> Unit
    }
}

fun TrackFraudPreventionEventUseCase.trackLogin(success: Boolean) {
    val eventStatus =
        if (success) {
            AlvotiaEventStatus.AUTHORIZED
        } else {
            AlvotiaEventStatus.DENIED
        }
    // The enum constant name, AUTHORIZED or DENIED, is sent as the status string.
    invoke("login") { put("event_status", eventStatus.name) }
}

fun TrackFraudPreventionEventUseCase.trackOrderOffered(
    orderId: String,
    earnings: String?,
    accepted: Boolean,
) {
    val eventStatus =
        if (accepted) {
            AlvotiaEventStatus.AUTHORIZED
        } else {
            AlvotiaEventStatus.DENIED
        }
    invoke("order_offered") {
        putAllProperties(
            mapOf(
                "delivery_id" to orderId,
                "event_status" to eventStatus.name,
            ),
        )
        // For "$12.50 + tips", substringAfter gives "12.50 + tips", and the first split token
        // "12.50" parses to 12.5. If there is no "$", the whole string is used. A null input, or a
        // first token that is not a number, gives -1.0.
        val numberEarnings =
            earnings
                ?.substringAfter("$")
                ?.split(" ", "+", "-")
                ?.firstOrNull()
                ?.trim()
                ?.toDoubleOrNull() ?: -1.0
        put("order_earn", numberEarnings)
    }
}

fun TrackFraudPreventionEventUseCase.trackRunningStart(durationHours: Float) {
    invoke("running_start") {
        // Hours are rounded before being converted to minutes, so 1.4 gives "60" and 1.6 gives
        // "120". The value is always a whole multiple of 60.
        put("run_time", (durationHours.roundToInt() * MINUTES_PER_HOUR).toString())
    }
}
