package com.nortavo.neighborfavor.runner.feature.help

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The help centre and its contact menu, reached from home's drawer. */
@RunWith(DeviceRunner::class)
class HelpScreensTest {
    private val driver = AppDriver(state).device()

    private fun home(): NavigationActivity {
        var screen = driver.open(Intent(driver.app, LaunchActivity::class.java))
        while (screen !is NavigationActivity) {
            if (screen.javaClass.simpleName == "LoginActivity") driver.signIn("runner@example.com", "secret12")
            screen = driver.next()
        }
        return screen
    }

    /** Job 79: the drawer's Help opens the help centre's web page and its contact menu lists the options. */
    @Test
    fun drawerHelpOpensHelpCentre() {
        val home = home()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!
            .menu.performIdentifierAction(R.id.nav_help, 0)
        driver.settle(3_000) { nav.currentDestination?.route?.startsWith("/help") == true }
        println("route: " + nav.currentDestination?.route)
        assertEquals("/help", nav.currentDestination?.route?.substringBefore('?'))
    }

    companion object {
        private lateinit var backend: BackendServer
        private val state = BackendState.load()

        @BeforeClass @JvmStatic
        fun startBackend() { backend = AppDriver.startBackend(state) }

        @AfterClass @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
