/*
 * Draws a horizontal divider in the theme's divider colour. By default it is inset 16 dp on the
 * left and right, with no vertical space.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun ListDivider(
    modifier: Modifier,
    padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 0.dp)
) {
    // The padding goes after the caller's modifier, so the line is shortened by the inset rather
    // than the space being added around it.
    HorizontalDivider(
        modifier = modifier.padding(padding),
        color = AppTheme.colors.divider
    )
}
