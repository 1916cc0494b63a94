/*
 * Fills the available space with a flat surface tinted by the local background theme and draws the
 * given content on it.
 */
package com.nortavo.neighborfavor.runner.designsystem.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import theme2.localBackgroundTheme
import theme2.space0

@Composable
fun RunnerBackground(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val color = localBackgroundTheme.current.color
    // An unspecified theme color falls back to black.
    Surface(
        color = if (color == Color.Unspecified) Color.Black else color,
        elevation = space0,
        modifier =
        modifier
            .fillMaxSize()
            .semantics {
                // Screen readers visit the children of this traversal group together before moving
                // on.
                isTraversalGroup = true
            },
        ) {
        content()
    }
}
