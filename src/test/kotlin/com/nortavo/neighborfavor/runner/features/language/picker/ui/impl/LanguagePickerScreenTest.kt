package com.nortavo.neighborfavor.runner.features.language.picker.ui.impl

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.navigation.fragment.findNavController
import app.language.picker.LanguagePickerDestination
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import host.AppDriver
import host.DeviceRunner
import host.clickCompose
import host.composeTexts
import host.drawer
import host.frames
import host.home
import host.shown
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The language picker. Its settings row shows only while its flag is on, and nothing in the app turns that flag on
 * (the flag client is asked with the platform, app version and market only), so the test opens the picker by the
 * route that row navigates to, from the settings hub.
 */
@RunWith(DeviceRunner::class)
class LanguagePickerScreenTest {

    /** Picking Spanish sets the app's language to Spanish (United States). */
    @Test
    fun pickingSpanishSetsAppLanguage() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.drawer(R.id.nav_settings)
        driver.settle { home.shown is UserSettingsFragment }
        (home.shown as UserSettingsFragment).findNavController().navigate(LanguagePickerDestination())
        val root = home.window.decorView
        val spanish = home.getString(R.string.spanish)
        driver.frames(10_000) { home.shown is LanguagePickerFragment && spanish in composeTexts(root) }
        assertTrue("picker not shown: ${home.shown}", home.shown is LanguagePickerFragment)
        assertTrue(composeTexts(root).containsAll(listOf(home.getString(R.string.device_default), home.getString(R.string.english))))

        clickCompose(root, spanish)
        driver.settle(2_000)
        assertEquals("es-US", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    @After fun deviceLanguage() = AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
