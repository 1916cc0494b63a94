package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.jalrador.sdk2.camera.video.VideoCaptureMethod

/**
 * The government-ID step's video settings: whether video is captured, and the capture methods the
 * server allows, in order of preference.
 */
class VideoCaptureConfig(
    private val isEnabled: Boolean,
    private val captureMethods: List<VideoCaptureMethod>,
) {

    fun c(): List<VideoCaptureMethod> = captureMethods

    fun e(): Boolean = isEnabled
}
