/*
 * Zero-argument function object that calls openNotificationSettings on the fragment it holds
 * whenever it is invoked.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

internal class GoToEnableNotificationsAdapter(private val fragment: NeighborhoodsOverlayFragment) : () -> Unit {
    override fun invoke() {
        fragment.openNotificationSettings()
    }
}
