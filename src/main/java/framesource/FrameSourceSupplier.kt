/*
 * Function object that returns the FrameSource passed to its constructor on each call.
 */
package framesource

internal class FrameSourceSupplier(private val frameSource: FrameSource) : () -> FrameSource {
  override fun invoke(): FrameSource = frameSource
}
