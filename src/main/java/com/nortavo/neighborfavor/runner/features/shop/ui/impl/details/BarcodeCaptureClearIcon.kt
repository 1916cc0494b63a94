/*
 * Draws the close icon from the module's drawables, tinted with the theme's onSurface color, with
 * no size or click handling of its own.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R
import theme.AppTheme

internal object BarcodeCaptureClearIcon {

    @Composable
    fun render() {
        Icon(
            painterResource(R.drawable.ic_close_icon),
            contentDescription = "clear",
            tint = AppTheme.colors.onSurface,
        )
    }
}
