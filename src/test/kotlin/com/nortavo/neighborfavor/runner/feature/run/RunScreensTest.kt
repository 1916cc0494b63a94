package com.nortavo.neighborfavor.runner.feature.run

import android.Manifest
import android.content.Intent
import android.os.PowerManager
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragment
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import start.Screens
import org.robolectric.shadows.ShadowDialog
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapLifecycleEvent

@RunWith(DeviceRunner::class)
class RunScreensTest {

    @Test
    fun home() {
        val runner = state.runners.getValue("501")
        val (driver, home) = signInToHome()
        val map = mapFragment(home)!!
        map.neighborhoodViewModel.onLifecycleEvent(MapLifecycleEvent.Ready)
        driver.settle(8_000) { map.neighborhoodViewModel.neighborhoodMapMarkers.value.size == 2 }
        println("markers: " + map.neighborhoodViewModel.neighborhoodMapMarkers.value)
        println("runstate: " + map.neighborhoodViewModel.runStateInteractor.currentState)
        println(Screens.describe(home))

        map.onNeighborhoodClick(11)
        driver.settle(5_000)
        println(Screens.describe(home))
        println("runstate: " + map.neighborhoodViewModel.runStateInteractor.currentState)
        dump(home.window.decorView, "")
        home.findViewById<View>(R.id.plus_clockin_button)?.performClick()
        home.findViewById<View>(R.id.neighborhood_bottom_card_button)?.performClick()
        driver.settle(8_000) { runner.shift != null }
        println("shift: " + runner.shift?.neighborhoodId + " " + runner.shift?.lengthHours)
        driver.settle(5_000)
        println(Screens.describe(home))
        println("runstate: " + map.neighborhoodViewModel.runStateInteractor.currentState)
        println("lat " + runner.lat)

        val gear = mapFragment(home)!!.requireView().findViewById<View>(R.id.action_settings)
        gear!!.performClick()
        driver.settle(2_000)
        val sheet = ShadowDialog.getLatestDialog()
        println("sheet: " + sheet)
        sheet?.let { dump(it.window!!.decorView, "") }
        sheet.findViewById<android.widget.CompoundButton>(R.id.switch_item_pause_assignments)!!.isChecked = true
        driver.settle(8_000) { runner.pauseEnd != null }
        println("pauseEnd: " + runner.pauseEnd)
        driver.settle(5_000)
        println(Screens.describe(home))
        dump(home.window.decorView, "")
    }

    private fun dump(v: View, indent: String) {
        if (!v.isShown) return
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" + v.id } else ""
        println(indent + v.javaClass.simpleName + " " + id + " " + ((v as? android.widget.TextView)?.text ?: "") + (if (v.hasOnClickListeners()) " [click]" else ""))
        (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).forEach { dump(g.getChildAt(it), "$indent  ") } }
    }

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

    private fun mapFragment(home: NavigationActivity): NeighborhoodsRootMapFragment? {
        val host = home.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment
        return host.childFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<NeighborhoodsRootMapFragment>().firstOrNull()
    }

    companion object {
        /** The seed, with Austin open all day so the map's market is open whenever the test runs. */
        private val state = BackendState.load().apply {
            markets.first { it.get("id").asString == "1" }.add("open_hours", com.google.gson.JsonParser.parseString("[[\"00:00\", \"23:59\"]]"))
        }
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
