package start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.ForterAccountIDType
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import host.AppDriver
import host.DeviceRunner
import java.io.File
import java.util.Properties
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start: FavorApp as the manifest names it, the launcher activity, and the app's own flow from there (splash
 * checks, login, home) against the backend stand-in, printing each screen. The login is read from
 * -Dstart.email/-Dstart.password, or from the properties file -Dstart.input names (email=, password=); without
 * them, the seed's runner logs in.
 */
@RunWith(DeviceRunner::class)
class AppStartTest {

    @Test
    fun startsAndLogsInToHome() {
        val driver = AppDriver(backendState).device(moving = true)
        driver.onOpen = { print(Screens.describe(it)) }
        var screen: Activity = driver.open(Intent(driver.app, LaunchActivity::class.java))
        screen = driver.next()
        screen = driver.next()

        screen.findViewById<View>(R.id.show_login_form_cta)?.performClick()
        driver.settle(10_000) { screen.findViewById<EditText>(R.id.fragment_login_email_edit_text) != null }
        print(Screens.describe(screen))
        val (email, password) = login()
        screen.findViewById<EditText>(R.id.fragment_login_email_edit_text)!!.setText(email)
        screen.findViewById<EditText>(R.id.fragment_login_password_edit_text)!!.setText(password)
        screen.findViewById<View>(R.id.fragment_login_button_next)!!.performClick()

        while (screen !is NavigationActivity) screen = driver.next()
        val host = screen.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        assertEquals("/run", host.navController.currentDestination?.route)
        // The login is tracked with the fraud SDK under the runner's id (LoginInteractor).
        val runnerId = backendState.runners.values.first { it.email == email }.id
        // The signed-in account is kept in the app-settings file.
        assertEquals(runnerId, driver.app.getSharedPreferences("favor_runner_prefs", Context.MODE_PRIVATE).getString("account_user_id", null))
        assertEquals(runnerId, ForterSDK.getInstance().getAccountId(ForterAccountIDType.MERCHANT_ACCOUNT_ID))
        assertTrue(ForterSDK.getInstance().events().any { it.kind == "track" && it.value == "ACCOUNT_LOGIN" })
    }

    private fun login(): Pair<String, String> {
        val file = System.getProperty("start.input")?.let { path -> Properties().apply { File(path).reader().use(::load) } }
        val email = System.getProperty("start.email") ?: file?.getProperty("email") ?: "runner@example.com"
        val password = System.getProperty("start.password") ?: file?.getProperty("password") ?: "secret12"
        return email to password
    }

    companion object {
        private val backendState = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend(backendState)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
