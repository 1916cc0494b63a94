package com.nortavo.neighborfavor.runner.mvp.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivity
import host.AppDriver
import host.views
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The onboarding wizard a runner with documents left to sign is taken to after signing in, and the signing page. */
@RunWith(DeviceRunner::class)
class OnboardingScreensTest {
    private val driver = AppDriver(state).device()

    private fun shownTexts(a: Activity) = views(a.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * A runner with documents left to sign is taken to the onboarding wizard after signing in.
     * Its documents step opens the signing page with the runner's web token.
     */
    @Test
    fun runnerWithDocumentsToSignIsTakenToTheWizard() {
        synchronized(state) { state.runners.getValue("501").apply { needsDocsSigned = true; image = "http://127.0.0.1/sam.png" } }
        var screen: Activity = driver.open(Intent(driver.app, LaunchActivity::class.java))
        var hops = 0
        while (screen !is OnboardingWizardActivity && hops++ < 6) {
            if (screen.javaClass.simpleName == "LoginActivity") driver.signIn("runner@example.com", "secret12")
            screen = driver.next()
        }
        assertEquals(OnboardingWizardActivity::class.java, screen.javaClass)
        driver.settle(2_000)
        val welcome = screen.getString(R.string.onboarding_welcome_title, "Sam")
        assertTrue("welcome step not shown: ${shownTexts(screen)}", welcome in shownTexts(screen))

        screen.findViewById<View>(R.id.onboarding_single_button)!!.performClick()
        driver.settle(2_000) { screen.findViewById<View>(R.id.welcome_image_view)?.hasOnClickListeners() == true }
        screen.findViewById<View>(R.id.welcome_image_view)!!.performClick()
        val intent = driver.nextIntent()
        assertEquals(DocSignWebviewActivity::class.java.name, intent.component?.className)

        val signing = driver.open(intent)
        val web = signing.findViewById<WebView>(R.id.web_view)!!
        driver.settle(5_000) { shadowOf(web).lastLoadedUrl != null }
        assertEquals("https://rerun-local.nonprod.example/signDocuments", shadowOf(web).lastLoadedUrl)
        assertTrue(shadowOf(web).lastAdditionalHttpHeaders["Native-Token"].orEmpty().isNotBlank())
        // The page, once signed, goes to its exit address: the screen closes with the result OK.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, shadowOf(web).lastLoadedUrl + "?mobileexit")
        assertTrue(signing.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(signing).resultCode)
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
