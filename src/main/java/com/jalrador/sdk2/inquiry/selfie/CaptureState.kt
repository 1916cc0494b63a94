package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

/**
 * Unified interface for capture states that share timeout and pose logic.
 */
internal sealed interface CaptureState {
    val poses: List<Selfie.Pose>
    /**
     * This throws if poses is empty.
     */
    val pose: Selfie.Pose get() = poses.first()
    val isEnabled: Boolean
    val startedAtMillis: Long
    val startSelfieTimestamp: Long
    /** True while the user, not auto capture, takes the picture. */
    val isManual: Boolean get() = this is BroadcastCommand.CountdownToManualCapture

    /**
     * What the host's capture reports while a capture state is shown: a picture taken for the
     * pose, auto capture reset, a new reason the picture can't be taken yet, or a failure.
     */
    sealed interface Event {
        data class Progress(val progress: Selfie.Capture) : Event

        data object Reset : Event

        data class Update(val captureUpdate: SelfieError?) : Event

        data class Failed(val cause: InternalErrorInfo) : Event
    }

    /**
     * A capture state has timed out if:
     * 1. isEnabled is false OR
     * 2. More than 10 seconds have elapsed since capture started
     */
    fun isExpired(): Boolean {
        val timePassed = System.currentTimeMillis() - startedAtMillis
        // Exactly 10,000 ms elapsed does not count as expired. A state started at 1000 expires
        // from 11001 on.
        return !isEnabled || timePassed > 10000L
    }
}
