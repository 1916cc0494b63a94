package theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Holds the composition local through which TuxedoTheme() hands its colours to TuxedoTheme.colors.
 * Outside a TuxedoTheme() call the light colours are read.
 */
object ErrorDetails {
    private val LocalTuxedoColors = staticCompositionLocalOf { lightColors }

    fun localColors(): ProvidableCompositionLocal<TuxedoColors> = LocalTuxedoColors
}
