package com.belritra.datacapture.core

import com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameters

/**
 * Fills a new frame's capture parameters from the capture result it came with.
 */
class FrameDataCallback(
    private val factory: CameraFrameFactory,
    private val captureResult: CapabilityMarker?,
    private val cameraInfo: QuirkMarker,
    val receiveTimeMs: Long?,
) : (NativeCameraCaptureParameters) -> Unit {
    override fun invoke(parameters: NativeCameraCaptureParameters) {
        CameraFrameFactory.applyCaptureParameters(factory, parameters, captureResult, cameraInfo)
    }
}
