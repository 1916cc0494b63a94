package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeZoomGesture
import com.belritra.datacapture.core.internal.module.ui.NativeZoomGestureListener

/**
 * Turns the native zoom-gesture callbacks into [ZoomGestureListener] calls naming [source].
 */
internal class ZoomGestureListenerAdapter(
    private val listener: ZoomGestureListener,
    private val source: ZoomGestureSource,
) : NativeZoomGestureListener() {
    override fun onZoomGestureStarted(zoomGesture: NativeZoomGesture) {
        listener.onZoomGestureStarted(source)
    }

    override fun onZoomGestureEnded(zoomGesture: NativeZoomGesture) {
        listener.onZoomGestureEnded(source)
    }
}
