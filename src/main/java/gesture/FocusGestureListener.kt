/*
 * Callback receiving a focus gesture source and the point it targets.
 */
package gesture

import com.belritra.datacapture.core.common.geometry.PointWithUnit

interface FocusGestureListener {
    fun onFocusGesture(focusGesture: FocusGestureSource, point: PointWithUnit)
}
