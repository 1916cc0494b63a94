package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import androidx.navigation.fragment.findNavController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesFragment
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesFragment
import host.AppDriver
import host.DeviceRunner
import host.clickCompose
import host.composeNodes
import host.composeTexts
import host.describe
import host.drawer
import host.frames
import host.home
import host.nav
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        assertTrue("beta screen not shown: ${home.shown}", home.shown is ExperimentalFeaturesFragment)

        // The "see what's new" cell lists the features the programme includes.
        clickCompose(root, home.getString(R.string.new_features_list_title))
        driver.frames(10_000) { home.shown is IncludedFeaturesFragment && composeTexts(root).isNotEmpty() }
        println(home.describe())
        assertTrue("included features not shown: ${home.shown}", home.shown is IncludedFeaturesFragment)
        home.nav.navigateUp()
        driver.frames(5_000) { home.shown is ExperimentalFeaturesFragment && access in composeTexts(root) }

        // The app bar's FAQ item opens the questions and answers.
        shadowOf(home).clickMenuItem(R.id.action_faq)
        driver.frames(10_000) { home.shown is FaqExperimentalFeaturesFragment }
        println(home.describe())
        assertTrue("FAQ not shown: ${home.shown}", home.shown is FaqExperimentalFeaturesFragment)
        home.nav.navigateUp()
        driver.frames(5_000) { home.shown is ExperimentalFeaturesFragment && access in composeTexts(root) }

        // Joining asks to restart the app; confirming sends the opt-in. The restart itself ends the process, so the
        // test stops before the screen draws the answer.
        val toggle = composeNodes(root).single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.Off, toggle.config[SemanticsProperties.ToggleableState])
        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        val restart = home.getString(R.string.restart_app_dialog_restart_button)
        driver.frames(5_000) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { restart in composeTexts(it) } == true }
        clickCompose(ShadowDialog.getLatestDialog().window!!.decorView, restart)
        driver.settle(10_000) { runner.betaOptedIn }
        assertTrue("opt-in not sent", runner.betaOptedIn)
    }

    private val runner get() = state.runners.getValue("501")

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
