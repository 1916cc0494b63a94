package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The properties of the camera a capture step opened.
 */
@Parcelize
class CameraProperties : Parcelable
