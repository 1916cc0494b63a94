/*
 * Turns a three-plane Image into native NV21 frame data. The plane buffers are rewound, and their
 * combined size goes to buffers. Strides, orientation, mirroring, capture parameters and an
 * optional timestamp are then passed to createNv21FrameData. Returns null when buffers is empty.
 */
package app.capture2

import android.media.Image
import com.belritra.datacapture.core.internal.module.common.geometry.NativeAxis
import com.belritra.datacapture.core.internal.module.source.a_2
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraCaptureParameters
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameData
import com.belritra.datacapture.core.internal.sdk.source.NativeCameraFrameDataPool
import java.nio.Buffer

fun Image.toNv21FrameData(buffers: a_2, pool: NativeCameraFrameDataPool, captureDeviceOrientation: Int, isImageMirrored: Boolean, isTimestampRealtime: Boolean, initParameters: (NativeCameraCaptureParameters) -> Unit): NativeCameraFrameData? {
	// The image timestamp is forwarded only when it is realtime; otherwise null is passed.
	val timestamp = if (isTimestampRealtime) timestamp else null
	if (buffers.isEmpty()) return null
	val yPlane = planes[0]
	val uPlane = planes[1]
	val vPlane = planes[2]
	val bb0 = yPlane.buffer
	val bb1 = uPlane.buffer
	val bb2 = vPlane.buffer
	// Buffer.position(int), not the covariant ByteBuffer override
	(bb0 as Buffer).position(0)
	(bb1 as Buffer).position(0)
	(bb2 as Buffer).position(0)
	val width = width
	val height = height
	// Counts from the positions reset above, e.g. 307200 + 153599 + 153599 = 614398 bytes.
	val byteCount = bb0.remaining() + bb1.remaining() + bb2.remaining()
	val cameraFrameData = buffers.a(byteCount)
	val uvStride = uPlane.pixelStride
	val yStride = yPlane.rowStride
	val uvRowStride = uPlane.rowStride
	// Mirroring is expressed as a flip about the Y axis.
	val isMirroredAxis = if (isImageMirrored) NativeAxis.Y else NativeAxis.NONE
	// The caller's lambda fills a freshly created parameter object before it is passed on.
	val captureParameters = NativeCameraCaptureParameters.create().apply(initParameters)
	return NativeCameraFrameData.createNv21FrameData(width, height, cameraFrameData, bb0, bb1, bb2, uvStride, yStride, uvRowStride, pool, captureDeviceOrientation, isMirroredAxis, captureParameters, timestamp)
}
