/*
 * Composition local for the background theme; without a provider, readers get a Background with an
 * unspecified color.
 */
package theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val localBackgroundTheme: ProvidableCompositionLocal<Background> = staticCompositionLocalOf {
    Background()
}
