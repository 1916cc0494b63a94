// Stands for: the barcode-capture native engine's gesture listener interface (JNI, not available):
// told of taps, double taps and swipes on the capture view; each answer says whether it was used.
package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.core.common.geometry.Point;

public abstract class NativeGestureListener {
    public abstract boolean onTap(Point point);

    public abstract boolean onDoubleTap(Point point);

    public abstract boolean onSwipeUp();

    public abstract boolean onSwipeDown();

    public abstract boolean onSwipeLeft();

    public abstract boolean onSwipeRight();
}
