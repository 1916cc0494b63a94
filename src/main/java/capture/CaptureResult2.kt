package capture

/**
 * The result of one capture of a [CaptureSession].
 */
interface CaptureResult2 {
    /**
     * Told of each capture of the session it is added to: its result, whether it succeeded, and
     * two values measured with it.
     */
    interface CaptureListener {
        fun onCapture(result: CaptureResult2, success: Boolean, first: Float, second: Float)
    }
}
