package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures

import androidx.compose.runtime.Composable
import theme.AppTheme

/**
 * Each lambda is created once here, so every fragment reuses the same instance.
 */
object IncludedFeaturesSingletons {
  val screenContent: @Composable () -> Unit = {
    IncludedFeaturesScreen()
  }

  // Wraps the screen content in the app theme
  val themedScreenContent: @Composable () -> Unit = {
    AppTheme(content = screenContent)
  }
}
