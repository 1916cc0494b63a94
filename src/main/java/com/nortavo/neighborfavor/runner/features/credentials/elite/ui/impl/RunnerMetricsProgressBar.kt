/*
 * Draws a runner metric progress bar as layered boxes: a full-width track, a fill whose width
 * fraction is held in remembered float state, and an optional threshold marker placed at a
 * fraction of the width. RunnerMetricsProgressBar picks the fill colouring and seeds the state.
 * When an animation spec is given, AnimateProgress runs one animation from 0 to the target and
 * writes each frame into that state. BoxWithConstraints supplies maxWidth, which
 * ProgressBarThreshold uses to turn the threshold fraction into a pixel offset. Children draw in
 * order, so the threshold marker sits above both bars.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import theme.AppTheme
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Serves as the divider's size in dp, its corner radius and the icon's left shift.
 */
private const val PROGRESS_BAR_DIVIDER_RADIUS =  8.0f

/**
 * Smallest fill fraction drawn, so a zero progress still shows a 3% sliver instead of nothing.
 */
private const val PROGRESS_BAR_EMPTY_VALUE =  0.03f

@Composable
internal fun AnimateProgress(targetValue: Float, progressState: MutableState<Float>, progressAnimationSpec: AnimationSpec<Float>) {
    // The constant key starts the animation once when this enters composition; a later targetValue
    // does not restart it, and it always begins from 0 whatever the state holds.
    LaunchedEffect(true) {
        animate(
            initialValue = 0.0f,
            targetValue = targetValue,
            initialVelocity = 0.0f,
            animationSpec = progressAnimationSpec
        ) { progress, _ ->
            progressState.value = progress
        }
    }
}

/**
 * Internal utility function that draws a runner metric progress bar threshold
 * if the threshold of **thresholdInfo** is not null.
 */
@Composable
private fun BoxWithConstraintsScope.ProgressBarThreshold(thresholdInfo: ThresholdInfo) {
    // With a null threshold nothing is drawn; the threshold is a fraction of maxWidth, like the
    // progress.
    thresholdInfo.threshold?.also { threshold ->
        Image(
            painter = painterResource(if (thresholdInfo.hasMetThreshold) R.drawable.ic_elite_runner_enabled else R.drawable.ic_elite_runner_disabled),
            contentDescription = null,
            modifier = Modifier.offset {
                IntOffset(
                    /**
                     * Places the icon at the threshold position, shifted left by
                     * [PROGRESS_BAR_DIVIDER_RADIUS]dp and raised by 6dp
                     */
                    x = (threshold * maxWidth.toPx() - PROGRESS_BAR_DIVIDER_RADIUS.dp.toPx()).roundToInt(),
                    y = -6.dp.roundToPx()
                )
            },
        )
        Box(
            modifier = Modifier
                .size(PROGRESS_BAR_DIVIDER_RADIUS.dp)
                .offset {
                    // With maxWidth 200dp and threshold 0.5, x is 100 - 8/2 = 96dp, so the 8dp
                    // divider spans 96dp to 104dp around the threshold.
                    IntOffset(
                        /**
                         * Centres the divider on the threshold position and moves it down
                         * by the 12dp vertical padding of the progress bar
                         */
                        x = (threshold * maxWidth.toPx() - PROGRESS_BAR_DIVIDER_RADIUS.dp.toPx() / 2).roundToInt(),
                        y = 12.dp.roundToPx(),
                    )
                }
                .background(
                    color = AppTheme.colors.thresholdColor,
                    shape = CurvedEdgeShape(cornerRadius = PROGRESS_BAR_DIVIDER_RADIUS)
                )
        )
    }
}

@Composable
fun RunnerMetricsProgressBar(
    primaryProgress: Float,
    thresholdInfo: ThresholdInfo?,
    animationSpec: AnimationSpec<Float>?,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints exposes maxWidth to ProgressBarThreshold for converting fractions to
    // pixels.
    BoxWithConstraints( // Mark: Progress bar
        modifier = modifier
            .wrapContentSize()
    ) {
        // Branch order matters: a met threshold takes the gradient even when progress is 0, so the
        // track colour applies only to zero progress below or without a threshold.
        val primaryProgressModifier = when {
            thresholdInfo != null && thresholdInfo.hasMetThreshold -> Modifier.background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        AppTheme.colors.gradientStart,
                        AppTheme.colors.gradientEnd
                    )
                ),
            )
            primaryProgress == 0f -> {
                Modifier.background(AppTheme.colors.track)
            }
            else -> {
                Modifier.background(AppTheme.colors.progress)
            }
        }

        // Computed once on first composition with no keys; afterwards only AnimateProgress writes
        // this state.
        val primaryProgressAnimatable = remember {
            val primaryProgressValue = when {
                /**
                 * Has a minor value so an empty bar is still drawn
                 */
                primaryProgress == 0f -> PROGRESS_BAR_EMPTY_VALUE
                /**
                 * Only animates if progress animation is not null
                 */
                animationSpec != null -> 0f
                /**
                 * Sets progress if not animated
                 */
                else -> primaryProgress
            }
            // Feeds fillMaxWidth below, so it is read as a 0 to 1 width fraction.
            mutableFloatStateOf(primaryProgressValue)

        }

        // The target is clamped up to the empty value, so progress 0.01 animates to 0.03 and the
        // animated bar never ends thinner than the empty sliver.
        animationSpec?.also {
            AnimateProgress(
                targetValue = max(primaryProgress, PROGRESS_BAR_EMPTY_VALUE),
                progressState = primaryProgressAnimatable,
                progressAnimationSpec = animationSpec
            )
        }

        // Background progress bar
        Box(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .height(8.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(AppTheme.colors.progressBackground)
        )
        // Primary progress bar
        Box(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .height(8.dp)
                .clip(RoundedCornerShape(16.dp))
                .then(primaryProgressModifier)
                .fillMaxWidth(primaryProgressAnimatable.floatValue)
        )

        // Composed after both bars so the icon and divider paint over them.
        if (thresholdInfo != null) {
            // Threshold
            ProgressBarThreshold(thresholdInfo)
        }
    }
}
