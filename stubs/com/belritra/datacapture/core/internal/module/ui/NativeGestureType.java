// Stands for: the gesture types the engine listens for (JNI enum of the barcode-capture native engine, not available). Only the constants the project uses.
package com.belritra.datacapture.core.internal.module.ui;

public enum NativeGestureType {
    TAP,
    DOUBLE_TAP,
    SWIPE_UP,
    SWIPE_DOWN,
    SWIPE_LEFT,
    SWIPE_RIGHT
}
