/*
 * Shows a notes toolbar button only when the shopping notes state is Show; any other state
 * composes nothing. While the first-time hint is active, a highlighted copy of the button is
 * stacked over the plain one and fades in and out, driven by an infinite transition. The caller
 * learns through onNotesFTUE where to place its hint panel, or that the panel should be hidden.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FactCheck
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.R
import app.shopping.scaffold.ShoppingNotes2 as ShoppingNotes
import theme.AppTheme

/**
 * Length of one fade direction in milliseconds; with reverse repeat, a full fade in and out takes
 * 1200 ms.
 */
private const val ANIMATION_DURATION = 600

/**
 * Shared by the plain and highlighted buttons, which differ only in colors and modifier; the
 * button is always enabled.
 */
@Composable
private fun ShoppingNoteButton(
    modifier: Modifier = Modifier,
    iconButtonColors: IconButtonColors,
    onNotesClicked: () -> Unit
) = IconButton(
    onClick = onNotesClicked,
    modifier = modifier,
    enabled = true,
    colors = iconButtonColors,
) {
    Icon(
        imageVector = Icons.Rounded.FactCheck,
        contentDescription = stringResource(R.string.accessibility_note_button)
    )
}

/**
 * For any state other than Show, nothing is drawn and onNotesFTUE is never called.
 */
@Composable
fun ShoppingNotesAction(
    shoppingNotes: ShoppingNotes,
    onNotesClicked: () -> Unit,
    onNotesFTUE: (PanelVisibility) -> Unit
) = when(shoppingNotes) {
    is ShoppingNotes.Show -> {
        // Remembered on every Show composition, but it only animates once the alpha animation
        // below is attached to it.
        val transition = rememberInfiniteTransition("ShoppingNotesAnimation")

        // Both buttons wrap their content in the same Box, so the highlighted copy sits exactly
        // over the plain one.
        Box(
            contentAlignment = Alignment.BottomEnd,
        ) {
            val buttonColors = IconButtonDefaults.iconButtonColors().copy(
                containerColor = AppTheme.colors.surface,
                contentColor = AppTheme.colors.onSurface
            )

            ShoppingNoteButton(
                modifier = Modifier.wrapContentSize(),
                iconButtonColors = buttonColors,
                onNotesClicked = onNotesClicked
            )

            if (shoppingNotes.shouldShowFTUE) {
                val animatedAlpha by transition.getAnimatedAlpha()
                // Highlighted copy drawn over the button, pulsing while the FTUE is shown
                ShoppingNoteButton(
                    modifier = Modifier
                        .wrapContentSize()
                        .onGloballyPositioned {
                            // Root coordinates let the caller place its panel under the button:
                            // the panel gets the button's width and its bottom edge as the offset.
                            val bounds = it.boundsInRoot()
                            // This runs after every layout or position change, so the caller may
                            // receive Show many times.
                            onNotesFTUE(
                                PanelVisibility.Show(
                                    notesButtonWidth = bounds.width,
                                    offset = bounds.bottom
                                )
                            )
                        }
                        .graphicsLayer { alpha = animatedAlpha },
                    iconButtonColors = IconButtonDefaults.iconButtonColors().copy(
                        containerColor = AppTheme.colors.primary,
                        contentColor = AppTheme.colors.surface
                    ),
                    onNotesClicked = onNotesClicked
                )
            } else {
                // Called during composition, so each recomposition without the hint sends Hide
                // again; the callback must tolerate repeats.
                onNotesFTUE(PanelVisibility.Hide)
            }
        }
    }

    else -> {}
}

/**
 * Alpha goes from 0 to 1 with an ease-in-out curve, then back, forever; at 0 only the plain button
 * below shows.
 */
@Composable
private fun InfiniteTransition.getAnimatedAlpha() = animateFloat(
    initialValue = 0.0f,
    targetValue = 1.0f,
    animationSpec = infiniteRepeatable(
        animation = tween(
            durationMillis = ANIMATION_DURATION,
            easing = CubicBezierEasing(.42f, 0f, .58f, 1f)
        ),
        repeatMode = RepeatMode.Reverse
    ),
    label = "animated alpha"
)
