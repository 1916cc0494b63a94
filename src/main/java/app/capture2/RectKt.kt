/*
 * Maps a Rect linearly onto the range min to max, rounding each edge to an integer android Rect.
 */
package app.capture2

import com.belritra.datacapture.core.common.geometry.Rect
import kotlin.math.roundToInt

fun Rect.toAndroidRect(min: Int, max: Int): android.graphics.Rect {
	val scale = (max - min).toFloat()
	val offset = min.toFloat()
	// With min -1000, max 1000 and origin.x 0.25, left = -1000 + 2000 * 0.25 = -500.
	val left = (offset + scale * origin.x).roundToInt()
	val top = (offset + scale * origin.y).roundToInt()
	val right = (offset + scale * origin.x + scale * size.width).roundToInt()
	val bottom = (offset + scale * origin.y + scale * size.height).roundToInt()
	return android.graphics.Rect(left, top, right, bottom).apply { sort() }  // sort so that left <= right and top <= bottom
}
