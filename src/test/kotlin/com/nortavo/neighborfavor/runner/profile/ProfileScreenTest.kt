package com.nortavo.neighborfavor.runner.profile

import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import host.composeTexts
import host.home
import host.shown
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The runner's profile, opened from the drawer's header. */
@RunWith(DeviceRunner::class)
class ProfileScreenTest {

    /** Tapping the drawer's header opens the profile with the runner's details from the backend. */
    @Test
    fun drawerHeaderOpensProfile() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.getHeaderView(0).performClick()
        val root = home.window.decorView
        driver.settle(10_000) { "runner@example.com" in composeTexts(root) }
        assertTrue(home.shown is ProfileFragment)
        assertTrue(composeTexts(root).containsAll(listOf("Sam Rivera", "runner@example.com", "(512) 555-0101")))
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
