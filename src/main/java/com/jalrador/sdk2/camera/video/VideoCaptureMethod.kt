package com.jalrador.sdk2.camera.video

/**
 * How a capture step records its video: streamed live, recorded and uploaded, or not at all.
 */
enum class VideoCaptureMethod {
    Stream,
    Upload,
    None,
}
