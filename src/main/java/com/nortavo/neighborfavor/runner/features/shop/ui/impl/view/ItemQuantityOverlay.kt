/*
 * Draws a round badge with its text centred on a surface-coloured disc, framed by a ring in the
 * theme background colour. The caller sets the diameter through size (50dp by default), and
 * modifier is applied before that sizing.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.UiText
import ui.string.compose.asString
import theme.AppTheme

@Composable
fun ItemQuantityOverlay(
    modifier: Modifier = Modifier,
    text: UiText,
    size: Dp = 50.dp
) {
    val shape = CircleShape
    // Modifier order matters here. The 6dp border takes the full size, and padding(1.dp) then
    // insets the fill, so a 50dp badge gets a 48dp surface disc.
    Box(
        modifier = modifier
            .size(size)
            .border(6.dp, AppTheme.colors.background, shape)
            .padding(1.dp)
            .background(AppTheme.colors.surface, shape)
    ) {
        Text(
            text = text.asString(),
            modifier = Modifier.align(Alignment.Center),
            color = AppTheme.colors.background,
            style = AppTheme.typography.labelSmall
        )
    }
}
