/*
 * Covers the whole available area with a background scrim at 95% opacity, which mostly hides what
 * lies beneath. It centres a 150dp spinning progress ring on the scrim, with the large runner logo
 * inside it.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import theme.AppTheme

@Composable
fun LoadingOverLay(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.background.copy(alpha = 0.95f))
    ) {
        // With no progress value this indicator is indeterminate. Its track is primary at 25%
        // alpha, so the moving full-primary arc stands out.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(150.dp),
            color = AppTheme.colors.primary,
            strokeWidth = 4.dp,
            trackColor = AppTheme.colors.primary.copy(alpha = 0.25f)
        )

        // Box draws its children in order, and this icon is declared after the indicator, so the
        // logo is drawn on top of the centred ring.
        Icon(
            painter = painterResource(ShopDrawables.ic_runner_logo_large),
            contentDescription = stringResource(ShopStrings.runner_loader_logo),
            modifier = Modifier.align(Alignment.Center),
            tint = AppTheme.colors.primary
        )
    }
}
