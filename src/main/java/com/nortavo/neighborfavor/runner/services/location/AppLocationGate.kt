/*
 * Reports whether location can be used by asking the app whether location is enabled.
 */
package com.nortavo.neighborfavor.runner.services.location

import com.nortavo.neighborfavor.runner.base.FavorApp

class AppLocationGate(private val app: FavorApp) {

    fun isLocationSupported(): Boolean =
        app.isLocationEnabled()
}
