/*
 * Turns Android GestureDetector callbacks into calls on owner.gestureListener, filtered by the
 * gesture types in owner.enabledGestures. Event positions pass through owner.toPoint before they
 * reach the listener or the fling maths. A callback returns false when its gesture type is not
 * enabled, when no listener is set, or when the event is ignored. Otherwise it returns the
 * listener's result.
 */
package com.belritra.datacapture.core

import android.view.GestureDetector
import android.view.MotionEvent
import com.belritra.datacapture.core.internal.module.ui.NativeGestureType
import kotlin.math.abs

private class NativeGestureListener2(
    val owner: FinderWidgetXy
) : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    /**
     * Returning true marks the down event as consumed, which GestureDetector needs for its caller
     * to keep receiving the rest of the gesture.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {
    }

    /**
     * Taps are reported on single tap up rather than in onSingleTapConfirmed. As a result, the
     * first touch of a double tap also produces an onTap.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return when {
            // A null gestureListener turns an enabled tap into false.
            owner.enabledGestures.contains(NativeGestureType.TAP) ->
                owner.gestureListener?.onTap(owner.toPoint(e)) ?: false
            else -> false
        }
    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // This gate only asks whether any swipe type is enabled. The direction-specific checks
        // happen after classification.
        when {
            owner.enabledGestures.contains(NativeGestureType.SWIPE_UP) ||
                owner.enabledGestures.contains(NativeGestureType.SWIPE_DOWN) ||
                owner.enabledGestures.contains(NativeGestureType.SWIPE_LEFT) ||
                owner.enabledGestures.contains(NativeGestureType.SWIPE_RIGHT) -> {
                // Both endpoints go through owner.toPoint, so the deltas are measured in that
                // point space.
                val start = owner.toPoint(e1)
                val end = owner.toPoint(e2)
                val deltaX = end.x - start.x
                // A fling counts as vertical only if |dy| > 2|dx|, and as horizontal only if |dx|
                // > 2|dy|. For example, dx=30, dy=-100 gives 100 > 60, so it is vertical and
                // upward, a swipe up. dx=50, dy=40 meets neither test and ends as false.
                val deltaY = end.y - start.y

                // Check if the fling was more vertical or horizontal
                if (abs(deltaY) > abs(2 * deltaX)) {
                    // Vertical
                    return when {
                        // Positive direction is downwards
                        deltaY > 0 && owner.enabledGestures.contains(NativeGestureType.SWIPE_DOWN) ->
                            owner.gestureListener?.onSwipeDown() ?: false
                        // Negative direction is upwards
                        deltaY < 0 && owner.enabledGestures.contains(NativeGestureType.SWIPE_UP) ->
                            owner.gestureListener?.onSwipeUp() ?: false
                        else -> false
                    }
                } else if (abs(deltaX) > abs(2 * deltaY)) {
                    // Horizontal
                    return when {
                        // Positive direction is to the right
                        deltaX > 0 && owner.enabledGestures.contains(NativeGestureType.SWIPE_RIGHT) ->
                            owner.gestureListener?.onSwipeRight() ?: false
                        // Negative direction is to the left
                        deltaX < 0 && owner.enabledGestures.contains(NativeGestureType.SWIPE_LEFT) ->
                            owner.gestureListener?.onSwipeLeft() ?: false
                        else -> false
                    }
                }
            }
            else -> false
        }
        // Diagonal flings and flings in a disabled direction end here.
        return false
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return false
    }

    /**
     * GestureDetector passes the down event of the first tap, so the listener receives that
     * position.
     */
    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when {
            owner.enabledGestures.contains(NativeGestureType.DOUBLE_TAP) ->
                owner.gestureListener?.onDoubleTap(owner.toPoint(e)) ?: false
            else -> false
        }
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }
}
