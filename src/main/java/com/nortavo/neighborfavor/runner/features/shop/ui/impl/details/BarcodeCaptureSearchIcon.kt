/*
 * Draws the search icon from the module's drawables, tinted with onSurfaceVariant rather than the
 * clear icon's onSurface, with no size or click handling.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R
import theme.AppTheme

internal object BarcodeCaptureSearchIcon {

    @Composable
    fun render() {
        Icon(
            painterResource(R.drawable.ic_search),
            contentDescription = "search",
            tint = AppTheme.colors.onSurfaceVariant,
        )
    }
}
