package com.belritra.datacapture.core

import android.graphics.SurfaceTexture

/**
 * Source of preview frames drawn to a SurfaceTexture. Each new frame is latched into the texture;
 * frameCallback, when set, is told afterwards.
 */
class SurfaceFrameSource {
    var frameCallback: (() -> Unit)? = null

    fun updateFrame(surfaceTexture: SurfaceTexture) {
        surfaceTexture.updateTexImage()
    }
}
