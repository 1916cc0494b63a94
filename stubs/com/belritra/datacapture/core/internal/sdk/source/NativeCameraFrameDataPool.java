// Stands for: the barcode-capture native engine's pool that camera frames go back to once
// processed (JNI, not available). The engine hands each frame it is done with to the pool.
package com.belritra.datacapture.core.internal.sdk.source;

public abstract class NativeCameraFrameDataPool {
    public abstract void onFrameReleased(NativeCameraFrameData frame);
}
