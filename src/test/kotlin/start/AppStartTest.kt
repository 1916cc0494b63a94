package start

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import host.AppDriver
import host.DeviceRunner
import java.io.File
import java.util.Properties
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start: FavorApp as the manifest names it, the launcher activity, and the app's own flow from there (splash
 * checks, login, home) against the backend stand-in, printing each screen. The login is read from
 * -Dstart.email/-Dstart.password, or from the properties file -Dstart.input names (email=, password=); without
 * them, the seed's runner logs in.
 */
@RunWith(DeviceRunner::class)
class AppStartTest {

    private val app: FavorApp = ApplicationProvider.getApplicationContext()

    @Test
    fun startsAndLogsInToHome() {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS,
        )
        var screen: Activity = open(Intent(app, LaunchActivity::class.java))
        screen = next(screen)
        screen = next(screen)

        screen.findViewById<android.view.View>(R.id.show_login_form_cta)?.performClick()
        settle { screen.findViewById<EditText>(R.id.fragment_login_email_edit_text) != null }
        print(Screens.describe(screen))
        val (email, password) = login()
        screen.findViewById<EditText>(R.id.fragment_login_email_edit_text)!!.setText(email)
        screen.findViewById<EditText>(R.id.fragment_login_password_edit_text)!!.setText(password)
        screen.findViewById<android.view.View>(R.id.fragment_login_button_next)!!.performClick()

        while (screen !is NavigationActivity) screen = next(screen)
        val host = screen.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        assertEquals("/run", host.navController.currentDestination?.route)
    }

    /** Waits for the screen to start the next one, then opens it as the system would and prints it. */
    private fun next(from: Activity): Activity {
        var intent: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return open(intent ?: fail("${from.javaClass.simpleName} opened no other screen") as Nothing)
    }

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        repeat(20) { settle { true }; Thread.sleep(50) }
        print(Screens.describe(activity))
        return activity
    }

    /**
     * Runs the main looper while the app's background work comes back, for at most [SETTLE_MS], and starts the
     * services that the app asks for, as the system would.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + if (done()) 0 else SETTLE_MS
        do {
            shadowOf(Looper.getMainLooper()).idle()
            startServices()
            gpsFix()
            if (done()) return
            Thread.sleep(25)
        } while (System.currentTimeMillis() < end)
    }

    /** The device's GPS: a fix at the seed market's centre, given again every [FIX_MS] while the app runs. */
    private fun gpsFix() {
        if (System.currentTimeMillis() - lastFix < FIX_MS) return
        lastFix = System.currentTimeMillis()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = LAT
                longitude = LNG
                accuracy = 5f
                time = lastFix
            }
        )
    }

    private var lastFix = 0L

    private fun startServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val type = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            // Library services (Firebase sessions) are bound, not started: the host binds those itself.
            if (type.name.startsWith("com.nortavo") && services.add(type)) {
                println("-- service ${type.simpleName}")
                Robolectric.buildService(type, intent).create().startCommand(0, services.size)
            }
        }
    }

    private val services = HashSet<Class<out Service>>()

    private fun login(): Pair<String, String> {
        val file = System.getProperty("start.input")?.let { path -> Properties().apply { File(path).reader().use(::load) } }
        val email = System.getProperty("start.email") ?: file?.getProperty("email") ?: "runner@example.com"
        val password = System.getProperty("start.password") ?: file?.getProperty("password") ?: "secret12"
        return email to password
    }

    companion object {
        private const val SETTLE_MS = 10_000L
        private const val FIX_MS = 1_000L
        private const val LAT = 30.2672
        private const val LNG = -97.7431
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
