package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import com.nortavo.neighborfavor.runner.feature.web.WebFragment
import host.AppDriver
import host.DeviceRunner
import host.clickCompose
import host.composeTexts
import host.describe
import host.drawer
import host.frames
import host.home
import host.nav
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The shop-and-deliver credential overview, opened from the settings hub's shop cell. */
@RunWith(DeviceRunner::class)
class ShopCredentialOverviewScreenTest {

    /** Job 99: the settings shop cell opens the overview with the runner's education and bag status; the education cell opens the backend's course in the web view. */
    @Test
    fun settingsShopCellOpensOverviewAndEducation() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.drawer(R.id.nav_settings)
        val root = home.window.decorView
        val cell = home.getString(R.string.title_shop_settings_cell)
        driver.frames(10_000) { home.shown is UserSettingsFragment && cell in composeTexts(root) }
        clickCompose(root, cell)
        val education = home.getString(R.string.item_shopper_education)
        driver.frames(10_000) { home.shown is ShopCredentialOverviewFragment && education in composeTexts(root) }
        println(home.describe())
        assertTrue("overview not shown: ${home.shown}", home.shown is ShopCredentialOverviewFragment)
        assertTrue(composeTexts(root).containsAll(listOf(education, home.getString(R.string.item_insulation_verification))))

        clickCompose(root, education)
        driver.frames(10_000) { home.shown is WebFragment }
        assertTrue("education not opened: ${home.shown}", home.shown is WebFragment)
        assertTrue(home.nav.currentBackStackEntry?.arguments.toString(), home.nav.currentBackStackEntry?.arguments.toString().contains("education/shop"))
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
