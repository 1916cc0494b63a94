package com.belritra.datacapture.core

/**
 * A camera device known by its camera2 id.
 */
interface CameraDeviceInfo {
    fun cameraId(): String
}
