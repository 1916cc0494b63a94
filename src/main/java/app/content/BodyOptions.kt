/*
 * Bundles body text with optional color, style and weight, each null when unset, and a two-line
 * default limit.
 */
package app.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

data class BodyOptions(
    val body: String,
    val color: Color? = null,
    val style: TextStyle? = null,
    val fontWeight: FontWeight? = null,
    val maxLines: Int = 2,
)
