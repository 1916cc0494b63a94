/*
 * Holds a shared composable lambda that draws the right-arrow icon as an untinted, decorative
 * image.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import icons.AppIcons

private object BonusNeighborhoodListFragmentSingletons {

    /**
     * Color.Unspecified keeps the painter's own colors, and the null description keeps the arrow
     * out of accessibility announcements.
     */
    val lambda1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = AppIcons.arrowRight),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }

}
