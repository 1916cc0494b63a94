/*
 * Picks darkColors or lightColors from darkTheme, which defaults to the system setting, and
 * derives the Material scheme from that same palette. It then wraps content so that both
 * TuxedoTheme.colors and MaterialTheme see that palette.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun TuxedoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    val tuxedoTheme = if (darkTheme) {
        darkColors
    } else {
        lightColors
    }
    val tuxedoColorScheme = colorScheme(tuxedoTheme)

    CompositionLocalProvider(
        ErrorDetails.localColors() provides tuxedoTheme
    ) {
        MaterialTheme(
            colorScheme = tuxedoColorScheme,
            content = content
        )
    }
}
