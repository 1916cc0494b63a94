/*
 * Chooses between two pill-shaped surfaces for the looking-for-favors area. Both wrap their width
 * to their content and use a 60 dp rounded shape and the theme surface color. They differ only in
 * the shared content lambda each passes to Surface.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun LookingForFavorsPanel(isStayInNeighborhoodExperience: Boolean) {
    // True shows the heading-back pill and false the looking-for-favors pill. Neither gets a
    // modifier here, so both use the default.
    if (isStayInNeighborhoodExperience) {
        StartHeadingBackPill()
    } else {
        LookingForFavorsPill()
    }
}

@Composable
fun LookingForFavorsPill(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .wrapContentWidth(),
        shape = RoundedCornerShape(60.dp),
        color = AppTheme.colors.surface,
        content = `ComposableSingletons$LookingForFavorsPanelKt`.lambda1)
}

@Composable
fun StartHeadingBackPill(modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier
            .wrapContentWidth(),
        shape = RoundedCornerShape(60.dp),
        color = AppTheme.colors.surface,
        content = `ComposableSingletons$LookingForFavorsPanelKt`.lambda2)
}
