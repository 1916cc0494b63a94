/*
 * On each new SurfaceTexture frame, updates the parent source first and then calls its frame
 * callback, if one is set.
 */
package com.belritra.datacapture.core

import android.graphics.SurfaceTexture

private class FrameAvailableForwarder(
    private val parent: SurfaceFrameSource
) : SurfaceTexture.OnFrameAvailableListener {

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        parent.updateFrame(surfaceTexture)
        parent.frameCallback?.invoke()
    }
}
