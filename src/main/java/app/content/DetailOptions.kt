/*
 * Like BodyOptions, holds detail text with optional styling plus an optional Int icon, limited to
 * two lines by default.
 */
package app.content

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

data class DetailOptions(
    val detail: String,
    val color: Color? = null,
    val style: TextStyle? = null,
    val icon: Int? = null,
    val fontWeight: FontWeight? = null,
    val maxLines: Int = 2,
)
