/*
 * Renders a description string in bodyLarge style and the theme's surface color, inset 10dp from
 * the start.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

internal object FullItemDescription {

    @Composable
    fun render(description: String) {
        // The padding gives 10dp below the text but only 4dp above it.
        Text(
            description,
            modifier = Modifier.padding(start = 10.dp, top = 4.dp, end = 0.dp, bottom = 10.dp),
            color = AppTheme.colors.surface,
            style = AppTheme.typography.bodyLarge,
        )
    }
}
