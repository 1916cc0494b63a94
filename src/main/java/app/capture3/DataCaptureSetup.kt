/*
 * Declares four setters that let an implementer receive a zoom gesture source, a frame source, a
 * capture view and a capture context. The interface itself imposes no call order.
 */
package app.capture3

import app.capture.GetRemovableRestrictedProductsUseCase
import com.belritra.datacapture.core.ui.DataCaptureView
import framesource.ErrorDetails
import gesture.ZoomGestureSource

interface DataCaptureSetup {
    fun setZoomGesture(zoomGesture: ZoomGestureSource)
    fun setFrameSource(frameSource: ErrorDetails)
    fun setDataCaptureView(dataCaptureView: DataCaptureView)
    fun setDataCaptureContext(dataCaptureContext: GetRemovableRestrictedProductsUseCase)
}
