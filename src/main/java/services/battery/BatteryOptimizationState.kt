/*
 * Writes the checker's battery optimization status into a Bundle as a string. saveBatteryState
 * queries isIgnoringBatteryOptimizations at call time and stores the result, so the value reflects
 * the moment of the save.
 */
package services.battery

import android.os.Bundle
import com.nortavo.neighborfavor.runner.services.BatteryOptimizationChecker

class BatteryOptimizationState(
    private val powerManagerInteractor: BatteryOptimizationChecker
) {
    fun saveBatteryState(bundle: Bundle) {
        bundle.putString(
            BATTERY_OPTIMIZATION_STATE,
            if (powerManagerInteractor.isIgnoringBatteryOptimizations()) {
                BATTERY_STATE_UNRESTRICTED
            } else {
                BATTERY_STATE_RESTRICTED
            }
        )
    }

    companion object {
        /**
         * This key is public so that code reading the Bundle can find the value. The stored value
         * is either "unrestricted" or "restricted".
         */
        const val BATTERY_OPTIMIZATION_STATE = "battery_optimization_state"
        private const val BATTERY_STATE_RESTRICTED = "restricted"
        private const val BATTERY_STATE_UNRESTRICTED = "unrestricted"
    }
}
