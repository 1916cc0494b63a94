package com.nortavo.neighborfavor.runner.utils

import android.content.Intent
import android.location.Location
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(DeviceRunner::class)
class NavigationAndNightModeTest {

    /** Directions to a stop open the maps app on a geo URI naming the place. */
    @Test
    fun mapIntentPointsAtTheDestination() {
        val store = Location("test").apply { latitude = 30.27; longitude = -97.74 }

        val intent = MapIntentFactory.createMapIntent(store, "Corner Market")

        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("geo:30.27,-97.74?q=30.27, -97.74(Corner%20Market)", intent.data.toString())
    }

    /** Night mode follows the configuration's night bit. */
    @Test
    @Config(qualifiers = "night")
    fun nightConfigurationIsDarkMode() {
        assertTrue(DarkModeChecker().isDarkMode(ApplicationProvider.getApplicationContext()))
        RuntimeEnvironment.setQualifiers("notnight")
        assertFalse(DarkModeChecker().isDarkMode(ApplicationProvider.getApplicationContext()))
    }
}
