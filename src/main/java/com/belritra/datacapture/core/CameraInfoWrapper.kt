package com.belritra.datacapture.core

import android.hardware.Camera

/**
 * A camera of the old camera API: its id and the information the API gives about it.
 */
class CameraInfoWrapper(val cameraId: String, val info: Camera.CameraInfo)
