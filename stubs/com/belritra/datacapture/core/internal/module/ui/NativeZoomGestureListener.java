// Stands for: the barcode-capture native engine's zoom-gesture listener interface (JNI, not
// available): told when a swipe-to-zoom starts and ends.
package com.belritra.datacapture.core.internal.module.ui;

public abstract class NativeZoomGestureListener {
    public abstract void onZoomGestureStarted(NativeZoomGesture zoomGesture);

    public abstract void onZoomGestureEnded(NativeZoomGesture zoomGesture);
}
