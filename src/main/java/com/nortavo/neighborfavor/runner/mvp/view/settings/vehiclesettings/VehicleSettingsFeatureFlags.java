/*
 * Reports the vehicle settings feature as on; isEnabled always returns true.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings;

public final class VehicleSettingsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
