package com.nortavo.neighborfavor.runner.feature.settings

import android.view.View
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFragment
import app.credentials.batching.BatchingCredentialsDestination
import host.AppDriver
import host.composeTexts
import host.drawer
import host.home
import host.nav
import host.shown
import org.robolectric.shadows.ShadowDialog
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The settings hub, opened from the drawer, and the screens it leads to. */
@RunWith(DeviceRunner::class)
class UserSettingsScreenTest {

    /** Jobs 89 and 96: turning the alcohol switch off saves the runner's preference; the batching cell asks about the outdated credential; the batching hub opens. */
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

        // The stand-in's batching credential has no bag property, so the app counts it as outdated: the batching cell
        // asks first, and the hub is reached by its route.
        settings.requireView().findViewById<View>(R.id.batching_eligibility_button)!!.performClick()
        driver.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue("outdated batching credential not asked about", ShadowDialog.getLatestDialog()?.isShowing == true)
        ShadowDialog.getLatestDialog().dismiss()
        home.nav.navigate(BatchingCredentialsDestination)
        driver.settle { home.shown is BatchingOverviewFragment && composeTexts(home.window.decorView).isNotEmpty() }
        assertTrue("batching hub not shown: ${home.shown}", home.shown is BatchingOverviewFragment)
    }

    private val runner get() = state.runners.getValue("501")


    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
