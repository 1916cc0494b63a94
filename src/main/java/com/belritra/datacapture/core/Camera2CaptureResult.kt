/*
 * Read-only wrapper around one TotalCaptureResult that returns single camera2 result keys as
 * nullable Kotlin values. Most getters return the raw key; one converts exposure time to seconds.
 * getStableFocusDistance also reads back the originating CaptureRequest so it can report the
 * requested focus distance.
 */
package com.belritra.datacapture.core

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.RggbChannelVector
import kotlin.math.abs

internal class Camera2CaptureResult(private val captureResult: TotalCaptureResult) :
    CapabilityMarker {

    fun getAfMode(): Int? = captureResult.get(CaptureResult.CONTROL_AF_MODE)

    fun getColorCorrectionGains(): RggbChannelVector? =
        captureResult.get(CaptureResult.COLOR_CORRECTION_GAINS)

    fun getAeExposureCompensation(): Int? =
        captureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION)

    // Sensor exposure time is reported in nanoseconds
    fun getExposureTimeSeconds(): Float? =
        captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME)?.let { it.toDouble() * 1e-9 }
            ?.toFloat()

    fun getLensAperture(): Float? = captureResult.get(CaptureResult.LENS_APERTURE)

    fun getFlashState(): Int? = captureResult.get(CaptureResult.FLASH_STATE)

    // With manual focus and a resting lens close to the requested distance, report the requested distance
    fun getStableFocusDistance(): Float? {
        val afState = captureResult.get(CaptureResult.CONTROL_AF_STATE)
        if (afState == CaptureResult.CONTROL_AF_STATE_INACTIVE) {
            val afMode = captureResult.request.get(CaptureRequest.CONTROL_AF_MODE)
            val lensState = captureResult.get(CaptureResult.LENS_STATE)
            val lensFocusDistance = captureResult.get(CaptureResult.LENS_FOCUS_DISTANCE)
            val requestLensFocusDistance =
                captureResult.request.get(CaptureRequest.LENS_FOCUS_DISTANCE)

            if (afMode != null && lensState != null && lensFocusDistance != null && requestLensFocusDistance != null) {
                if (afMode == CaptureResult.CONTROL_AF_MODE_OFF) {
                    if (lensState != CaptureResult.LENS_STATE_MOVING) {
                        val delta = requestLensFocusDistance - lensFocusDistance
                        // Focus distances are in diopters. For example, requested 2.0 and reported
                        // 1.98 give a delta of 0.02, so 2.0 is returned; reported 1.9 gives 0.1,
                        // so 1.9 is returned.
                        return if (abs(delta) < DELTA_THRESHOLD) {
                            // Read from the request rather than the result, so a lens that is
                            // settled near the target reports the target exactly.
                            captureResult.request.get(CaptureRequest.LENS_FOCUS_DISTANCE)
                        } else {
                            captureResult.get(CaptureResult.LENS_FOCUS_DISTANCE)
                        }
                    }
                }
            }
        }
        // Reached when AF is active, AF mode is not OFF, the lens is moving or any input is null.
        return captureResult.get(CaptureResult.LENS_FOCUS_DISTANCE)
    }

    /**
     * Unlike getStableFocusDistance, this never substitutes the requested distance.
     */
    fun getFocusDistance(): Float? = captureResult.get(CaptureResult.LENS_FOCUS_DISTANCE)

    /**
     * Raw nanoseconds, unlike getExposureTimeSeconds.
     */
    fun getExposureTime(): Long? = captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME)

    fun getSensorSensitivity(): Int? = captureResult.get(CaptureResult.SENSOR_SENSITIVITY)

    companion object {
        // Tolerance in diopters between the requested and reported focus distance.
        private const val DELTA_THRESHOLD = 0.05f
    }
}
