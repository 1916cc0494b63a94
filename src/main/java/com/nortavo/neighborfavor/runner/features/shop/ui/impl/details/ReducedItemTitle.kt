/*
 * Renders a bold titleLarge item title in the theme's surface color, styled like the full title
 * but inset differently.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppTheme

internal object ReducedItemTitle {

    @Composable
    fun render(title: String) {
        // Only 4dp of vertical padding and no start inset, unlike the full title's 10dp start
        // inset.
        Text(
            title,
            modifier = Modifier.padding(vertical = 4.dp),
            color = AppTheme.colors.surface,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.titleLarge,
        )
    }
}
