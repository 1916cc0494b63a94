package util

import android.content.res.Resources
import android.util.TypedValue

/**
 * Template sizes are given in dp; views take pixels.
 */
object UnitConverter {
    fun toPixels(resources: Resources, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
}
