/*
 * Turns camera2 Images into NV21 native frames and fills native capture parameters from capture
 * results. createFrame converts an image using the buffer pool, a release listener and a per-frame
 * callback, then records the native frame against its asFrameData view. releaseFrame drops that
 * record and returns the frame's buffer to the pool. applyCaptureParameters copies whichever
 * exposure, lens, sensitivity and flash values the result reports.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CameraMetadata.FLASH_STATE_FIRED
import android.hardware.camera2.CameraMetadata.FLASH_STATE_PARTIAL
import android.media.Image
import app.capture2.toNv21FrameData
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameterKey
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameters
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData

class CameraFrameFactory(maxImages: Int) {

    /**
     * Built with maxImages and handed to the NV21 conversion; releaseFrame returns buffers to it.
     */
    private val frameBufferPool = FrameBufferPool(maxImages)
    private val frameListener = FrameReleasePool(this)
    /**
     * Maps each live native frame to its asFrameData view; entries are added in createFrame and
     * removed only by releaseFrame.
     */
    private val frameDataMap = LinkedHashMap<NativeCameraFrameData, NativeFrameData>()

    fun createFrame(
        image: Image, captureResult: CapabilityMarker?,
        rotation: Int, mirrored: Boolean,
        cameraInfo: QuirkMarker,
        receiveTimeMs: Long?
    ): NativeCameraFrameData? {
        // A null from the conversion skips the map and is returned as is; the cast means
        // cameraInfo must be a CameraInfo, else a ClassCastException is thrown.
        val nativeFrameData: NativeCameraFrameData? =
            image.toNv21FrameData(
                frameBufferPool,
                frameListener,
                rotation,
                mirrored,
                (cameraInfo as CameraInfo).isFrontFacing,
                FrameDataCallback(
                    this,
                    captureResult,
                    cameraInfo,
                    receiveTimeMs
                )
            )?.apply {
                frameDataMap[this] = asFrameData()
            }
        return nativeFrameData
    }

    companion object {
        fun releaseFrame(factory: CameraFrameFactory, nativeFrameData: NativeCameraFrameData) {
            factory.frameDataMap.remove(nativeFrameData)
            factory.frameBufferPool.release(nativeFrameData.takeBuffer())
        }

        fun applyCaptureParameters(
            factory: CameraFrameFactory,
            nativeParameters: NativeCameraCaptureParameters,
            captureResult: CapabilityMarker?,
            cameraInfo: QuirkMarker
        ) {
            // Without a result no parameter is written, and each value below is inserted only when
            // the result reports it.
            if (captureResult != null) {
                (captureResult as Camera2CaptureResult).run {
                    getExposureTimeSeconds()?.toFloat()?.let {
                        nativeParameters.insertFloat(NativeCameraCaptureParameterKey.EXPOSURE_TIME, it)
                    }
                    getLensAperture()?.toFloat()?.let {
                        nativeParameters.insertFloat(NativeCameraCaptureParameterKey.F_NUMBER, it)
                    }
                    getStableFocusDistance()?.toFloat()?.let {
                        nativeParameters.insertFloat(NativeCameraCaptureParameterKey.LENS_FOCUSING_DISTANCE, it)
                    }
                    getSensorSensitivity()?.toFloat()?.let {
                        nativeParameters.insertFloat(NativeCameraCaptureParameterKey.ISO, it)
                    }
                    // The bias is the compensation index times the camera's step, e.g. index -2
                    // with a 0.5 step gives -1.0.
                    getAeExposureCompensation()?.toInt()?.let {
                        cameraInfo as CameraInfo
                        nativeParameters.insertFloat(
                            NativeCameraCaptureParameterKey.EXPOSURE_BIAS_VALUE,
                            cameraInfo.exposureCompensationStep.toFloat() * it
                        )
                    }
                    // Only FIRED or PARTIAL count as flash enabled; any other reported state
                    // writes false.
                    getFlashState()?.toInt()?.let {
                        nativeParameters.insertBool(
                            NativeCameraCaptureParameterKey.FLASH_ENABLED,
                            (it == FLASH_STATE_FIRED || it == FLASH_STATE_PARTIAL)
                        )
                    }
                }
            }
        }
    }
}
