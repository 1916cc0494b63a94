package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults

/**
 * The style with every unset attribute filled with its default, for the current layout direction.
 */
val TextStyle.resolve: TextStyle
    @Composable
    get() = resolveDefaults(this, LocalLayoutDirection.current)
