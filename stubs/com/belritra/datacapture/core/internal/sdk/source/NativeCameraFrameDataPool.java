// Stands for: the barcode-capture native engine's pool that camera frames go back to once
// processed (JNI, not available).
package com.belritra.datacapture.core.internal.sdk.source;

public abstract class NativeCameraFrameDataPool {
}
