/*
 * Holds a single stored composable lambda that draws the xmark close icon, tinted with the theme
 * icon colour and labelled "close" for accessibility services.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.DrawableResources
import theme.AppTheme

internal val PromoSheetCloseIconContent: @Composable () -> Unit = {
    Icon(
        painterResource(DrawableResources.xmark),
        contentDescription = "close",
        tint = AppTheme.colors.icon,
    )
}
