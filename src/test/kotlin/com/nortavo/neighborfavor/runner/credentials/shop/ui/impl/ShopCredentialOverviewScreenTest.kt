package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import backend.BackendServer
import backend.BackendState
import androidx.navigation.fragment.findNavController
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopCredentialDestination
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import com.nortavo.neighborfavor.runner.feature.web.WebFragment
import host.AppDriver
import host.DeviceRunner
import host.clickCompose
import host.composeTexts
import host.drawer
import host.frames
import host.home
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The shop-and-deliver credential overview. The settings hub shows its shop cell only while the shop-credentials flag
 * is on, and nothing in the app turns that flag on (the flag client is asked with the platform, app version and market
 * only), so the test opens the overview by the route that cell navigates to, from the settings hub.
 */
@RunWith(DeviceRunner::class)
class ShopCredentialOverviewScreenTest {

    /** The shop cell's route opens the overview with the runner's education and bag status from the backend; a help link opens in the web view. */
    @Test
    fun overviewShowsStatusAndOpensEducation() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.drawer(R.id.nav_settings)
        val root = home.window.decorView
        driver.settle { home.shown is UserSettingsFragment }
        (home.shown as UserSettingsFragment).findNavController().navigate(ShopCredentialDestination)
        val education = home.getString(R.string.item_shopper_education)
        driver.frames(10_000) { home.shown is ShopCredentialOverviewFragment && education in composeTexts(root) }
        assertTrue("overview not shown: ${home.shown}", home.shown is ShopCredentialOverviewFragment)
        // The seed's runner has finished the course and sent a bag photo that is not yet approved.
        assertTrue(composeTexts(root).containsAll(listOf(education, "Completed", home.getString(R.string.item_insulation_verification), "In review")))

        clickCompose(root, home.getString(R.string.item_what_are_shop_orders))
        driver.frames(10_000) { home.shown is WebFragment }
        assertTrue("help link not opened: ${home.shown}", home.shown is WebFragment)
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
