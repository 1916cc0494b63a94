package com.nortavo.neighborfavor.runner.feature.login

import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import com.brivodor.delivery.shared.auth.MfaView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** A runner whose account asks for a login code gets one sent and signs in with it. */
@RunWith(DeviceRunner::class)
class LoginMfaTest {

    @Test
    fun loginCodeSentAndAccepted() {
        val driver = AppDriver(state).device()
        val runner = state.runners.getValue("502")
        val login = driver.submitLogin(runner.email, runner.password)

        // The backend answers the password with login-mfa-required: the code screen opens and asks for a code.
        driver.settle { driver.mfaScreen(login)?.view != null && runner.pendingMfaCode != null }
        val mfa = driver.mfaScreen(login)!!.requireView().findViewById<MfaView>(R.id.mfa_view)!!
        driver.settle { mfa.findViewById<TextView>(R.id.mfaDescription)!!.text.endsWith("0102") }
        assertEquals("We sent a code to the phone ending 0102", mfa.description)

        mfa.code = runner.pendingMfaCode!!
        driver.settle { login.isFinishing }
        assertTrue("the code screen signs in", login.isFinishing)
        assertEquals(SplashScreenActivity::class.java.name, driver.nextIntent().component!!.className)
        assertNotNull(state.tokens.entries.firstOrNull { it.value == "502" })
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
