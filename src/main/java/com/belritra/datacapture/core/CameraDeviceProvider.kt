package com.belritra.datacapture.core

/**
 * Gives the camera device in use.
 */
interface CameraDeviceProvider {
    fun device(): Any?
}
