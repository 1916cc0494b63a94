/*
 * Frame listener that forwards each capture result to the session's observer and result tracker,
 * and signals frame delivery through a completion callback.
 */
package com.belritra.datacapture.core

internal class CaptureCallback(
    private val session: FrameGrabberCameraImpl,
    private var completion: (Boolean) -> Unit
) : FrameListener {

    override fun onFrame(captureResult: Camera2CaptureResult) {
        // An AF mode missing from the result is recorded as 0.
        session.lastAfMode = captureResult.getAfMode() ?: 0
        (session.captureResultObserver as CaptureResultObserver).onCaptureResult(captureResult)
        session.resultTracker.update(captureResult)
        // The tracker is updated before this check, so the current frame counts toward completion.
        if (session.resultTracker.isComplete()) {
            session.onResultTrackingComplete()
        }
    }

    override fun onTimestamp(timestamp: Long) {
        (session.frameSink as TimestampedFrameSink?)?.onFrameTimestamp(timestamp)
        // The completion runs before the session is told the frame was delivered.
        completion.invoke(true)
        session.onFrameDelivered()
    }
}
