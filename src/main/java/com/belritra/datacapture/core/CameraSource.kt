package com.belritra.datacapture.core

import com.belritra.datacapture.core.source.CameraPosition

/**
 * The device's cameras as one camera API lists them (see [CameraFactory]).
 */
interface CameraSource {
    /** The ids of the cameras, in the order the API lists them. */
    fun cameraIds(): List<String>

    /** Which way camera [cameraId] faces. */
    fun position(cameraId: String): CameraPosition
}
