// Stands for: the barcode-capture native engine's zoom-gesture handle (JNI, not available).
package com.belritra.datacapture.core.internal.module.ui;

public abstract class NativeZoomGesture {
}
