/*
 * Function object that returns the held FrameSource every time it is called.
 */
package framesource

internal class FrameSourceLazySupplier(private val frameSource: FrameSource) : () -> FrameSource {
  override fun invoke(): FrameSource = frameSource
}
