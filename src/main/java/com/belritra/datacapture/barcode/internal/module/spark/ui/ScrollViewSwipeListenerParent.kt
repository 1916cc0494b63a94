package com.belritra.datacapture.barcode.internal.module.spark.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.D9_2
import app.barcode.gesture.GestureTouchListener
import gesture.TouchPoint
import kotlin.math.abs

/**
 * FrameLayout that captures swipe actions despite touch events being consumed
 * by child views, enabling parent-level gesture detection in complex layouts.
 */
internal open class ScrollViewSwipeListenerParent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    var gestureListener: (D9_2) -> Unit = {}
    /**
     * This is the minimum travel in pixels before a move counts as a swipe, scaled to the device.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastPoint = TouchPoint(0f, 0f)
    private var accumulatedDx = 0f
    private var accumulatedDy = 0f

    private val gestureDetector = GestureTouchListener(context).apply {
        // Only ordinals 3 and 5 reach gestureListener, so reordering the D9_2 constants changes
        // which gestures pass through.
        callback = { gesture: D9_2 ->
            when (gesture.ordinal) {
                3 -> {
                    gestureListener(gesture)
                }

                5 -> {
                    gestureListener(gesture)
                }

                else -> {
                    // Other gestures are not forwarded
                }
            }
        }
    }

    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // DOWN is fed to the detector here because a child may consume the stream before
            // onTouchEvent sees it. Clearing the totals starts each gesture fresh.
            MotionEvent.ACTION_DOWN -> {
                // Forward the DOWN action
                gestureDetector.onTouch(this, ev)
                // Initialize the accumulated deltas
                accumulatedDx = 0f
                accumulatedDy = 0f
                // Track the initial position for delta calculation
                lastPoint = TouchPoint(ev.x, ev.y)
            }

            MotionEvent.ACTION_MOVE -> {
                val currentPoint = TouchPoint(ev.x, ev.y)
                // Absolute steps are summed, so back-and-forth motion adds up instead of
                // cancelling. For example, +10 then -10 px gives 20, not 0.
                accumulatedDx += abs(currentPoint.x - lastPoint.x)
                accumulatedDy += abs(currentPoint.y - lastPoint.y)
                lastPoint = currentPoint

                // If the gesture has decided to be a horizontal swipe, intercept it.
                // This prevents the child scroll view from taking over
                if (accumulatedDx > accumulatedDy && accumulatedDx > touchSlop) {
                    // Returning true takes the rest of the stream from the child, which receives
                    // CANCEL. Later events go to onTouchEvent.
                    return true // Intercept the event
                }
            }
        }
        // Allow the event to be passed to the children if no gesture is detected.
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * This receives the events after interception, as well as any the children leave unhandled.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureDetector.onTouch(this, event)
}
