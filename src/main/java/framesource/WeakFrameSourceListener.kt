/*
 * Forwards frame-source state changes and frames to the owner's listeners, one by one in iteration
 * order. The owner is held only through a WeakReference, so this listener does not keep it
 * reachable.
 */
package framesource

import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.source.FrameSourceState
import java.lang.ref.WeakReference

internal class WeakFrameSourceListener(owner: FrameSourceOwner) : FrameSourceListener {
  private val ownerRef: WeakReference<FrameSourceOwner> = WeakReference(owner)

  override fun onStateChanged(frameSource: FrameSource, newState: FrameSourceState) {
    // get() returns null once the owner has been collected, and the event is then dropped without
    // notifying anyone.
    val listeners = ownerRef.get()?.getListeners() ?: return
    for (listener in listeners) {
      listener.onStateChanged(frameSource, newState)
    }
  }

  override fun onFrameReceived(frameSource: FrameSource, frame: a_2) {
    val listeners = ownerRef.get()?.getListeners() ?: return
    for (listener in listeners) {
      listener.onFrameReceived(frameSource, frame)
    }
  }
}
