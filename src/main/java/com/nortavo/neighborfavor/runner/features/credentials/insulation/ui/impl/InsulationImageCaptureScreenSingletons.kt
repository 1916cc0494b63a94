/*
 * Holds the fixed button labels for the image capture screen as composable lambdas on an object,
 * so each lambda is created once and reused across recompositions.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import theme.AppTheme
import java.util.Locale

internal object InsulationImageCaptureScreenSingletons {

  /**
   * Retake label: upper-casing with Locale.ROOT keeps the text the same whatever the device
   * locale, and it is drawn bold in the onPrimary colour.
   */
  val lambda1: @Composable RowScope.() -> Unit = {
    Text(
          text =
          stringResource(R.string.button_retake)
                .uppercase(
                      locale = Locale.ROOT,
                ),
          color = AppTheme.colors.onPrimary,
          fontWeight = FontWeight.Bold,
          style = AppTheme.typography.button,
    )
  }

  /**
   * Submit label, styled like the retake label but coloured primary.
   */
  val lambda2: @Composable RowScope.() -> Unit = {
    Text(
          text =
          stringResource(R.string.button_submit)
                .uppercase(
                      locale = Locale.ROOT,
                ),
          color = AppTheme.colors.primary,
          fontWeight = FontWeight.Bold,
          style = AppTheme.typography.button,
    )
  }
}
