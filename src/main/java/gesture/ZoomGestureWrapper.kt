package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeSwipeToZoom
import com.belritra.datacapture.core.internal.module.ui.NativeZoomGesture

/**
 * Holds the native swipe-to-zoom and gives it out as such or as a zoom gesture.
 */
internal class ZoomGestureWrapper(private val impl: NativeSwipeToZoom) {
    fun swipeToZoom(): NativeSwipeToZoom = impl

    fun zoomGesture(): NativeZoomGesture = impl.asZoomGesture()
}
