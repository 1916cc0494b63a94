package com.alvotia.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LayerModelsTest {

    @Test
    fun aFeatureStateKeepsItsActiveFlagApartFromEnabled() {
        val map = FeatureStateJson.mapOf(FeatureState(true, false))
        assertEquals(true, map[FeatureStateKeys.ENABLED])
        assertEquals(false, map[FeatureStateKeys.ACTIVE])
    }

    @Test
    fun anAccessPointHasAVenueNameOnlyWhenOneIsGiven() {
        val scanned = WifiAccessPoint.Builder().withBssid("aa:bb:cc:dd:ee:ff").withTimestamp(1_000L)
        assertFalse(scanned.build().hasVenueName())
        assertTrue(scanned.withVenueName("Cafe").build().hasVenueName())
    }
}
