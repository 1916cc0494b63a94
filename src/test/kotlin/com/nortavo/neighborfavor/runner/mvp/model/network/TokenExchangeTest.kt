package com.nortavo.neighborfavor.runner.mvp.model.network

import android.webkit.WebView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivity
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Job 10: a screen that needs a web token gets it from auth/tempLegacyTokenExchange, signed with the session token
 * the login stored; the backend ties the token to the signed-in runner.
 */
@RunWith(DeviceRunner::class)
class TokenExchangeTest {

    @Test
    fun sessionTokenExchangedForWebToken() {
        val driver = AppDriver(state).device()
        driver.signIn("runner@example.com", "secret12")

        val web = driver.open(DocSignWebviewActivity.createIntent(driver.app))
        val view = shadowOf(web.findViewById<WebView>(R.id.web_view))
        driver.settle { view.lastLoadedUrl != null }

        val jwt = view.lastAdditionalHttpHeaders?.get("Native-Token")
        assertNotNull("the page loads with the exchanged token", jwt)
        assertEquals("501", state.jwts[jwt])
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
