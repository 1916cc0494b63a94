/*
 * Draws a promo's progress as a row of bars, one per event progress entry, followed by a bold
 * label. PromosProgressSection turns each entry's percentage into a 0-1 fraction and hands it,
 * with the entry's fill color, to PromoProgressIndicator, which paints a filled box over a
 * background track.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import promo.Promo
import promo.PromoEventProgress
import theme.AppTheme

/**
 * The fill is primaryProgress times the track width, so values are expected in 0..1; both layers
 * are clipped to clipShape so the fill's end is rounded like the track.
 */
@Composable
fun PromoProgressIndicator(
    modifier: Modifier = Modifier,
    primaryProgress: Float,
    progressColor: Color,
    backgroundColor: Color,
    clipShape: Shape = RoundedCornerShape(16.dp)
) {
    Box(
        modifier = modifier
            .clip(clipShape)
            .background(color = backgroundColor)
    ) {
        Box(
            modifier = Modifier
                .clip(clipShape)
                .background(color = progressColor)
                .fillMaxHeight()
                .fillMaxWidth(primaryProgress)
        )
    }
}

@Composable
fun PromosProgressSection(
    modifier: Modifier = Modifier,
    promo: Promo
) {
    val eventProgressList: List<PromoEventProgress> = promo.eventProgress
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With an empty list only the label is drawn.
        for (progress in eventProgressList) {
            // weight(1F) shares the width left after the label equally among the bars; padding
            // comes before height, so each bar is 8dp tall within 4dp vertical margins. For
            // example 25 percent becomes 0.25 and fills a quarter of its track.
            PromoProgressIndicator(
                modifier = Modifier
                    .weight(1F)
                    .clip(RoundedCornerShape(5.dp))
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 4.dp)
                    .height(8.dp),
                primaryProgress = progress.percentComplete.toFloat().toFraction(),
                progressColor = Color(progress.fillColor),
                backgroundColor = AppTheme.colors.surface,
            )
        }
        Text(
            modifier = Modifier
                .padding(start = 10.dp),
            text = promo.eventProgressLabel,
            color = AppTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp,
            style = AppTheme.typography.caption
        )
    }
}

// Converts a percentage (0-100) into a fraction (0-1).
private fun Float.toFraction(): Float = this / HUNDRED_F

private const val HUNDRED_F: Float = 100F
