/*
 * Maps Surface rotation constants to degrees; any other value yields 0.
 */
package app.capture2

import android.view.Surface

val Int.rotationToDegrees: Int get() = when(this) {
	Surface.ROTATION_90 -> 90
	Surface.ROTATION_180 -> 180
	Surface.ROTATION_270 -> 270
	else -> 0
}
