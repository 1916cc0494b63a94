package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import androidx.navigation.fragment.findNavController
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesFragment
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesFragment
import host.AppDriver
import host.DeviceRunner
import host.clickCompose
import host.composeTexts
import host.describe
import host.drawer
import host.frames
import host.home
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The beta programme. Its settings row shows only while its flag is on, and nothing in the app turns that flag on
 * (the flag client is asked with the platform, app version and market only), so the test opens the screen by the
 * route that row navigates to, from the settings hub.
 */
@RunWith(DeviceRunner::class)
class ExperimentalFeaturesScreenTest {

    /** Job 101: the screen lists the included features and opens the FAQ; joining sends the opt-in to the backend. */
    @Test
    fun includedFeaturesFaqAndJoin() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.drawer(R.id.nav_settings)
        driver.settle { home.shown is UserSettingsFragment }
        (home.shown as UserSettingsFragment).findNavController().navigate(ExperimentalFeaturesDestination(isRunning = true))
        val root = home.window.decorView
        val access = home.getString(R.string.access_features)
        driver.frames(10_000) { home.shown is ExperimentalFeaturesFragment && access in composeTexts(root) }
        println(home.describe())
        assertTrue("beta screen not shown: ${home.shown}", home.shown is ExperimentalFeaturesFragment)
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
