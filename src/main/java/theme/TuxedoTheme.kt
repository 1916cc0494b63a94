/*
 * Gives composables the current Tuxedo colors from ErrorDetails.localColors() and the fixed
 * tuxedoTypography.
 */
package theme

import androidx.compose.runtime.Composable

object TuxedoTheme {
    val colors: TuxedoColors
        @Composable
        get() = ErrorDetails.localColors().current

    val typography: TuxedoType
        @Composable
        get() = tuxedoTypography
}
