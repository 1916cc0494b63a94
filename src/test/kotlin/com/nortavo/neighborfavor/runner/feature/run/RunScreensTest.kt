package com.nortavo.neighborfavor.runner.feature.run

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragment
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.HealthStatus
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragment
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view.BonusNeighborhoodListFragment
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapLifecycleEvent
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import com.nortavo.neighborfavor.runner.views.ShiftSettingsBottomSheetDialog
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import start.Screens

/**
 * The run screens at home, from sign-in on: the market map's neighbourhoods with their health, a neighbourhood's
 * card, the bonus list, clocking in for a chosen number of hours, the location the app reports while clocked in,
 * the shift settings sheet, the paused screen and clocking out.
 *
 * The map view itself cannot draw here (Google Play services' map renderer is not on the device), so its
 * onMapReady never comes; the test hands the map fragment's view model the Ready event that onMapReady sends, and
 * taps on the map are the fragment's own map callback (onNeighborhoodClick), as FavorMap calls it.
 */
@RunWith(DeviceRunner::class)
class RunScreensTest {

    /**
     * Jobs 15, 22, 27, 17, 29 and 25's clock-out: the map loads both Austin neighbourhoods with their health; the
     * bonus card opens the bonus list, whose Downtown entry selects Downtown; the runner raises the duration to
     * 2 hours and goes online, which starts a 2-hour shift in Downtown; while clocked in the app's location service
     * reports the runner's new position; "stop running" in the shift settings ends the shift.
     */
    @Test
    fun clockInFromBonusListReportLocationAndClockOut() {
        val runner = state.runners.getValue("501")
        val (driver, home) = signInToHome()
        val map = mapReady(driver, home)

        val health = map.neighborhoodViewModel.neighborhoodMapMarkers.value.associate { it.name to it.health }
        assertEquals(setOf("Downtown", "Hyde Park"), health.keys)
        assertTrue(health.getValue("Downtown").status is HealthStatus.Bonus)
        assertEquals("2 waiting", health.getValue("Downtown").pill.title)
        assertEquals(HealthStatus.Normal, health.getValue("Hyde Park").status)
        assertEquals("1 waiting", health.getValue("Hyde Park").pill.title)

        click(home, home.resources.getQuantityString(R.plurals.bonus_list_neighborhoods_inset_card_title, 1, 1))
        driver.settle { map.childFragmentManager.findFragmentByTag("BonusNeighborhoodListFragment")?.isResumed == true }
        val list = map.childFragmentManager.findFragmentByTag("BonusNeighborhoodListFragment") as BonusNeighborhoodListFragment
        val bonuses = ViewModelProvider(list)[BonusNeighborhoodListViewModel::class.java]
        driver.settle { bonuses.uiStateFlow.value.currentBonuses.isNotEmpty() }
        val bonus = bonuses.uiStateFlow.value.currentBonuses.single()
        assertEquals("Downtown", bonus.neighborhoodName)
        // The list item's tap, as the list calls it.
        map.onNeighborhoodClick(bonus.neighborhoodId)
        driver.settle { home.findViewById<View>(R.id.neighborhood_bottom_card_run_duration)?.isShown == true }
        assertNull(map.childFragmentManager.findFragmentByTag("BonusNeighborhoodListFragment"))
        assertEquals(RunState.SHOW_CLOCK_IN_DEMAND, map.neighborhoodViewModel.runStateInteractor.currentState)
        assertTrue(texts(home).contains(home.getString(R.string.neighborhood_overlay_text_selected_neighborhood, "Downtown")))

        home.findViewById<View>(R.id.plus_clockin_button)!!.performClick()
        assertEquals(home.resources.getQuantityString(R.plurals.hours, 2, 2), home.findViewById<TextView>(R.id.clockin_hour_count)!!.text.toString())
        home.findViewById<View>(R.id.neighborhood_bottom_card_button)!!.performClick()
        driver.settle(10_000) { runner.shift != null }
        assertEquals(11, runner.shift!!.neighborhoodId)
        assertEquals(2.0f, runner.shift!!.lengthHours)
        driver.settle { map.neighborhoodViewModel.runStateInteractor.currentState == RunState.HAS_NO_FAVORS }
        assertEquals(RunState.HAS_NO_FAVORS, map.neighborhoodViewModel.runStateInteractor.currentState)

        // The runner drives on: the location service posts the new fix.
        val moved = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 30.2701; longitude = -97.7402; accuracy = 5f; time = System.currentTimeMillis()
        }
        driver.settle(30_000) {
            shadowOf(driver.app.getSystemService(LocationManager::class.java)).simulateLocation(moved.apply { time = System.currentTimeMillis() })
            runner.lat == moved.latitude
        }
        assertEquals(moved.latitude, runner.lat!!, 1e-9)
        assertEquals(moved.longitude, runner.lng!!, 1e-9)

