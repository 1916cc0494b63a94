package widgets

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Text drawn by a platform TextView, for text that needs a Typeface from resources; textSize is in
 * dp.
 */
@Composable
fun AndroidText(
    text: String,
    textSize: Dp,
    textColor: Int,
    typeface: Typeface,
    modifier: Modifier = Modifier,
    gravity: Int = Gravity.START,
) {
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier,
        update = { view ->
            view.text = text
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.value)
            view.setTextColor(textColor)
            view.typeface = typeface
            view.gravity = gravity
        },
    )
}

/**
 * The colour resource as an ARGB int, for the current theme.
 */
@Composable
fun colorIntResource(@ColorRes id: Int): Int = ContextCompat.getColor(LocalContext.current, id)

/**
 * The font resource as a platform Typeface; the default typeface when the font can't be loaded.
 */
@Composable
fun typefaceResource(@FontRes id: Int): Typeface =
    ResourcesCompat.getFont(LocalContext.current, id) ?: Typeface.DEFAULT
