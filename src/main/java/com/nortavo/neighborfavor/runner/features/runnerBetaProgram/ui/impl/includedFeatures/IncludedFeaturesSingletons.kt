package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures

import androidx.compose.runtime.Composable
import theme.AppThemeContent

/**
 * Each lambda is created once here, so every fragment reuses the same instance.
 */
object IncludedFeaturesSingletons {
  val screenContent: @Composable () -> Unit = {
    IncludedFeaturesRoute()
  }

  // Wraps the screen content in the app theme
  val themedScreenContent: @Composable () -> Unit = {
    AppThemeContent(content = screenContent)
  }
}
