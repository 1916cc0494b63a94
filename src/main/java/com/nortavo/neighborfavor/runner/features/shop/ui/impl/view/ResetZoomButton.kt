package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import theme.AppTheme

/**
 * Shown only while the map is zoomed in; a tap brings the map back to its base scale.
 */
@Composable
internal fun ResetZoomButton(
    visible: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .testTagAsResourceId("location_map_reset_zoom")
                .padding(horizontal = 16.dp)
                .background(AppTheme.colorScheme.surface, CircleShape),
        ) {
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = "reset zoom",
            )
        }
    }
}
