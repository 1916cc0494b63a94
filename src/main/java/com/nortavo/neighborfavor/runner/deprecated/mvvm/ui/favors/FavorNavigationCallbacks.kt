/*
 * Callbacks for navigating to a labelled location, dismissing, or reporting arrival.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import android.location.Location

interface FavorNavigationCallbacks {
    fun onNavigate(destination: Location, label: String)
    fun onDismiss()
    fun onArrived()
}
