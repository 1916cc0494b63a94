package components

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

/**
 * Body copy at a size given as a dimension resource; text past [maxLines] ends in an ellipsis.
 */
@Composable
fun BodyText(
    text: String,
    textSize: Dp,
    color: Color,
    fontFamily: FontFamily,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text,
        fontSize = with(LocalDensity.current) { textSize.toSp() },
        color = color,
        fontFamily = fontFamily,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/** A colour resource read in composition. */
@Composable
fun colorFromResource(@ColorRes id: Int): Color = colorResource(id)

/** A font resource as a one-font family. */
fun fontFromResource(@FontRes id: Int): FontFamily = FontFamily(Font(id))
