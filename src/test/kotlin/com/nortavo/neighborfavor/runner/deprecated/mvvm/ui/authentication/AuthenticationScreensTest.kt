package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication

import android.view.View
import android.widget.EditText
import backend.BackendServer
import backend.BackendState
import com.dpizarro.pinview.library.PinView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity
import host.AppDriver
import host.DeviceRunner
import start.Screens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

@RunWith(DeviceRunner::class)
class AuthenticationScreensTest {

    /** Tapping "forgot password" on the login form sends the reset mail and shows the backend's answer. */
    @Test
    fun resetPasswordSendsMail() {
        val driver = AppDriver(state).device()
        val login = driver.open(android.content.Intent(driver.app, LoginActivity::class.java)) as LoginActivity
        login.findViewById<View>(R.id.show_login_form_cta)?.performClick()
        driver.settle { login.findViewById<View>(R.id.fragment_login_reset_password) != null }
        login.findViewById<View>(R.id.fragment_login_reset_password)!!.performClick()
        driver.settle { login.supportFragmentManager.fragments.any { it is ResetPasswordFragment && it.view != null } }

        val reset = login.supportFragmentManager.fragments.first { it is ResetPasswordFragment }.requireView()
        reset.findViewById<EditText>(R.id.email)!!.setText("runner@example.com")
        reset.findViewById<View>(R.id.reset_password_button)!!.performClick()
        driver.settle { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("the backend's announcement is shown", dialog)
        assertTrue(Screens.texts(dialog.window!!.decorView).contains("A reset link was sent to runner@example.com."))
    }

    /** A failed login: a wrong password shows the backend's login-failed announcement; its reset-password action opens reset password. */
    @Test
    fun wrongPasswordOffersResetPassword() {
        val driver = AppDriver(state).device()
        val login = driver.submitLogin("runner@example.com", "not-the-password")
        driver.settle { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(Screens.texts(dialog.window!!.decorView).contains("The e-mail or password is not right."))
        dialog.findViewById<View>(R.id.dialog_layout_action_button_secondary)!!.performClick()
        driver.settle { login.supportFragmentManager.fragments.any { it is ResetPasswordFragment && it.view != null } }
        assertTrue(login.supportFragmentManager.fragments.any { it is ResetPasswordFragment })
    }

    /** Tapping "sign up" on the login form opens the sign-up web page in the browser. */
    @Test
    fun signUpOpensTheWebPage() {
        val driver = AppDriver(state).device()
        val login = driver.open(android.content.Intent(driver.app, LoginActivity::class.java)) as LoginActivity
        login.findViewById<View>(R.id.show_login_form_cta)?.performClick()
        driver.settle { login.findViewById<View>(R.id.fragment_login_sign_up) != null }
        login.findViewById<View>(R.id.fragment_login_sign_up)!!.performClick()

        val browser = driver.nextIntent()
        assertEquals(android.content.Intent.ACTION_VIEW, browser.action)
        assertEquals("https://run.courier.example/", browser.dataString)
    }

    /**
     * A runner whose phone is not verified is sent from the splash screen to the verify screen; they change
     * the number, get a code by SMS for it, enter it and go on to the splash screen.
     */
    @Test
    fun changeAndVerifyPhoneNumber() {
        val runner = state.runners.getValue("501")
        runner.phoneVerified = false
        val driver = AppDriver(state).device()
        driver.signIn(runner.email, runner.password)
        driver.next()
        val verify = driver.next() as VerifyNumberActivity

        verify.findViewById<View>(R.id.change_number_button)!!.performClick()
        driver.settle { verify.findViewById<EditText>(R.id.phoneEntry) != null }
        runner.pendingPhoneCode = null
        verify.findViewById<EditText>(R.id.phoneEntry)!!.setText("(512) 555-0199")
        verify.supportFragmentManager.fragments.first { it is ChangeNumberFragment }.requireView()
            .findViewById<View>(R.id.submit_button)!!.performClick()
        driver.settle { runner.phone == "5125550199" && runner.pendingPhoneCode != null }
        assertEquals("5125550199", runner.phone)

        val pin = verify.findViewById<PinView>(R.id.pin_view)!!
        runner.pendingPhoneCode!!.forEachIndexed { i, digit -> (pin.getChildAt(i) as EditText).setText(digit.toString()) }
        verify.findViewById<View>(R.id.submit_button)!!.performClick()
        driver.settle { verify.isFinishing }

        assertTrue(runner.phoneVerified)
        assertEquals(SplashScreenActivity::class.java.name, driver.nextIntent().component!!.className)
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
