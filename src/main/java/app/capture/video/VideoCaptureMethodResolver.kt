/*
 * Picks how video capture should run (streaming, upload or none) from the config in the render
 * props, whether Google Play Services is present, and the state of an optional WebRTC manager that
 * is created by default. The other checks reuse the same config and Play Services test.
 */
package app.capture.video

import app.webrtc.WebRtcManager
import app.webrtc.createWebRtcManager
import app.webrtc.isGooglePlayServicesAvailable
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.inquiry.governmentid.T_2
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureConfig

class VideoCaptureMethodResolver(
  private val webRtcManager: WebRtcManager? = createWebRtcManager(),
) {

  fun release() {
    webRtcManager?.close()
  }

  fun getWebRtcManager(): WebRtcManager? {
    return webRtcManager
  }

  fun isCaptureAvailable(renderProps: T_2.a_2): Boolean {
    val captureMethod = resolveCaptureMethod(renderProps)
    return captureMethod == VideoCaptureMethod.Stream || captureMethod == VideoCaptureMethod.Upload
  }

  /**
   * True if the WebRTC manager exists and reports being connected.
   */
  fun isWebRtcConnected(): Boolean {
    return webRtcManager?.isConnected() ?: false
  }

  /**
   * Resolves the capture method to use in the current state. Falls back to upload where streaming can't be used,
   * and to [VideoCaptureMethod.None] when upload isn't available either.
   */
  fun resolveCaptureMethod(renderProps: T_2.a_2): VideoCaptureMethod {
    val config: VideoCaptureConfig = renderProps.v()
    val availableCaptureMethods = config.c()
    if (!config.e()) {
      return VideoCaptureMethod.None
    }
    // With no manager, streaming counts as inactive and upload counts as prompted, so a listed
    // Upload wins.
    val isWebRtcConnected = webRtcManager?.isStreamActive() ?: false
    val shouldPromptUpload = webRtcManager?.shouldPromptUpload() ?: true

    // A config that prefers Stream but lacks Play Services can never stream, so it drops to Upload
    // if listed, e.g. [Stream, Upload] gives Upload and [Stream] gives None.
    if (availableCaptureMethods.firstOrNull() == VideoCaptureMethod.Stream && !isGooglePlayServicesAvailable()) {
      return if (VideoCaptureMethod.Upload in availableCaptureMethods) {
        VideoCaptureMethod.Upload
      } else {
        VideoCaptureMethod.None
      }
    }

    if (shouldPromptUpload && VideoCaptureMethod.Upload in availableCaptureMethods) {
      return VideoCaptureMethod.Upload
    }
    return when {
      // An active stream returns None here rather than the first listed method.
      isWebRtcConnected -> VideoCaptureMethod.None
      else -> availableCaptureMethods.firstOrNull() ?: VideoCaptureMethod.None
    }
  }

  fun isFallbackAllowed(renderProps: T_2.a_2): Boolean {
    val availableCaptureMethods = renderProps.v().c()
    return !renderProps.v().e() ||
      availableCaptureMethods.firstOrNull() != VideoCaptureMethod.Stream ||
      isGooglePlayServicesAvailable()
  }
}
