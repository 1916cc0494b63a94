package app.webrtc

import com.jalrador.sdk2.camera.CameraProperties

/**
 * The live video stream of a capture step.
 */
interface WebRtcManager {

    fun close()

    fun isConnected(): Boolean

    fun isStreamActive(): Boolean

    /**
     * True when the user should be offered recording and uploading instead of streaming.
     */
    fun shouldPromptUpload(): Boolean

    /** The properties of the camera whose frames are streamed. */
    fun setCameraProperties(cameraProperties: CameraProperties)

    /** The lens the streamed frames come from, as CameraX's lens facing. */
    fun setCameraFacing(cameraFacing: Int)

    /**
     * Joins the stream room and streams the camera's frames at width x height and fps;
     * onCaptureStarted runs once frames go out, onFailure when the stream can't be set up.
     */
    fun startCapture(
        roomName: String,
        apiKey: String,
        baseUrl: String,
        webRtcJwt: String?,
        width: Int,
        height: Int,
        fps: Int,
        onCaptureStarted: () -> Unit,
        onFailure: () -> Unit,
    )
}

/**
 * The stream manager of this build: null, since no WebRTC library is part of the app, so capture
 * steps record and upload instead.
 */
fun createWebRtcManager(): WebRtcManager? = null

/**
 * True when the Google Play services client library is on the class path.
 */
fun isGooglePlayServicesAvailable(): Boolean = try {
    Class.forName("com.google.android.gms.common.GoogleApiAvailability")
    true
} catch (e: ClassNotFoundException) {
    false
}
