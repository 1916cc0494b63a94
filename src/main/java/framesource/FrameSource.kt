package framesource

import app.callback.Callback
import com.belritra.datacapture.core.source.FrameSourceState

/**
 * A source of frames (a camera or a supplied image) that listeners are told about.
 */
interface FrameSource {
    val currentState: FrameSourceState

    /**
     * Moves the source to [desiredState]; [whenDone] learns whether that succeeded.
     */
    fun switchToDesiredState(desiredState: FrameSourceState, whenDone: Callback<Boolean>?)

    fun addListener(listener: FrameSourceListener)

    fun removeListener(listener: FrameSourceListener)
}
