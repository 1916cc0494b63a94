package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameDataPool

/**
 * Where the engine hands back the camera frames it is done with: each goes back to the factory
 * that made it, which frees its buffer.
 */
class FrameReleasePool(private val factory: CameraFrameFactory) : NativeCameraFrameDataPool() {
    override fun onFrameReleased(frame: NativeCameraFrameData) {
        CameraFrameFactory.releaseFrame(factory, frame)
    }
}
