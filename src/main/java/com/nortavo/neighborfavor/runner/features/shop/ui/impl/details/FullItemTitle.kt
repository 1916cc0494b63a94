/*
 * Renders an item title in bold titleLarge text, colored with the theme's surface color.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppTheme

internal object FullItemTitle {

    @Composable
    fun render(title: String) {
        // The start and top insets (10dp and 4dp) match the description's, so the two texts share
        // a left edge. Below, it leaves only 4dp instead of 10dp.
        Text(
            title,
            modifier = Modifier.padding(start = 10.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
            color = AppTheme.colors.surface,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.titleLarge,
        )
    }
}
