/*
 * Shows the bottom card and appends a new ComposeView hosting the given composable to its content
 * container, leaving any views already there in place.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.databinding.NeighborhoodBottomCardBinding

fun NeighborhoodBottomCardBinding.setBottomCardContent(
    content: @Composable () -> Unit
) {
    root.visibility = View.VISIBLE
    neighborhoodBottomCardContent.addView(ComposeView(neighborhoodBottomCardContent.context).apply {
        setContent(content = content)
    })
}
