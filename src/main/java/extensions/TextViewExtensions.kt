package extensions

import android.graphics.Typeface
import android.os.Build
import android.widget.TextView

/**
 * Sets the text's font weight (100 to 900); before API 28 only bold (600 and above) or normal is
 * possible.
 */
fun TextView.setFontWeight(weight: Int) {
    typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(typeface, weight, typeface?.isItalic == true)
    } else {
        Typeface.create(typeface, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
    }
}
