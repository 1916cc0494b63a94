package host

import android.Manifest
import android.app.Activity
import android.app.Service
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.app.JobIntentService
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.BackendState
import com.brivodor.delivery.shared.auth.MfaView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity
import com.nortavo.neighborfavor.runner.feature.login.LoginMfaFragment
import environment.ApiEnvironment
import kotlin.concurrent.thread
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Drives the running app as a device and a user would: opens the screens the app starts, runs the main looper
 * while background work comes back, starts the services the app asks for, and signs in through the login screen.
 */
class AppDriver(val state: BackendState) {
    val app: FavorApp = ApplicationProvider.getApplicationContext()
    private val services = HashSet<Class<out Service>>()

    /** Permissions granted and a GPS fix in Austin (given again every second while the app runs, if [moving]), as on a set-up phone. */
    fun device(moving: Boolean = false): AppDriver {
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.POST_NOTIFICATIONS,
        )
        gps = true
        gpsFix()
        gps = moving
        return this
    }

    /** Called with each screen [open] brings up (the start prints it). */
    var onOpen: (Activity) -> Unit = {}
    private var gps = false
    private var lastFix = 0L

    private fun gpsFix() {
        if (!gps || System.currentTimeMillis() - lastFix < FIX_MS) return
        lastFix = System.currentTimeMillis()
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 30.2672; longitude = -97.7431; accuracy = 5f; time = lastFix
            }
        )
    }

    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { settle(1_000); onOpen(it) }
    }

    /** The next screen the app asks the system to start. */
    fun nextIntent(): Intent {
        var intent: Intent? = null
        settle(20_000) { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent ?: fail("no screen was started") as Nothing
    }

    /** Opens the next screen the app started, skipping none. */
    fun next(): Activity = open(nextIntent().also { if (it.component == null) fail("started $it, not a screen") })

    /** Runs the main looper until [done] or [ms] pass. */
    fun settle(ms: Long = 3_000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + if (done()) 0 else ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            startServices()
            gpsFix()
            if (done()) return
            Thread.sleep(25)
        } while (System.currentTimeMillis() < end)
    }

    private fun startServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            val type = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            // Library services (Firebase sessions) are bound, not started: the host binds those itself.
            if (type.name.startsWith("com.nortavo") && services.add(type)) {
                Robolectric.buildService(type, intent).create().startCommand(0, services.size)
            }
        }
    }

    /**
     * Sends the app to the background as the home button does: every resumed screen pauses and stops (here also
     * the finished ones, which Robolectric leaves resumed and a device would have destroyed), and the process
     * lifecycle goes to the background after its delay.
     */
    fun background() {
        val open = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).toList()
        open.forEach { InstrumentationRegistry.getInstrumentation().callActivityOnPause(it) }
        open.forEach { ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, it, "performStop",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, false),
            ReflectionHelpers.ClassParameter.from(String::class.java, "background")) }
        settle(2_000) { !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
    }

    /**
     * Runs the work enqueued for jobs ([DeviceJobScheduler]) as the system does: it starts each job's service,
     * whose JobIntentService hands the work's intent to onHandleWork on a worker thread.
     */
    fun runJobs() {
        while (DeviceJobScheduler.enqueued.isNotEmpty()) {
            val (job, work) = DeviceJobScheduler.enqueued.removeAt(0)
            val service = Robolectric.buildService(Class.forName(job.service.className).asSubclass(Service::class.java)).create().get()
            val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java).apply { isAccessible = true }
            thread { handle.invoke(service, work.intent) }.join()
        }
    }

    /** Opens the login screen and fills and sends its form; returns the login screen. */
    fun submitLogin(email: String, password: String): LoginActivity {
        val login = open(Intent(app, LoginActivity::class.java)) as LoginActivity
        login.findViewById<View>(R.id.show_login_form_cta)?.performClick()
        settle { login.findViewById<EditText>(R.id.fragment_login_email_edit_text) != null }
        login.findViewById<EditText>(R.id.fragment_login_email_edit_text)!!.setText(email)
        login.findViewById<EditText>(R.id.fragment_login_password_edit_text)!!.setText(password)
        login.findViewById<View>(R.id.fragment_login_button_next)!!.performClick()
        return login
    }

    fun mfaScreen(login: FragmentActivity) = login.supportFragmentManager.findFragmentByTag(LoginMfaFragment.TAG) as? LoginMfaFragment

    /**
     * Signs in through the login screen (with the code the backend sent, for a runner with MFA); returns when
     * the login screen hands over to the splash screen, whose intent is left for [next].
     */
    fun signIn(email: String, password: String) {
        val login = submitLogin(email, password)
        val runner = state.runners.values.first { it.email == email }
        settle(5_000) { login.isFinishing || mfaScreen(login)?.view != null && runner.pendingMfaCode != null }
        if (!login.isFinishing) {
            mfaScreen(login)?.view?.findViewById<MfaView>(R.id.mfa_view)?.code = runner.pendingMfaCode!!
            settle(5_000) { login.isFinishing }
        }
        if (!login.isFinishing) fail("login as $email did not finish")
    }

    companion object {
        private const val FIX_MS = 1_000L

        /** Starts a backend stand-in and points the app at it; call from @BeforeClass, before the app starts. */
        fun startBackend(state: BackendState = BackendState.load()): BackendServer =
            BackendServer(state).also {
                it.start()
                System.setProperty(ApiEnvironment.PROPERTY_PORT, it.port.toString())
            }

        fun stopBackend(server: BackendServer) {
            System.clearProperty(ApiEnvironment.PROPERTY_PORT)
            server.stop()
        }
    }
}
