/*
 * Holds two composable lambdas with identical bodies. Each takes a subtitle string and draws a 4
 * dp spacer, then that string in the theme's subtitle1 style and onSurface color.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

object ComposableSingletons {
    val subtitleLambda1: @Composable (String) -> Unit = { subtitle ->
        Spacer(Modifier.height(4.dp))

        Text(
            text = subtitle,
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.subtitle1,
        )
    }

    /**
     * Draws exactly what subtitleLambda1 draws, so the two can be swapped freely.
     */
    val subtitleLambda2: @Composable (String) -> Unit = { subtitle ->
        Spacer(Modifier.height(4.dp))

        Text(
            text = subtitle,
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.subtitle1,
        )
    }
}
