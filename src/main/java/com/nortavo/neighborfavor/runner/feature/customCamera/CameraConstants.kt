/*
 * Holds the log tag and one shared placeholder Location that stands for a missing position.
 */
package com.nortavo.neighborfavor.runner.feature.customCamera

import android.location.Location

object CameraConstants {
    internal const val TAG: String = "CameraViewModel"
    private val NO_LOCATION = Location("NO_LOCATION") //same reference everywhere


    val noLocation: Location
        get() = NO_LOCATION

}
