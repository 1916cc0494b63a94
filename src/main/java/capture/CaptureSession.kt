package capture

/**
 * A session of captures that tells its listeners of each capture.
 */
interface CaptureSession {
    fun removeListener(listener: CaptureResult2.CaptureListener)
}
