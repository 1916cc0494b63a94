package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.RunScreens
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragment
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.HealthStatus
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragment
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view.BonusNeighborhoodListFragment
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapLifecycleEvent
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.views.ShiftSettingsBottomSheetDialog
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Screens

/** The run map at home: neighbourhoods and their health, the bonus list, clocking in, location while clocked in. */
@RunWith(DeviceRunner::class)
class RunMapTest {
    private val screens = RunScreens(state)

    /**
     * The map loads both Austin neighbourhoods with their health; the
     * bonus card opens the bonus list, whose Downtown entry selects Downtown; the runner raises the duration to
     * 2 hours and goes online, which starts a 2-hour shift in Downtown; while clocked in the app's location service
     * reports the runner's new position; "stop running" in the shift settings ends the shift.
     */
    @Test
    fun clockInFromBonusListReportLocationAndClockOut() {
        val runner = state.runners.getValue("501")
        val (driver, home) = screens.signInToHome()
        val map = screens.mapReady(driver, home)

        val health = map.neighborhoodViewModel.neighborhoodMapMarkers.value.associate { it.name to it.health }
        assertEquals(setOf("Downtown", "Hyde Park"), health.keys)
        assertTrue(health.getValue("Downtown").status is HealthStatus.Bonus)
        assertEquals("2 waiting", health.getValue("Downtown").pill.title)
        assertEquals(HealthStatus.Normal, health.getValue("Hyde Park").status)
        assertEquals("1 waiting", health.getValue("Hyde Park").pill.title)

        val bonusCard = home.resources.getQuantityString(R.plurals.bonus_list_neighborhoods_inset_card_title, 1, 1)
        driver.settle(10_000) { screens.find(home.window.decorView) { (it as? TextView)?.text?.toString() == bonusCard } != null }
        screens.click(home, bonusCard)
        driver.settle { map.childFragmentManager.findFragmentByTag("BonusNeighborhoodListFragment")?.isResumed == true }
        val list = map.childFragmentManager.findFragmentByTag("BonusNeighborhoodListFragment") as BonusNeighborhoodListFragment
        val bonuses = ViewModelProvider(list)[BonusNeighborhoodListViewModel::class.java]
        driver.settle { bonuses.uiStateFlow.value.currentBonuses.isNotEmpty() }
        val bonus = bonuses.uiStateFlow.value.currentBonuses.single()
        assertEquals("Downtown", bonus.neighborhoodName)
        // The list item's tap, as the list calls it.
        map.onNeighborhoodClick(bonus.neighborhoodId)
        driver.settle {
            home.findViewById<View>(R.id.neighborhood_bottom_card_run_duration)?.isShown == true &&
                map.childFragmentManager.findFragmentByTag("BonusNeighborhoodListFragment") == null
        }
        assertNull(map.childFragmentManager.findFragmentByTag("BonusNeighborhoodListFragment"))
        assertEquals(RunState.SHOW_CLOCK_IN_DEMAND, map.neighborhoodViewModel.runStateInteractor.currentState)
        assertTrue(screens.texts(home).contains(home.getString(R.string.neighborhood_overlay_text_selected_neighborhood, "Downtown")))

        home.findViewById<View>(R.id.plus_clockin_button)!!.performClick()
        assertEquals(home.resources.getQuantityString(R.plurals.hours, 2, 2), home.findViewById<TextView>(R.id.clockin_hour_count)!!.text.toString())
        home.findViewById<View>(R.id.neighborhood_bottom_card_button)!!.performClick()
        driver.settle(10_000) { runner.shift != null }
        assertEquals(11, runner.shift!!.neighborhoodId)
        assertEquals(2.0f, runner.shift!!.lengthHours)
        driver.settle { map.neighborhoodViewModel.runStateInteractor.currentState == RunState.HAS_NO_FAVORS }
        assertEquals(RunState.HAS_NO_FAVORS, map.neighborhoodViewModel.runStateInteractor.currentState)

        // The runner drives on: the location service posts the new fix.
        val moved = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.2701; longitude = -97.7402; accuracy = 5f; time = System.currentTimeMillis()
        }
        driver.settle(30_000) {
            shadowOf(driver.app.getSystemService(LocationManager::class.java)).simulateLocation(moved.apply { time = System.currentTimeMillis() })
            runner.lat == moved.latitude
        }
        assertEquals(moved.latitude, runner.lat!!, 1e-9)
        assertEquals(moved.longitude, runner.lng!!, 1e-9)

        val sheet = screens.openShiftSettings(driver, home)
        sheet.findViewById<View>(R.id.button_stop_running)!!.performClick()
        driver.settle(10_000) { runner.shift == null }
        assertNull(runner.shift)
        assertEquals(11, runner.shifts.last().neighborhoodId)
    }

    companion object {
        private val state = RunScreens.seed()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
