package framesource

import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.source.FrameSourceState

/**
 * Told when a frame source changes state and when it delivers a frame.
 */
interface FrameSourceListener {
    fun onStateChanged(frameSource: FrameSource, newState: FrameSourceState)

    fun onFrameReceived(frameSource: FrameSource, frame: a_2)
}
