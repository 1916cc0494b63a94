package com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement

import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.web.WebFragment
import host.AppDriver
import host.DeviceRunner
import host.home
import host.shown
import host.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The runner card screen, opened by the route the app's navigation activity opens it on, and the screens it leads to. */
@RunWith(DeviceRunner::class)
class RunnerCardScreenTest {

    /** The card on file is shown; activating a new card sends its numbers to the backend; "Request" opens the request form in the web view. */
    @Test
    fun showsCardActivatesNewOneAndOpensRequestForm() {
        runner.cardLastFour = "1234"
        val driver = AppDriver(state)
        val home = driver.home()
        home.openRunnerCard()
        driver.settle { (home.shown as? RunnerCardManagementFragment)?.view?.findViewById<TextView>(R.id.runner_card_runner_id)?.text?.isNotEmpty() == true }
        val card = (home.shown as RunnerCardManagementFragment).requireView()
        assertEquals("Samuel Rivera", card.findViewById<TextView>(R.id.runner_card_runner_id)!!.text.toString())
        assertTrue(card.findViewById<TextView>(R.id.runner_card_card_number)!!.text.toString().endsWith("1234"))
        assertTrue(card.findViewById<View>(R.id.runner_card_view)!!.isShown)

        button(card, "Activate").performClick()
        driver.settle { (home.shown as? ActivateCardFragment)?.view != null }
        val activate = (home.shown as ActivateCardFragment).requireView()
        activate.findViewById<EditText>(R.id.first_number_edit_text)!!.setText("501501")
        activate.findViewById<EditText>(R.id.second_number_edit_text)!!.setText("4242")
        val send = activate.findViewById<View>(R.id.activate_card_button)!!
        assertTrue("activate button stays off with valid numbers", send.isEnabled)
        send.performClick()
        driver.settle { runner.cardLastFour == "4242" && home.shown is RunnerCardManagementFragment }
        assertEquals("4242", runner.cardLastFour)
        assertTrue("not back on the card screen: ${home.shown}", home.shown is RunnerCardManagementFragment)

        driver.settle { home.shown?.view != null }
        button(home.shown!!.requireView(), "Request").performClick()
        driver.settle { home.shown is WebFragment }
        assertTrue("request form not opened: ${home.shown}", home.shown is WebFragment)
    }

    /** The button of the screen's settings list that shows [label]. */
    private fun button(root: View, label: String): View =
        views(root).filterIsInstance<TextView>().first { it.id == R.id.settings_button_text && it.text.toString() == label }
            .let { text -> (text.parent as View).findViewById<View>(R.id.settings_button)!! }

    private val runner get() = state.runners.getValue("501")

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
