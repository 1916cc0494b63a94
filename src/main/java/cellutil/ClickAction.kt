package cellutil

import android.os.SystemClock
import android.view.View

/**
 * A click listener that passes on one click and drops further clicks that come within
 * [minInterval] milliseconds of it.
 */
abstract class ClickAction(private val minInterval: Long = DEFAULT_INTERVAL) : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSingleClick(v: View)

    final override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < minInterval) {
            return
        }
        lastClickTime = now
        onSingleClick(v)
    }

    private companion object {
        const val DEFAULT_INTERVAL = 600L
    }
}
