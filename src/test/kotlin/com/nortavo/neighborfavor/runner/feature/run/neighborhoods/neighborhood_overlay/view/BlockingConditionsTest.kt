package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.widget.Button
import backend.BackendServer
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.run.RunScreens
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapLifecycleEvent
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivity
import host.AppDriver
import host.DeviceRunner
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The run map's error card (each condition that blocks running, and the screen its button opens to fix it) and the
 * card that asks for notifications.
 */
@RunWith(DeviceRunner::class)
class BlockingConditionsTest {
    private val screens = RunScreens(state)

    /**
     * On a phone that optimises the app's battery use, the map shows the battery card, whose button
     * asks the system to let the app off; back from there, with the app's notifications off, the neighbourhood
     * selection shows the card that opens the app's notification settings (21); then a mock GPS fix shows the
     * mock-location card (developer settings), a withdrawn phone permission the permissions card (the app's details
     * page), location turned off the location card (location settings); and when the server says documents are to
     * be signed, the app opened again shows the clock-in card, whose "Settings" opens the onboarding wizard.
     */
    @Test
    fun eachBlockingConditionAndTheNotificationsCardOpenTheirSettings() {
        val driver = AppDriver(state)
        val app = driver.app
        // The runner has turned the app's notifications off in the system settings.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        var home = driver.home()
        val pkg = app.packageName

        var intent = fix(driver, home, RunState.ERROR_BATTERY_OPTIMIZED, R.string.manage_task_preferences)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, intent.action)
        assertEquals(Uri.parse("package:$pkg"), intent.data)
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(pkg, true)

        // Notifications are off, so the neighbourhood selection shows the card that turns them on.
        resume(home)
        val map = screens.mapFragment(home)!!
        val title = home.getString(R.string.more_enable_notifications_label)
        driver.settle(10_000) { map.neighborhoodViewModel.runStateInteractor.currentState == RunState.NEIGHBORHOOD_SELECTION && title in screens.texts(home) }
        screens.click(home, title)
        intent = driver.nextIntent()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        assertEquals(pkg, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))

        gps(driver, mock = true)
        intent = fix(driver, home, RunState.ERROR_MOCKING_LOCATION, R.string.enable_location_settings)
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, intent.action)
        gps(driver, mock = false)

        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE)
        intent = fix(driver, home, RunState.ERROR_STATE_PERMISSIONS, R.string.manage_permissions)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals(Uri.fromParts("package", pkg, null), intent.data)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)

        val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(false)
        intent = fix(driver, home, RunState.ERROR_STATE_HAS_NO_LOCATION, R.string.enable_location_settings)
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, intent.action)
        locationManager.setLocationEnabled(true)
        gps(driver, mock = false)

        synchronized(state) { state.runners.getValue("501").needsDocsSigned = true }
        home = reopen(driver)
        intent = fix(driver, home, RunState.ERROR_RUNNER_UNABLE_TO_CLOCK_IN, R.string.settings_title)
        assertEquals(OnboardingWizardActivity::class.java.name, intent.component?.className)
    }

    /**
     * Back on the map (the activity resumes, as after another screen), waits for the error card of [expected]
     * and taps its button; returns the screen the app asked the system to start.
     */
    private fun fix(driver: AppDriver, home: NavigationActivity, expected: RunState, button: Int): Intent {
        resume(home)
        val map = screens.mapFragment(home)!!
        map.neighborhoodViewModel.onLifecycleEvent(MapLifecycleEvent.Ready)
        val cta = { home.findViewById<Button>(R.id.neighborhood_bottom_card_button) }
        driver.settle(10_000) {
            map.neighborhoodViewModel.runStateInteractor.currentState == expected &&
                cta()?.isShown == true && cta()!!.text.toString() == home.getString(button)
        }
        assertEquals(expected, map.neighborhoodViewModel.runStateInteractor.currentState)
        assertEquals(home.getString(button), cta()?.takeIf { it.isShown }?.text?.toString())
        while (shadowOf(driver.app).nextStartedActivity != null) Unit
        cta()!!.performClick()
        return driver.nextIntent()
    }

    /** The activity pauses and resumes, as when the runner comes back from the settings screen. */
    private fun resume(activity: Activity) {
        ReflectionHelpers.callInstanceMethod<Any>(Activity::class.java, activity, "performPause")
        ReflectionHelpers.callInstanceMethod<Any>(
            Activity::class.java, activity, "performResume",
            ClassParameter.from(Boolean::class.javaPrimitiveType, false), ClassParameter.from(String::class.java, "back"),
        )
    }

    /** A GPS fix where the runner stands, from a mock provider or a real one. */
    private fun gps(driver: AppDriver, mock: Boolean) {
        shadowOf(driver.app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 30.2672; longitude = -97.7431; accuracy = 5f; time = System.currentTimeMillis(); isMock = mock
            }
        )
        driver.settle(500)
    }

    /** The runner opens the app again from the launcher, signed in: splash, then home. */
    private fun reopen(driver: AppDriver): NavigationActivity {
        var screen: Activity = driver.open(Intent(driver.app, LaunchActivity::class.java))
        while (screen !is NavigationActivity) screen = driver.next()
        return screen
    }

    companion object {
        private val state = RunScreens.seed()
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
