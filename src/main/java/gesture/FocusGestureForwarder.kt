package gesture

import com.belritra.datacapture.core.common.geometry.PointWithUnit
import java.lang.ref.WeakReference

// Passes focus events on to the owner's listeners while holding the owner only weakly.
internal class FocusGestureForwarder(owner: TapToFocusProxy) : FocusGestureListener {
    private val ownerRef = WeakReference(owner)

    override fun onFocusGesture(focusGesture: FocusGestureSource, point: PointWithUnit) {
        // Dropped once the proxy is gone. Listeners may unregister mid-callback, because iteration
        // uses a snapshot.
        ownerRef.get()?.listeners?.forEach { it.onFocusGesture(focusGesture, point) }
    }
}
