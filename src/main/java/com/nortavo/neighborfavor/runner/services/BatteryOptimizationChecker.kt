package com.nortavo.neighborfavor.runner.services

import android.content.Context
import android.os.PowerManager

/**
 * A simple class that checks if the battery optimizations for the app are ignored.
 */
class BatteryOptimizationChecker(
    private val context: Context,
    private val powerManager: PowerManager
) {
    /**
     * Checks this app's own package; true means the system exempts it from battery optimizations.
     */
    fun isIgnoringBatteryOptimizations(): Boolean {
        return powerManager.isIgnoringBatteryOptimizations(context.packageName)
    }
}
