package app.webrtc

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