        val sheet = openShiftSettings(driver, home)
        sheet.findViewById<View>(R.id.button_stop_running)!!.performClick()
        driver.settle(10_000) { runner.shift == null }
        assertNull(runner.shift)
        assertEquals(11, runner.shifts.last().neighborhoodId)
    }

    /**
     * Jobs 16, 25 and 26: tapping Hyde Park (normal health) shows its card without a go-online button; Downtown's
     * card (bonus) has one. Clocked in, the shift settings sheet's pause switch pauses offers and the paused screen
     * shows the backend's pause; "resume" ends the pause and "end session" clocks out.
     */
    @Test
    fun selectNeighborhoodPauseResumeAndEndSession() {
        val runner = state.runners.getValue("501")
        val (driver, home) = signInToHome()
        val map = mapReady(driver, home)

        map.onNeighborhoodClick(12)
        val hydePark = home.getString(R.string.run_overlay_duration_cta_title, "Hyde Park")
        driver.settle { texts(home).contains(hydePark) }
        assertTrue(texts(home).contains(hydePark))
        assertTrue(texts(home).contains(home.getString(R.string.duration_overlay_button_select_duration)))
        assertTrue(home.findViewById<View>(R.id.neighborhood_bottom_card_button)?.isShown != true)

        map.onNeighborhoodClick(11)
        driver.settle { home.findViewById<View>(R.id.neighborhood_bottom_card_button)?.isShown == true }
        assertTrue(texts(home).contains(home.getString(R.string.neighborhood_overlay_text_selected_neighborhood, "Downtown")))
        home.findViewById<View>(R.id.neighborhood_bottom_card_button)!!.performClick()
        driver.settle(10_000) { runner.shift != null }
        driver.settle { map.neighborhoodViewModel.runStateInteractor.currentState == RunState.HAS_NO_FAVORS }

        val sheet = openShiftSettings(driver, home)
        sheet.findViewById<CompoundButton>(R.id.switch_item_pause_assignments)!!.isChecked = true
        driver.settle(10_000) { pauseScreen(home)?.view?.findViewById<TextView>(R.id.paused_title)?.text?.isNotEmpty() == true }
        assertNotNull(runner.pauseEnd)
        val pause = pauseScreen(home)!!.requireView()
        assertEquals("You're paused", pause.findViewById<TextView>(R.id.paused_title)!!.text.toString())
        assertTrue(pause.findViewById<View>(R.id.resume_session_cta)!!.isShown)

        pause.findViewById<View>(R.id.resume_session_cta)!!.performClick()
        driver.settle(10_000) { runner.pauseEnd == null }
        assertNull(runner.pauseEnd)
        assertNotNull(runner.shift)

        pause.findViewById<View>(R.id.end_session_cta)!!.performClick()
        driver.settle(10_000) { runner.shift == null }
        assertNull(runner.shift)
    }

    private fun pauseScreen(home: NavigationActivity): PauseFragment? =
        fragments(home).filterIsInstance<PauseFragment>().firstOrNull()

    /** The map toolbar's gear, which opens the shift settings sheet while clocked in. */
    private fun openShiftSettings(driver: AppDriver, home: NavigationActivity): ShiftSettingsBottomSheetDialog {
        mapFragment(home)!!.requireView().findViewById<View>(R.id.action_settings)!!.performClick()
        driver.settle { ShadowDialog.getLatestDialog() is ShiftSettingsBottomSheetDialog }
        return ShadowDialog.getLatestDialog() as ShiftSettingsBottomSheetDialog
    }

    /** Home's map fragment, told that its map is ready (what onMapReady does), with the market's neighbourhoods loaded. */
    private fun mapReady(driver: AppDriver, home: NavigationActivity): NeighborhoodsRootMapFragment {
        val map = mapFragment(home)!!
        map.neighborhoodViewModel.onLifecycleEvent(MapLifecycleEvent.Ready)
        driver.settle(10_000) {
            map.neighborhoodViewModel.neighborhoodMapMarkers.value.size == 2 &&
                map.neighborhoodViewModel.runStateInteractor.currentState == RunState.NEIGHBORHOOD_SELECTION
        }
        println(Screens.describe(home))
        return map
    }

    private fun click(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView) { (it as? TextView)?.text?.toString() == text }
            ?: throw AssertionError("no \"$text\" on screen: ${texts(activity)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }
    }

    private fun texts(activity: Activity) = Screens.texts(activity.window.decorView)

    /** Launch, splash, login with the seed's runner, splash again, home; on a phone set up for running. */
    private fun signInToHome(): Pair<AppDriver, NavigationActivity> {
        val runner = state.runners.getValue("501")
        val driver = AppDriver(state).device()
        // A phone set up for running: the call permission granted too, and the app let off battery optimisation.
        shadowOf(driver.app).grantPermissions(Manifest.permission.CALL_PHONE)
        shadowOf(driver.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(driver.app.packageName, true)
        driver.open(Intent(driver.app, LaunchActivity::class.java))
        driver.next()
        var screen = driver.next()
        screen.findViewById<View>(R.id.show_login_form_cta)?.performClick()
        driver.settle { screen.findViewById<EditText>(R.id.fragment_login_email_edit_text) != null }
        screen.findViewById<EditText>(R.id.fragment_login_email_edit_text)!!.setText(runner.email)
        screen.findViewById<EditText>(R.id.fragment_login_password_edit_text)!!.setText(runner.password)
        screen.findViewById<View>(R.id.fragment_login_button_next)!!.performClick()
        while (screen !is NavigationActivity) screen = driver.next()
        return driver to screen
    }

    private fun fragments(home: NavigationActivity) =
        home.supportFragmentManager.fragments.flatMap { f -> listOf(f) + f.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }

    private fun mapFragment(home: NavigationActivity) = fragments(home).filterIsInstance<NeighborhoodsRootMapFragment>().firstOrNull()

    companion object {
        /** The seed, with Austin open all day so that the market is open whenever the test runs. */
        private val state = BackendState.load().apply {
            markets.first { it.get("id").asString == "1" }.add("open_hours", JsonParser.parseString("[[\"00:00\", \"23:59\"]]"))
        }
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
