/*
 * Supplies the NavController to composables; reading it without a provider throws.
 */
package com.nortavo.neighborfavor.runner.tools.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavController

val LocalNavController = staticCompositionLocalOf<NavController> {
    error("CompositionLocal LocalNavController not present")
}
