package com.belritra.datacapture.core

import android.view.MotionEvent
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.internal.module.ui.NativeGestureType
import com.belritra.datacapture.core.internal.module.ui.c_2

/**
 * Gesture side of the capture view: the gestures that are on, the listener told of them, and
 * where a touch lies in the view.
 */
class FinderWidgetXy {
    val enabledGestures: MutableSet<NativeGestureType> = mutableSetOf()
    var gestureListener: c_2? = null

    fun toPoint(e: MotionEvent): Point = Point(e.x, e.y)
}
