/*
 * Restarts the app for the navigation layer by launching LaunchActivity from the held activity
 * after a short pause, then ending the process.
 */
package com.nortavo.neighborfavor.runner.feature

import android.app.Activity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import navigation.NavigationActivityController
import kotlin.system.exitProcess

class AppRestarter(private val activity: Activity) : NavigationActivityController {
    companion object {
        const val APP_RESTART_DELAY = 600L
    }

    override fun restart() {
        // Blocks the calling thread for the whole 600 ms delay.
        Thread.sleep(APP_RESTART_DELAY)
        LaunchActivity.start(activity)
        // exitProcess never returns, so nothing after the start request runs in this process.
        exitProcess(0)
    }
}
