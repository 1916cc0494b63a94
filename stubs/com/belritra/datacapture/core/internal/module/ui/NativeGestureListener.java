// Stands for: the barcode-capture native engine's gesture listener interface (JNI, not available).
package com.belritra.datacapture.core.internal.module.ui;

public abstract class NativeGestureListener {
}
