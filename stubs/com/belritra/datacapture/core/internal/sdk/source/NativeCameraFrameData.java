// Stands for: the barcode-capture native engine's camera frame (JNI, not available): an NV21
// frame made from the three planes of a camera image, with its size, strides, orientation,
// mirroring, capture parameters and timestamp. Released, it goes back to its pool, which takes its
// buffer back.
package com.belritra.datacapture.core.internal.sdk.source;

import com.belritra.datacapture.core.internal.module.common.geometry.NativeAxis;
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData;

import java.nio.ByteBuffer;

public final class NativeCameraFrameData extends NativeFrameData {
    private final int width;
    private final int height;
    private final ByteBuffer data;
    private final ByteBuffer yPlane;
    private final ByteBuffer uPlane;
    private final ByteBuffer vPlane;
    private final int uvPixelStride;
    private final int yRowStride;
    private final int uvRowStride;
    private final NativeCameraFrameDataPool pool;
    private final int orientation;
    private final NativeAxis mirrorAxis;
    private final NativeCameraCaptureParameters parameters;
    private final Long timestamp;

    private NativeCameraFrameData(int width, int height, ByteBuffer data, ByteBuffer yPlane, ByteBuffer uPlane,
                                  ByteBuffer vPlane, int uvPixelStride, int yRowStride, int uvRowStride,
                                  NativeCameraFrameDataPool pool, int orientation, NativeAxis mirrorAxis,
                                  NativeCameraCaptureParameters parameters, Long timestamp) {
        this.width = width;
        this.height = height;
        this.data = data;
        this.yPlane = yPlane;
        this.uPlane = uPlane;
        this.vPlane = vPlane;
        this.uvPixelStride = uvPixelStride;
        this.yRowStride = yRowStride;
        this.uvRowStride = uvRowStride;
        this.pool = pool;
        this.orientation = orientation;
        this.mirrorAxis = mirrorAxis;
        this.parameters = parameters;
        this.timestamp = timestamp;
    }

    public static NativeCameraFrameData createNv21FrameData(int width, int height, ByteBuffer data, ByteBuffer yPlane,
                                                            ByteBuffer uPlane, ByteBuffer vPlane, int uvPixelStride,
                                                            int yRowStride, int uvRowStride,
                                                            NativeCameraFrameDataPool pool, int orientation,
                                                            NativeAxis mirrorAxis,
                                                            NativeCameraCaptureParameters parameters, Long timestamp) {
        return new NativeCameraFrameData(width, height, data, yPlane, uPlane, vPlane, uvPixelStride, yRowStride,
                uvRowStride, pool, orientation, mirrorAxis, parameters, timestamp);
    }

    public NativeFrameData asFrameData() {
        return this;
    }

    public ByteBuffer takeBuffer() {
        return data;
    }

    public void release() {
        pool.onFrameReleased(this);
    }
}
