/*
 * Declares the setters through which a capture screen receives its zoom gesture, frame source,
 * capture view and capture context, with no call order imposed.
 */
package app.capture3

import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.ui.DataCaptureView
import framesource.FrameSource
import gesture.ZoomGestureSource

interface DataCaptureSetup {
    fun setZoomGesture(zoomGesture: ZoomGestureSource)
    fun setFrameSource(frameSource: FrameSource)
    fun setDataCaptureView(dataCaptureView: DataCaptureView)
    fun setDataCaptureContext(dataCaptureContext: DataCaptureContext)
}
