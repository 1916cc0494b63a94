/*
 * Turns raw touch events on a view into gesture callbacks: a long-press start and finish, and, for
 * short presses, a click or a directional drag decided by SwipeGestureClassifier. ACTION_DOWN
 * resets state and schedules a long-press runnable on the main looper. ACTION_UP or ACTION_CANCEL
 * cancels that runnable, reports the finish if it fired, and classifies the movement. The down
 * point is the view's own position, and the up point is that position shifted by the finger's raw
 * movement. For example, with v.x 100 and raw down 300, the offset is -200, so down.x is 100; a
 * raw up of 340 gives up.x 140, a delta of 40.
 */
package app.barcode.gesture

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.belritra.datacapture.barcode.D9_2

class GestureTouchListener(context: Context) : View.OnTouchListener {
    private val swipeClassifier = SwipeGestureClassifier(context)
    private val longPressTimeout = ViewConfiguration.getLongPressTimeout()
    private val handler = Handler(Looper.getMainLooper())
    private val longPressRunnable = Runnable { fireLongPress() }
    private val downPoint = NeighborhoodDetailsOverlayEvent(0f, 0f)
    private val upPoint = NeighborhoodDetailsOverlayEvent(0f, 0f)
    private var longPressFired = false
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    private var pressStartTime = 0L
    var callback: (D9_2) -> Unit = DiscardingTouchCallback

    private fun fireLongPress() {
        callback.invoke(D9_2.LONG_PRESS_STARTED)
        longPressFired = true
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                callback.invoke(D9_2.TOUCH_DOWN)
                longPressFired = false
                // Passing null clears every pending post on this handler, so a long press
                // scheduled by an earlier gesture cannot fire during this one.
                handler.removeCallbacksAndMessages(null)
                handler.postDelayed(longPressRunnable, longPressTimeout.toLong())
                pressStartTime = System.currentTimeMillis()
                touchOffsetX = v.x - event.rawX
                touchOffsetY = v.y - event.rawY
                downPoint.x = event.rawX + touchOffsetX
                downPoint.y = event.rawY + touchOffsetY
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                upPoint.y = event.rawY + touchOffsetY
                upPoint.x = event.rawX + touchOffsetX
                // LONG_PRESS_FINISHED only follows a LONG_PRESS_STARTED from the same gesture,
                // because longPressFired is reset on each down.
                if (longPressFired) {
                    callback.invoke(D9_2.LONG_PRESS_FINISHED)
                }
                handler.removeCallbacksAndMessages(null)
                val elapsed = System.currentTimeMillis() - pressStartTime
                // Only short presses are classified as a click or a drag.
                if (elapsed < 200L) {
                    val gesture = swipeClassifier.classifySwipe(downPoint, upPoint)
                    callback.invoke(gesture)
                }
            }

            else -> return false
        }
        // Only down, up and cancel are consumed; move and any other action return false from the
        // else branch.
        return true
    }
}
