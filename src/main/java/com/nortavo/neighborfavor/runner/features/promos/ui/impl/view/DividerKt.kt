package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme
import designsystem.contentSpacing

@Composable
public fun Divider(modifier: Modifier = Modifier) {
    // Padding precedes background, so the inset strips stay uncoloured; the caller's modifier is
    // applied first, outside that padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = contentSpacing)
            .height(1.dp)
            .background(AppTheme.colors.divider)
    )
}
