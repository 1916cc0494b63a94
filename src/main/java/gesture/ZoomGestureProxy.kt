/*
 * Bridges a native swipe-to-zoom gesture to Kotlin listeners, registering at construction one
 * native listener whose forwarder holds this proxy weakly.
 */
package gesture

import com.belritra.datacapture.core.internal.module.ui.NativeSwipeToZoom
import java.util.concurrent.CopyOnWriteArraySet

class ZoomGestureProxy(impl: NativeSwipeToZoom) : ZoomGestureSource {
    private val wrapper = ZoomGestureWrapper(impl)
    /**
     * The copy-on-write set ignores duplicates and lets start and end events iterate while
     * listeners change.
     */
    internal val listeners = CopyOnWriteArraySet<ZoomGestureListener>()

    init {
        wrapper.swipeToZoom().addListener(ZoomGestureListenerAdapter(ZoomGestureForwarder(this), this))
    }

    constructor() : this(NativeSwipeToZoom.create())

    override fun getZoomGesture() = wrapper.zoomGesture()

    fun getSwipeToZoom(): NativeSwipeToZoom {
        return wrapper.swipeToZoom()
    }
}
