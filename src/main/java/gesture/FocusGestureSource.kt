/*
 * Anything that can expose its underlying native focus gesture object.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeFocusGesture

interface FocusGestureSource {
    fun getFocusGesture(): NativeFocusGesture
}
