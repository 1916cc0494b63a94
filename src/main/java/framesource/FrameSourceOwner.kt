package framesource

/**
 * Holds the listeners that its frame source's events are passed on to.
 */
interface FrameSourceOwner {
    fun getListeners(): Collection<FrameSourceListener>
}
