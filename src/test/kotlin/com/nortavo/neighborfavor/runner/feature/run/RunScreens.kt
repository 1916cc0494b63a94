package com.nortavo.neighborfavor.runner.feature.run

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.R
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
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Reaching the run screens at home as a runner does: launch, splash, login with the seed's runner, splash again,
 * home; and what the run tests share on the way (the map made ready, the shift settings sheet, screen texts).
 *
 * The map view itself cannot draw here (Google Play services' map renderer is not on the device), so its
 * onMapReady never comes; [mapReady] hands the map fragment's view model the Ready event that onMapReady sends, and
 * taps on the map are the fragment's own map callback (onNeighborhoodClick), as FavorMap calls it.
 */
class RunScreens(private val state: BackendState) {

    fun pauseScreen(home: NavigationActivity): PauseFragment? =
        fragments(home).filterIsInstance<PauseFragment>().firstOrNull()

    /** The map toolbar's gear, which opens the shift settings sheet while clocked in. */
    fun openShiftSettings(driver: AppDriver, home: NavigationActivity): ShiftSettingsBottomSheetDialog {
        mapFragment(home)!!.requireView().findViewById<View>(R.id.action_settings)!!.performClick()
        driver.settle { ShadowDialog.getLatestDialog() is ShiftSettingsBottomSheetDialog }
        return ShadowDialog.getLatestDialog() as ShiftSettingsBottomSheetDialog
    }

    /** Home's map fragment, told that its map is ready (what onMapReady does), with the market's neighbourhoods loaded. */
    fun mapReady(driver: AppDriver, home: NavigationActivity): NeighborhoodsRootMapFragment {
        val map = mapFragment(home)!!
        map.neighborhoodViewModel.onLifecycleEvent(MapLifecycleEvent.Ready)
        driver.settle(10_000) {
            map.neighborhoodViewModel.neighborhoodMapMarkers.value.size == 2 &&
                map.neighborhoodViewModel.runStateInteractor.currentState == RunState.NEIGHBORHOOD_SELECTION
        }
        return map
    }

    /** Taps a neighbourhood on the map and waits for its card to offer to go online; returns the card's button. */
    fun goOnlineButton(driver: AppDriver, home: NavigationActivity, map: NeighborhoodsRootMapFragment, neighborhoodId: Int): View {
        map.onNeighborhoodClick(neighborhoodId)
        val button = { home.findViewById<TextView>(R.id.neighborhood_bottom_card_button) }
        val goOnline = home.getString(R.string.runner_fav_mode_go_online)
        driver.settle(10_000) { button()?.isShown == true && button()!!.text.toString() == goOnline }
        assertEquals(goOnline, button()?.takeIf { it.isShown }?.text?.toString())
        return button()!!
    }

    /**
     * The ID check before clocking in (the runner's ID not verified, the flag on): home, Downtown's "go online"
     * tapped, and the verification dialog's start tapped; returns the inquiry's request as well.
     */
    fun startIdCheck(): Triple<AppDriver, NavigationActivity, Intent> {
        val (driver, home) = signInToHome()
        val map = mapReady(driver, home)
        goOnlineButton(driver, home, map, 11).performClick()
        driver.settle(10_000) { dialogTexts().contains("Verify your identity") }
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Verify your identity"))
        assertFalse(state.runners.getValue("501").shift != null)
        val dialog = ShadowDialog.getShownDialogs().filter { it.isShowing }
            .last { d -> d.window?.decorView?.let { Screens.texts(it) }.orEmpty().contains("Verify your identity") }
        find(dialog.window!!.decorView) { (it as? TextView)?.text?.toString() == home.getString(2132017846) }!!
            .let { v -> var c: View? = v; while (c != null && !c.hasOnClickListeners()) c = c.parent as? View; c!!.performClick() }
        return Triple(driver, home, driver.nextIntent())
    }

    /** The texts of the dialogs showing. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> d.window?.decorView?.let { Screens.texts(it) }.orEmpty() }

    fun click(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView) { (it as? TextView)?.text?.toString() == text }
            ?: throw AssertionError("no \"$text\" on screen: ${texts(activity)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    fun find(view: View, match: (View) -> Boolean): View? {
        if (!view.isShown) return null
        if (match(view)) return view
        return (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), match) } }
    }

    fun texts(activity: Activity) = Screens.texts(activity.window.decorView)

    /** Launch, splash, login with the seed's runner, splash again, home (the host's way home); on a phone set up for running. */
    fun signInToHome(): Pair<AppDriver, NavigationActivity> {
        val driver = AppDriver(state)
        // A phone set up for running: the app let off battery optimisation.
        shadowOf(driver.app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(driver.app.packageName, true)
        return driver to driver.home()
    }

    fun fragments(home: NavigationActivity) =
        home.supportFragmentManager.fragments.flatMap { f -> listOf(f) + f.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments } }

    fun mapFragment(home: NavigationActivity) = fragments(home).filterIsInstance<NeighborhoodsRootMapFragment>().firstOrNull()

    companion object {
        /** The seed, with Austin open all day so that the market is open whenever the test runs. */
        fun seed() = BackendState.load().apply {
            markets.first { it.get("id").asString == "1" }.add("open_hours", JsonParser.parseString("[[\"00:00\", \"23:59\"]]"))
        }
    }
}
