/*
 * Holds the take-photo button label for the verification status screen as a composable lambda,
 * created once with the object.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import theme.AppTheme
import java.util.Locale

internal object InsulationVerificationStatusScreenSingletons {

  /**
   * Upper-casing with Locale.ROOT keeps the text independent of the device locale, and the label
   * is drawn bold in the primary colour.
   */
  val lambda1: @Composable RowScope.() -> Unit = {
    Text(
          text =
          stringResource(R.string.button_take_photo)
                .uppercase(
                      locale = Locale.ROOT,
                ),
          color = AppTheme.colors.primary,
          fontWeight = FontWeight.Bold,
          style = AppTheme.typography.button,
    )
  }
}
