package gesture

import java.lang.ref.WeakReference

// Passes zoom events on to the owner's listeners while holding the owner only weakly.
internal class ZoomGestureForwarder(owner: ZoomGestureProxy) : ZoomGestureListener {
    /**
     * Once the proxy has been collected, get() returns null and zoom events are silently dropped.
     */
    private val ownerRef = WeakReference(owner)

    override fun onZoomGestureStarted(zoomGesture: ZoomGestureSource) {
        // Iterates a snapshot, so listeners may unregister during this callback.
        ownerRef.get()?.listeners?.forEach { it.onZoomGestureStarted(zoomGesture) }
    }

    override fun onZoomGestureEnded(zoomGesture: ZoomGestureSource) {
        ownerRef.get()?.listeners?.forEach { it.onZoomGestureEnded(zoomGesture) }
    }
}
