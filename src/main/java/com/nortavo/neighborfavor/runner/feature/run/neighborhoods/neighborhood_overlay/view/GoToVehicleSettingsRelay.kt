/*
 * Callable that forwards every invocation, taking no arguments, to the fragment's
 * openVehicleSettings method.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

internal class GoToVehicleSettingsRelay(private val fragment: NeighborhoodsOverlayFragment) : () -> Unit {
    override fun invoke() {
        fragment.openVehicleSettings()
    }
}
