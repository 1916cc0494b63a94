package com.nortavo.neighborfavor.runner.feature.web

import android.webkit.WebView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import host.drawer
import host.home
import host.shown
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The earnings web page the drawer opens. */
@RunWith(DeviceRunner::class)
class EarningsWebScreenTest {

    /** The earnings page loads with the web token the backend exchanged for the runner's session. */
    @Test
    fun earningsLoadsWithExchangedToken() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.drawer(R.id.nav_earnings)
        driver.settle { (home.shown as? EarningsWebFragment)?.webView?.let { shadowOf(it).lastLoadedUrl } != null }
        val web: WebView = (home.shown as EarningsWebFragment).webView!!
        val url = shadowOf(web).lastLoadedUrl
        assertTrue("earnings page not loaded: $url", url?.contains("earnings") == true)
        val headers = shadowOf(web).lastAdditionalHttpHeaders
        assertEquals("501", state.jwts[headers["Native-Token"]])
        assertEquals("favor android", headers["Native-Request"])
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
