package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeFocusGesture
import com.belritra.datacapture.core.internal.module.ui.NativeTapToFocus

/**
 * Holds the native tap-to-focus and gives it out as such or as a focus gesture.
 */
internal class TapToFocusWrapper(private val impl: NativeTapToFocus) {
    fun tapToFocus(): NativeTapToFocus = impl

    fun focusGesture(): NativeFocusGesture = impl.asFocusGesture()
}
