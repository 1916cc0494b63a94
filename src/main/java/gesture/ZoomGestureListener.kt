/*
 * Callback told when a zoom gesture starts and when it ends.
 */
package gesture

interface ZoomGestureListener {
    fun onZoomGestureStarted(zoomGesture: ZoomGestureSource)
    fun onZoomGestureEnded(zoomGesture: ZoomGestureSource)
}
