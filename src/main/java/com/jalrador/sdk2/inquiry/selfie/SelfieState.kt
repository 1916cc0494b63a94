/*
 * Defines the parcelable states of the selfie flow: two countdowns and the capture step. Each
 * state carries the poses still needed, the capture and selfie start times, the camera properties
 * and an optional error. Each also carries a backState, which is an earlier state or null.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcelable
import com.jalrador.sdk2.camera.CameraProperties
import kotlinx.parcelize.Parcelize

internal sealed class SelfieState : Parcelable {

    abstract val backState: SelfieState?

    @Parcelize
    data class CountdownToCapture(
        val countDown: Int,
        val selfieError: SelfieError?,
        val posesNeeded: List<Selfie.Pose>,
        val startCaptureTimestamp: Long,
        val cameraProperties: CameraProperties,
        val startSelfieTimestamp: Long,
        override val backState: SelfieState?
    ) : SelfieState()

    /**
     * Capture is the only state that implements CaptureState, by mapping its own fields onto the
     * shared expiry check; a null captureEnabled reads as disabled, so isExpired is then true at
     * once.
     */
    @Parcelize
    data class Capture(
        val captureEnabled: Boolean? = null,
        val posesNeeded: List<Selfie.Pose>,
        val selfieError: SelfieError?,
        val startCaptureTimestamp: Long,
        val autoCaptureSupported: Boolean = false,
        override val startSelfieTimestamp: Long,
        val cameraProperties: CameraProperties,
        override val backState: SelfieState?
    ) : SelfieState(), CaptureState {
        override val isEnabled: Boolean get() = captureEnabled ?: false
        override val poses: List<Selfie.Pose> get() = posesNeeded
        override val startedAtMillis: Long get() = startCaptureTimestamp
    }

    @Parcelize
    data class CountdownToManualCapture(
        val countDown: Int,
        val selfieError: SelfieError?,
        val cameraProperties: CameraProperties,
        val posesNeeded: List<Selfie.Pose>,
        val startCaptureTimestamp: Long,
        val autoCaptureSupported: Boolean,
        val startSelfieTimestamp: Long,
        override val backState: SelfieState?
    ) : SelfieState()
}
