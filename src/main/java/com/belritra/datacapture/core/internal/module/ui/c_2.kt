package com.belritra.datacapture.core.internal.module.ui

import com.belritra.datacapture.core.common.geometry.Point

/**
 * Platform-side holder of the engine's gesture listener; passes each gesture on to it.
 */
class c_2(val listener: NativeGestureListener) {
    fun onTap(point: Point): Boolean = listener.onTap(point)

    fun onDoubleTap(point: Point): Boolean = listener.onDoubleTap(point)

    fun onSwipeUp(): Boolean = listener.onSwipeUp()

    fun onSwipeDown(): Boolean = listener.onSwipeDown()

    fun onSwipeLeft(): Boolean = listener.onSwipeLeft()

    fun onSwipeRight(): Boolean = listener.onSwipeRight()
}
