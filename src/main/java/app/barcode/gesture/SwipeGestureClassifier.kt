/*
 * Classifies a press from its start and end points: movement within the touch slop is a click, and
 * anything longer is a drag along the dominant axis. Comparing squared distances avoids a square
 * root.
 */
package app.barcode.gesture

import android.content.Context
import android.view.ViewConfiguration
import com.belritra.datacapture.barcode.D9_2
import kotlin.math.abs
import kotlin.math.pow

class SwipeGestureClassifier(touchSlop: Int) {
    /**
     * Squared slop, compared against the squared distance; for example, slop 8 gives 64, so a move
     * of 5,5 (50) is a click.
     */
    private val threshold = touchSlop * touchSlop

    constructor(context: Context) : this(ViewConfiguration.get(context).scaledTouchSlop)

    fun classifySwipe(start: NeighborhoodDetailsOverlayEvent, end: NeighborhoodDetailsOverlayEvent): D9_2 {
        val distanceSquared = (end.x - start.x).pow(2) + (end.y - start.y).pow(2)
        if (distanceSquared < threshold) {
            return D9_2.CLICK
        }
        val deltaX = end.x - start.x
        val deltaY = end.y - start.y
        val absX = abs(deltaX)
        val absY = abs(deltaY)
        // Ties where |dx| equals |dy| go horizontal; for example, dx -10 with dy 10 gives
        // DRAG_LEFT.
        return if (deltaX >= 0) {
            if (deltaY >= 0) {
                if (absX >= absY) D9_2.DRAG_RIGHT else D9_2.DRAG_DOWN
            } else {
                if (absX >= absY) D9_2.DRAG_RIGHT else D9_2.DRAG_UP
            }
        } else {
            if (deltaY >= 0) {
                if (absX >= absY) D9_2.DRAG_LEFT else D9_2.DRAG_DOWN
            } else {
                if (absX >= absY) D9_2.DRAG_LEFT else D9_2.DRAG_UP
            }
        }
    }
}
