package com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings

import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.RunScreens
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import host.AppDriver
import host.DeviceRunner
import host.composeTexts
import host.frames
import host.nav
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Choosing the vehicle from the run map's card that asks for another one. */
@RunWith(DeviceRunner::class)
class VehicleSettingsScreenTest {
    private val screens = RunScreens(state)

    /**
     * Downtown takes bikes only; with the car (the app's first vehicle) chosen, its card asks for another
     * vehicle, and its button opens the vehicle settings, which list the market's vehicles; the runner picks the
     * bike, goes back to the map, where Downtown's card now offers to go online, and clocks in on the bike.
     */
    @Test
    fun cardAsksForVehicleAndClockInUsesTheChosenOne() {
        val runner = state.runners.getValue("501")
        val (driver, home) = screens.signInToHome()
        var map = screens.mapReady(driver, home)

        map.onNeighborhoodClick(11)
        val cta = { home.findViewById<Button>(R.id.neighborhood_bottom_card_button) }
        val change = home.getString(R.string.runner_my_activity_bottom_sheet_button2)
        driver.settle { cta()?.isShown == true && cta()!!.text.toString() == change }
        assertEquals(change, cta()?.text?.toString())
        assertTrue(screens.texts(home).contains(home.getString(R.string.runner_my_activity_bottom_sheet_mandatory_title)))

        cta()!!.performClick()
        driver.frames(5_000) { home.shown is VehicleSettingsFragment && "Bike" in composeTexts(home.shown!!.requireView()) }
        assertEquals("/vehicle-settings", home.nav.currentDestination?.route)
        val settings = home.shown!!.requireView()
        val vehicles = ViewModelProvider(home.shown!!)[VehicleSettingsViewModel::class.java]
        assertEquals("shown: ${composeTexts(settings)}", listOf("Car" to true, "Bike" to false), vehicles.vehiclesListLiveData.value)
        // The bike's row, as its tap calls the view model (the list's rows give no semantics here).
        vehicles.selectVehicle(1)
        driver.frames(3_000) { vehicles.vehiclesListLiveData.value == listOf("Car" to false, "Bike" to true) }

        home.nav.popBackStack()
        driver.settle { screens.mapFragment(home)?.view != null }
        map = screens.mapReady(driver, home)
        screens.goOnlineButton(driver, home, map, 11).performClick()
        driver.settle(10_000) { runner.shift != null }
        assertEquals(11, runner.shift!!.neighborhoodId)
        assertEquals("Bike", runner.shift!!.vehicle)
        driver.settle { map.neighborhoodViewModel.runStateInteractor.currentState == RunState.HAS_NO_FAVORS }
    }

    companion object {
        /** The seed, with Downtown taking bikes only. */
        private val state = RunScreens.seed().apply {
            neighborhoods.first { it.get("id").asInt == 11 }.add("vehicles", JsonParser.parseString("[\"bike\"]"))
        }
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
