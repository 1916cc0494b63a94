// Stands for: the barcode-capture native engine's frame handle (JNI, not available): one image
// frame as the engine holds it while it is processed.
package com.belritra.datacapture.core.internal.sdk.data;

public abstract class NativeFrameData {
}
