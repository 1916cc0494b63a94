/*
 * Bridges a native tap-to-focus gesture to Kotlin listeners; the constructor registers one native
 * listener whose forwarder holds this proxy weakly.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeTapToFocus
import java.util.concurrent.CopyOnWriteArraySet

class TapToFocusProxy(impl: NativeTapToFocus) : FocusGestureSource {
    private val wrapper = TapToFocusWrapper(impl)
    /**
     * The copy-on-write set ignores duplicate listeners and lets delivery iterate while listeners
     * change.
     */
    internal val listeners = CopyOnWriteArraySet<FocusGestureListener>()

    init {
        wrapper.tapToFocus().addListener(FocusGestureListenerAdapter(FocusGestureForwarder(this), this))
    }

    constructor() : this(NativeTapToFocus.create(true))

    override fun getFocusGesture() = wrapper.focusGesture()

    fun getTapToFocus(): NativeTapToFocus {
        return wrapper.tapToFocus()
    }
}
