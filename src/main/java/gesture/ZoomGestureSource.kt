/*
 * Anything that can expose its underlying native zoom gesture object.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeZoomGesture

interface ZoomGestureSource {
    fun getZoomGesture(): NativeZoomGesture
}
