/*
 * Function object that, on each call, passes the held NativeFrameData to
 * NativeBridgeFactory.wrapFrameData.
 */
package framesource

import app.device.NativeBridgeFactory
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData

internal class FrameDataSupplier(private val frameData: NativeFrameData) : () -> Any {
  override fun invoke(): Any = NativeBridgeFactory.wrapFrameData(frameData)
}
