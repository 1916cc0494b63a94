package com.nortavo.neighborfavor.runner.feature.pause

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

/** A neighbourhood's card, the shift settings sheet and the paused screen. */
@RunWith(DeviceRunner::class)
class PauseScreenTest {
    private val screens = RunScreens(state)

    /**
     * Tapping Hyde Park (normal health) shows its card without a go-online button; Downtown's
     * card (bonus) has one. Clocked in, the shift settings sheet's pause switch pauses offers and the paused screen
     * shows the backend's pause; "resume" ends the pause and brings the map back; paused again, "end session" clocks
     * out.
     */
    @Test
    fun selectNeighborhoodPauseResumeAndEndSession() {
        val runner = state.runners.getValue("501")
        val (driver, home) = screens.signInToHome()
        val map = screens.mapReady(driver, home)

        map.onNeighborhoodClick(12)
        val hydePark = home.getString(R.string.run_overlay_duration_cta_title, "Hyde Park")
        driver.settle { screens.texts(home).contains(hydePark) }
        assertTrue(screens.texts(home).contains(hydePark))
        assertTrue(screens.texts(home).contains(home.getString(R.string.duration_overlay_button_select_duration)))
        assertTrue(home.findViewById<View>(R.id.neighborhood_bottom_card_button)?.isShown != true)

        val goOnline = screens.goOnlineButton(driver, home, map, 11)
        assertTrue(screens.texts(home).contains(home.getString(R.string.neighborhood_overlay_text_selected_neighborhood, "Downtown")))
        goOnline.performClick()
        driver.settle(10_000) { runner.shift != null }
        driver.settle { map.neighborhoodViewModel.runStateInteractor.currentState == RunState.HAS_NO_FAVORS }

        val pause = pauseFromSettings(driver, home)
        assertNotNull(runner.pauseEnd)
        assertEquals("You're paused", pause.findViewById<TextView>(R.id.paused_title)!!.text.toString())
        assertTrue(pause.findViewById<View>(R.id.resume_session_cta)!!.isShown)

        pause.findViewById<View>(R.id.resume_session_cta)!!.performClick()
        driver.settle(10_000) { runner.pauseEnd == null && screens.pauseScreen(home) == null }
        assertNull(runner.pauseEnd)
        assertNotNull(runner.shift)
        assertNull("resumed, the run map is back", screens.pauseScreen(home))
        assertNotNull(screens.mapFragment(home))

        pauseFromSettings(driver, home).findViewById<View>(R.id.end_session_cta)!!.performClick()
        driver.settle(10_000) { runner.shift == null }
        assertNull(runner.shift)
        assertEquals(11, runner.shifts.last().neighborhoodId)
    }

    /** The shift settings sheet's pause switch, and the paused screen it leads to once the backend has paused offers. */
    private fun pauseFromSettings(driver: AppDriver, home: NavigationActivity): View {
        val sheet = screens.openShiftSettings(driver, home)
        sheet.findViewById<CompoundButton>(R.id.switch_item_pause_assignments)!!.isChecked = true
        driver.settle(10_000) { screens.pauseScreen(home)?.view?.findViewById<TextView>(R.id.paused_title)?.text?.isNotEmpty() == true }
        return screens.pauseScreen(home)!!.requireView()
    }

    companion object {
        private val state = RunScreens.seed()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
