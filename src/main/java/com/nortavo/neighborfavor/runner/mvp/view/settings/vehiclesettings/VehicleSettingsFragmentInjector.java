/*
 * Contract the fragment's Hilt component meets, so Hilt_VehicleSettingsFragment can inject
 * VehicleSettingsFragment.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings;

public interface VehicleSettingsFragmentInjector {
    void injectFragment(VehicleSettingsFragment vehicleSettingsFragment);
}
