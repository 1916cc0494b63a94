package com.nortavo.neighborfavor.runner.mvp.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The onboarding wizard a new runner is taken to after signing in, and its document signing. */
@RunWith(DeviceRunner::class)
class OnboardingScreensTest {
    private val driver = AppDriver(state).device()

    private fun views(v: View): Sequence<View> =
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** Job 13: a new runner who still has documents to sign is taken to the onboarding wizard after signing in. */
    @Test
    fun newRunnerIsTakenToTheWizard() {
        var screen: Activity = driver.open(Intent(driver.app, LaunchActivity::class.java))
        var hops = 0
        while (screen !is OnboardingWizardActivity && hops++ < 6) {
            println("screen: ${screen.javaClass.simpleName}")
            if (screen.javaClass.simpleName == "LoginActivity") driver.signIn("newrunner@example.com", "secret34")
            screen = driver.next()
        }
        println("screen: ${screen.javaClass.simpleName}")
        driver.settle(2_000)
        println("wizard: " + views(screen.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text }.toList())
        assertEquals(OnboardingWizardActivity::class.java, screen.javaClass)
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
