package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class DeliveryAddressTest {

    @Test
    fun theDeliveryPinIsReadFromItsKey() {
        val address = Gson().fromJson("""{"lat":"1.0","lng":"2.0","delivery_pin":{"lat":40.5,"lng":-73.25}}""", DeliveryAddress::class.java)
        assertEquals(DeliveryPinDto(40.5, -73.25), address.deliveryPin)
    }
}
