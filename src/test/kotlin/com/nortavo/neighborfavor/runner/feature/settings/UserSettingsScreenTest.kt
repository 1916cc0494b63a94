package com.nortavo.neighborfavor.runner.feature.settings

import android.view.View
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFragment
import com.brivodor.delivery.shared.favor.cell.FavorCellView
import host.AppDriver
import host.composeTexts
import host.drawer
import host.frames
import host.home
import host.shown
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The settings hub, opened from the drawer, and the screens it leads to. */
@RunWith(DeviceRunner::class)
class UserSettingsScreenTest {

    /** Turning the alcohol switch off saves the runner's preference; the batching cell shows the runner's batching status and opens the hub, which shows it. */
    @Test
    fun alcoholSwitchSavesPreferenceAndBatchingOpensHub() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.drawer(R.id.nav_settings)
        driver.settle { home.shown is UserSettingsFragment }
        val settings = home.shown as UserSettingsFragment

        val toggle = settings.requireView().findViewById<View>(R.id.deliver_alcohol_switch)!!
            .findViewById<android.widget.CompoundButton>(R.id.toggle_switch)!!
        // The seed's runner delivers alcohol, so the switch starts on and the tap turns it off.
        assertTrue("switch shows the saved preference", toggle.isChecked && runner.assignAlcohol)
        toggle.performClick()
        driver.settle { !runner.assignAlcohol }
        assertFalse("alcohol preference not saved", runner.assignAlcohol)

        // The seed's runner has the bag the market asks for and is approved for batching: the cell shows the
        // credential's status and opens the hub, which shows it too.
        val cell = settings.requireView().findViewById<FavorCellView>(R.id.batching_eligibility_button)!!
        val approved = settings.getString(R.string.credential_status_approved)
        driver.settle { cell.binding.detail.isShown && cell.binding.detail.text.toString() == approved }
        assertEquals(approved, cell.binding.detail.text.toString())
        cell.binding.root.performClick()
        val hubStatus = settings.getString(R.string.status_insulation_approved)
        // the navigation animates, so the clock moves
        driver.frames(5_000) { home.shown is BatchingOverviewFragment && hubStatus in composeTexts(home.window.decorView) }
        assertTrue("batching hub doesn't show the runner's status: ${home.shown}",
            home.shown is BatchingOverviewFragment && hubStatus in composeTexts(home.window.decorView))
    }

    private val runner get() = state.runners.getValue("501")


    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
