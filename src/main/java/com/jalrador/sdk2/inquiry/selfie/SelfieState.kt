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
     * This maps posesNeeded, startCaptureTimestamp and captureEnabled onto CaptureState so the
     * shared timeout and pose logic applies.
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
        // A null captureEnabled counts as disabled, which makes isExpired true whatever the
        // elapsed time.
        override val isEnabled: Boolean get() = captureEnabled ?: false
        override val poses: List<Selfie.Pose> get() = posesNeeded
        override val startedAtMillis: Long get() = startCaptureTimestamp
    }

    /**
     * The workflow decrements countDown once per second, down to 0.
     */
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

    /** Offers the take-over option before the camera starts. */
    @Parcelize
    class TakeOverride(override val backState: BroadcastCommand?) : BroadcastCommand() {
        override val selfies: List<Selfie> get() = emptyList()
    }

    /** The user left the selfie step. */
    @Parcelize
    class Back(override val backState: BroadcastCommand? = null) : BroadcastCommand() {
        override val selfies: List<Selfie> get() = emptyList()
    }

    /** Camera access is being asked for. */
    @Parcelize
    class AccessPermissionRequested(override val backState: BroadcastCommand?) : BroadcastCommand() {
        override val selfies: List<Selfie> get() = emptyList()
    }

    /** The camera preview before capture starts. */
    @Parcelize
    class Camera(
        override val selfies: List<Selfie>,
        override val backState: BroadcastCommand?,
    ) : BroadcastCommand()

    /** The camera failed. */
    @Parcelize
    class Error(override val backState: BroadcastCommand?) : BroadcastCommand() {
        override val selfies: List<Selfie> get() = emptyList()
    }

    /** Camera access was refused. */
    @Parcelize
    class CameraPermissionDenied(override val backState: BroadcastCommand?) : BroadcastCommand() {
        override val selfies: List<Selfie> get() = emptyList()
    }

    /** All selfies are taken. */
    @Parcelize
    class Complete(
        override val selfies: List<Selfie.Capture>,
        override val backState: BroadcastCommand?,
    ) : BroadcastCommand()

    /** The step ends with the selfies taken so far and hands over to another step. */
    @Parcelize
    class Fallback(
        override val selfies: List<Selfie.Capture>,
        val nextStep: Step?,
        override val backState: BroadcastCommand?,
    ) : BroadcastCommand()

    /** Auto capture is off; the user takes the picture. */
    @Parcelize
    class ManualOverride(override val backState: BroadcastCommand?) : BroadcastCommand() {
        override val selfies: List<Selfie> get() = emptyList()
    }

    /** Waiting for the phone to be put on a stand. */
    @Parcelize
    class PhoneStandPending(override val backState: BroadcastCommand?) : BroadcastCommand() {
        override val selfies: List<Selfie> get() = emptyList()
    }

    /** An alert over the camera. */
    @Parcelize
    class ShowingAlert(override val backState: BroadcastCommand?) : BroadcastCommand() {
        override val selfies: List<Selfie> get() = emptyList()
    }

    /** The last picture is taken; the recording is being saved. */
    @Parcelize
    class FinishingCapture(
        override val selfies: List<Selfie>,
        val cameraProperties: CameraProperties,
        val startSelfieTimestamp: Long,
        override val backState: BroadcastCommand?,
    ) : BroadcastCommand()

    /** The recording is saved at filePath. */
    @Parcelize
    class CaptureFinished(
        override val selfies: List<Selfie>,
        val filePath: String,
        val cameraProperties: CameraProperties,
        val startSelfieTimestamp: Long,
        override val backState: BroadcastCommand?,
    ) : BroadcastCommand()

    /** The camera gets ready to capture. */
    @Parcelize
    class PrepareCapture(
        val posesNeeded: List<Selfie.Pose>,
        override val selfies: List<Selfie>,
        val autoCaptureSupported: Boolean,
        val cameraProperties: CameraProperties,
        val startSelfieTimestamp: Long,
        override val backState: BroadcastCommand?,
    ) : BroadcastCommand()

    /** Capturing the poses. */
    @Parcelize
    class Capturing(
        val posesNeeded: List<Selfie.Pose>,
        override val selfies: List<Selfie>,
        val startCaptureTimestamp: Long,
        val autoCaptureSupported: Boolean,
        val cameraProperties: CameraProperties,
        val startSelfieTimestamp: Long,
        override val backState: BroadcastCommand?,
    ) : BroadcastCommand()
}

/** Plays the video that shows a pose. */
@Parcelize
internal data class SelfiePoseVideoState(
    val videoContentUri: String,
    val currentPoseIndex: Int,
    val seenPoses: Set<Selfie.Pose>,
    override val selfies: List<Selfie>,
    override val backState: BroadcastCommand?,
) : BroadcastCommand()

/** Waiting while the capture is being finished. */
@Parcelize
internal class HoldTight(override val backState: BroadcastCommand?) : BroadcastCommand() {
    override val selfies: List<Selfie> get() = emptyList()
}

/** The video stream can't be used. */
@Parcelize
internal class WebRtcNoAccess(override val backState: BroadcastCommand?) : BroadcastCommand() {
    override val selfies: List<Selfie> get() = emptyList()
}

/** The camera can't be opened. */
@Parcelize
internal class NoCameraAccess(override val backState: BroadcastCommand?) : BroadcastCommand() {
    override val selfies: List<Selfie> get() = emptyList()
}
