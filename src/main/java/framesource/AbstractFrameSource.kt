package framesource

import app.callback.Callback
import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.source.FrameSourceState
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Keeps a frame source's state and listeners; subclasses start and stop the frames in
 * [onStateChanging] and hand each frame to [deliverFrame].
 */
abstract class AbstractFrameSource : FrameSource, FrameSourceOwner {
    private val listeners = CopyOnWriteArraySet<FrameSourceListener>()

    @Volatile
    final override var currentState: FrameSourceState = FrameSourceState.OFF
        private set

    override fun getListeners(): Collection<FrameSourceListener> = listeners

    override fun addListener(listener: FrameSourceListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: FrameSourceListener) {
        listeners.remove(listener)
    }

    override fun switchToDesiredState(desiredState: FrameSourceState, whenDone: Callback<Boolean>?) {
        if (desiredState != currentState) {
            currentState = desiredState
            for (listener in listeners) listener.onStateChanged(this, desiredState)
            onStateChanging(desiredState)
        }
        whenDone?.onResult(true)
    }

    /**
     * Called once the new state is set and the listeners know of it.
     */
    protected abstract fun onStateChanging(newState: FrameSourceState)

    protected fun deliverFrame(frame: a_2) {
        if (currentState != FrameSourceState.ON) return
        for (listener in listeners) listener.onFrameReceived(this, frame)
    }
}
