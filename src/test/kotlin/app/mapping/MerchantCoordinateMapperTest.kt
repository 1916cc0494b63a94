package app.mapping

import com.nortavo.neighborfavor.runner.data.favor.api.model.Merchant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

@RunWith(DeviceRunner::class)
class MerchantCoordinateMapperTest {

    private fun merchant(lat: String?, lng: String?) = Merchant(
        id = "m1", name = "Store", displayIconUrl = null, address = "1 Main St", city = "Town",
        state = "TX", zipcode = "78701", lat = lat, lng = lng, phone = "5125550100", notes = null,
        hoursFlat = null,
    )

    @Test
    fun numericCoordinatesBecomeALatLng() {
        val latLng = MerchantCoordinateMapper.toLatLng(merchant("30.2672", "-97.7431"))!!
        assertEquals(30.2672, latLng.latitude, 1e-9)
        assertEquals(-97.7431, latLng.longitude, 1e-9)
    }

    @Test
    fun nonNumericCoordinateGivesNull() {
        assertNull(MerchantCoordinateMapper.toLatLng(merchant("north", "-97.7431")))
    }

    @Test
    fun missingCoordinateGivesNull() {
        assertNull(MerchantCoordinateMapper.toLatLng(merchant("30.2672", null)))
    }
}
