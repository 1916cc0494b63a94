package app.barcode.gesture

import androidx.annotation.RawRes
import com.belritra.datacapture.core.R

/**
 * Sounds played for swipe and tap gestures.
 */
object GestureSounds {
    @RawRes
    val DEFAULT: Int = R.raw.sc_beep
}
