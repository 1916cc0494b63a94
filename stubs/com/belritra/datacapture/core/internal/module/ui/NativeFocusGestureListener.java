// Stands for: the barcode-capture native engine's focus-gesture listener interface (JNI, not
// available): told of each tap-to-focus with the tapped point.
package com.belritra.datacapture.core.internal.module.ui;

import com.belritra.datacapture.core.common.geometry.PointWithUnit;

public abstract class NativeFocusGestureListener {
    public abstract void onFocusGesture(NativeFocusGesture focusGesture, PointWithUnit point);
}
