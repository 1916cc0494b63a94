package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import androidx.navigation.fragment.findNavController
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesFragment
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesFragment
import host.AppDriver
import host.DeviceRunner
import host.clickCompose
import host.composeNodes
import host.composeTexts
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

    /** The screen lists the included features and opens the FAQ; joining sends the opt-in to the backend and restarts the app. */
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
        assertTrue("included features not shown: ${home.shown}", home.shown is IncludedFeaturesFragment)
        home.nav.navigateUp()
        driver.frames(5_000) { home.shown is ExperimentalFeaturesFragment && access in composeTexts(root) }

        // The app bar's FAQ item opens the questions and answers.
        shadowOf(home).clickMenuItem(R.id.action_faq)
        driver.frames(10_000) { home.shown is FaqExperimentalFeaturesFragment }
        assertTrue("FAQ not shown: ${home.shown}", home.shown is FaqExperimentalFeaturesFragment)
        home.nav.navigateUp()
        driver.frames(5_000) { home.shown is ExperimentalFeaturesFragment && access in composeTexts(root) }

        // Joining asks to restart the app; confirming sends the opt-in, and the screen then restarts the app: it
        // starts the launch screen and ends the process (which the test turns into an exception it can see).
        val toggle = composeNodes(root).single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.Off, toggle.config[SemanticsProperties.ToggleableState])
        toggle.config[SemanticsActions.OnClick].action!!.invoke()
        val restart = home.getString(R.string.restart_app_dialog_restart_button)
        driver.frames(5_000) { ShadowDialog.getLatestDialog()?.window?.decorView?.let { restart in composeTexts(it) } == true }
        val exit = NoExit()
        System.setSecurityManager(exit)
        try {
            clickCompose(ShadowDialog.getLatestDialog().window!!.decorView, restart)
            runCatching { driver.frames(15_000) { exit.asked } }
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue("opt-in not sent", runner.betaOptedIn)
        assertTrue("app not restarted", exit.asked)
        assertEquals(LaunchActivity::class.java.name, shadowOf(driver.app).nextStartedActivity?.component?.className)
    }

    /** Refuses the process's exit (the app's restart ends it), noting that it was asked; allows everything else. */
    private class NoExit : SecurityManager() {
        @Volatile var asked = false
        override fun checkExit(status: Int) { asked = true; throw SecurityException("exit($status)") }
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkPermission(perm: java.security.Permission?, context: Any?) {}
    }

    private val runner get() = state.runners.getValue("501")

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
