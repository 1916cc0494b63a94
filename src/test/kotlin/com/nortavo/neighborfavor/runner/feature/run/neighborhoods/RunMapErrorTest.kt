package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import android.view.View
import backend.BackendServer
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.RunScreens
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The run map's error dialog (a backend of its own: the run map's test counts the same runner's shifts). */
@RunWith(DeviceRunner::class)
class RunMapErrorTest {
    private val screens = RunScreens(state)

    /**
     * A clock-out that the server refuses shows its error once; the map's view made again shows no dialog for that
     * old error.
     */
    @Test
    fun refusedClockOutErrorIsShownOnce() {
        val runner = state.runners.getValue("501")
        val (driver, home) = screens.signInToHome()
        val map = screens.mapReady(driver, home)
        screens.goOnlineButton(driver, home, map, 11).performClick()
        driver.settle(10_000) { map.neighborhoodViewModel.runStateInteractor.currentState == RunState.HAS_NO_FAVORS }
        synchronized(state) { runner.shift = null } // the shift ended elsewhere: the server refuses the clock-out
        screens.openShiftSettings(driver, home).findViewById<View>(R.id.button_stop_running)!!.performClick()
        driver.settle(10_000) { screens.dialogTexts().contains(home.getString(R.string.title_terrible)) }
        assertTrue(screens.dialogTexts().toString(), screens.dialogTexts().contains(home.getString(R.string.title_terrible)))
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        val shown = ShadowDialog.getShownDialogs().size
        map.parentFragmentManager.beginTransaction().detach(map).commitNow()
        map.parentFragmentManager.beginTransaction().attach(map).commitNow()
        driver.settle(1_000)
        assertEquals(screens.dialogTexts().toString(), shown, ShadowDialog.getShownDialogs().size)
    }

    companion object {
        private val state = RunScreens.seed()
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun start() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stop() = AppDriver.stopBackend(backend)
    }
}
