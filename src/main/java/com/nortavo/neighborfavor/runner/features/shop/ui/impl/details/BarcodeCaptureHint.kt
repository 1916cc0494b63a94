/*
 * Shows an indeterminate circular spinner on a round backdrop in the surface color, drawn in the
 * theme's outline color with a thin stroke that has round caps.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import theme.AppTheme

internal object BarcodeCaptureHint {

    @Composable
    fun render() {
        // Modifier order matters here. The background fills the whole 48dp circle first, then 14dp
        // of padding on each side leaves a 20dp square for the spinner.
        CircularProgressIndicator(
            modifier = Modifier.background(AppTheme.colors.surface, CircleShape).size(48.dp).padding(14.dp),
            color = AppTheme.colors.outline,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round,
        )
    }
}
