package com.nortavo.neighborfavor.runner.feature.run.hotspots

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.HotspotBarView
import com.nortavo.neighborfavor.runner.feature.run.RunScreens
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Hotspots on the run map while clocked in, and the way to one. */
@RunWith(DeviceRunner::class)
class HotSpotsTest {
    private val screens = RunScreens(state)

    /**
     * Clocked in at Downtown with nothing to do, the app polls the server's hotspots (the neighbourhoods
     * where favors wait); the runner taps Hyde Park's hotspot marker (the map's marker callback), the map zooms in
     * on it and the hotspot bar offers to navigate; its navigate button shows the server's "head to the hotspot"
     * prompt, whose Navigate opens the maps app at the hotspot.
     */
    @Test
    fun hotspotIsPolledSelectedAndNavigatedTo() {
        val runner = state.runners.getValue("501")
        val (driver, home) = screens.signInToHome()
        // A phone with a maps app.
        shadowOf(driver.app.packageManager).apply {
            val maps = ComponentName("com.example.maps", "com.example.maps.MapActivity")
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("geo"); addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val map = screens.mapReady(driver, home)
        screens.goOnlineButton(driver, home, map, 11).performClick()
        driver.settle(10_000) { runner.shift != null }
        val vm = map.neighborhoodViewModel
        driver.settle(10_000) { vm.runStateInteractor.currentState == RunState.HAS_NO_FAVORS }
        assertEquals(RunState.HAS_NO_FAVORS, vm.runStateInteractor.currentState)

        // The first poll comes 30 seconds after the runner has nothing to do.
        driver.settle(60_000) { vm.getHotSpots()?.geofences?.isNotEmpty() == true }
        assertTrue("no hotspots; state ${vm.runStateInteractor.currentState}, ui ${vm.uiState.value?.hotSpots}", vm.getHotSpots() != null)
        val hotspots = vm.getHotSpots()!!.geofences!!
        assertTrue("Hyde Park has a waiting favor: ${hotspots.map { it.getId() }}", hotspots.any { it.getId() == "12" })

        map.onHotSpotClick("12")
        val bar = { home.findViewById<HotspotBarView>(R.id.overlay_neighborhood_hotspot_bar_view) }
        driver.settle { vm.runStateInteractor.currentState == RunState.ZOOMED_IN_HOT_SPOT && bar()?.navigateImageView?.isShown == true }
        assertEquals(RunState.ZOOMED_IN_HOT_SPOT, vm.runStateInteractor.currentState)
        assertEquals("12", vm.uiState.value?.selectedHotSpot?.getId())

        bar()!!.navigateImageView.performClick()
        driver.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertTrue(screens.find(prompt) { (it as? TextView)?.text?.toString() == "Head to the hotspot" } != null)
        var navigate = screens.find(prompt) { (it as? TextView)?.text?.toString() == "Navigate" }
        while (navigate != null && !navigate.hasOnClickListeners()) navigate = navigate.parent as? View
        navigate!!.performClick()
        val maps = driver.nextIntent()
        assertEquals(Intent.ACTION_VIEW, maps.action)
        val hydePark = hotspots.single { it.getId() == "12" }.getCoordinates()
        assertEquals(Uri.parse("geo:${hydePark.latitude},${hydePark.longitude}?q=${hydePark.latitude}, ${hydePark.longitude}"), maps.data)
    }

    companion object {
        private val state = RunScreens.seed()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
