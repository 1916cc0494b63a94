package gesture

import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.internal.module.ui.NativeFocusGesture
import com.belritra.datacapture.core.internal.module.ui.NativeFocusGestureListener

/**
 * Turns the native focus-gesture callbacks into [FocusGestureListener] calls naming [source].
 */
internal class FocusGestureListenerAdapter(
    private val listener: FocusGestureListener,
    private val source: FocusGestureSource,
) : NativeFocusGestureListener() {
    override fun onFocusGesture(focusGesture: NativeFocusGesture, point: PointWithUnit) {
        listener.onFocusGesture(source, point)
    }
}
