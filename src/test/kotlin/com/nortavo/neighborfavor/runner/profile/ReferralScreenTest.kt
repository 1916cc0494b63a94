package com.nortavo.neighborfavor.runner.profile

import android.content.ClipboardManager
import android.view.View
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import host.home
import host.shown
import host.AppDriver
import host.DeviceRunner
import host.findText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The referral page, opened from the settings hub. */
@RunWith(DeviceRunner::class)
class ReferralScreenTest {

    /** The settings' refer button opens the referral page, whose button copies the runner's code. */
    @Test
    fun referralCopiesCode() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.menu
            .performIdentifierAction(R.id.nav_settings, 0)
        driver.settle { home.shown?.view?.findViewById<View>(R.id.refer_button) != null }
        home.shown!!.requireView().findViewById<View>(R.id.refer_button)!!.performClick()
        driver.settle { home.shown is ReferralFragment }
        val referral = home.shown as ReferralFragment
        val copy = start.Screens.texts(referral.requireView()).first { "SAMR501" in it }
        findText(referral.requireView(), copy)!!.performClick()
        driver.settle()
        val clip = home.getSystemService(ClipboardManager::class.java)!!.primaryClip
        assertEquals("SAMR501", clip?.getItemAt(0)?.text?.toString())
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
