/*
 * Holds the five text styles that TuxedoTheme.typography returns.
 */
package theme

import androidx.compose.ui.text.TextStyle

data class TuxedoType(
    val body: TextStyle,
    val caption: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
)
