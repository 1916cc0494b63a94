/*
 * Supplies a help icon as a composable value that a top bar can take as a slot.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import theme.AppTheme

/**
 * Composable lambdas used by ShoppingTopBar.
 */
object ShoppingTopBarComposables {

    /**
     * Draws the tooltip icon in the theme's primary icon tint; it handles no clicks, so any tap
     * action must come from its container.
     */
    val helpIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(ShopDrawables.ic_tooltip),
            contentDescription = "help",
            tint = AppTheme.colors.iconPrimary
        )
    }
}
