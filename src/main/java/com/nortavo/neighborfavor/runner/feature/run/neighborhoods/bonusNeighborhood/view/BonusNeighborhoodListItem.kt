/*
 * Draws one bonus entry as a row with a text column on the left and an optional icon on the right.
 * The upcomingBonus flag swaps the title and subtitle between the neighborhood name and the time
 * range, and mutes the colors of the amount pill. A tap passes the bonus's neighborhoodId to
 * onClick.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusItem
import theme.AppTheme
import theme.TuxedoTheme
import theme2.space16
import theme2.space8
import ui.string.compose.asString

@Composable
fun BonusNeighborhoodListItem(
    onClick: ((Int) -> Unit)? = null,
    bonus: BonusItem,
    icon: (@Composable () -> Unit)? = null,
    upcomingBonus: Boolean = false,
) {
    // An upcoming bonus leads with its time range, built from startTime and endTime through the
    // time_range_display string; any other bonus leads with its neighborhood name.
    val title =
        if (upcomingBonus)
            stringResource(R.string.time_range_display, bonus.startTime, bonus.endTime)
        else
            bonus.neighborhoodName
    // An upcoming bonus gets a muted pill and an active one gets the accent color, so the amount
    // stands out only while it applies.
    val amountBackground =
        if (upcomingBonus)
            AppTheme.colors.surfaceMuted
        else
            AppTheme.colors.accent
    val amountColor =
        if (upcomingBonus)
            AppTheme.colors.textPrimary
        else
            AppTheme.colors.onAccent
    // The subtitle always holds whichever of name and time range the title left out, so each bonus
    // shows both exactly once.
    val subtitle =
        if (upcomingBonus)
            bonus.neighborhoodName
        else
            stringResource(R.string.time_range_display, bonus.startTime, bonus.endTime)

    // Clickable comes before padding, so the vertical padding is part of the touch area. The row
    // reacts to taps even when onClick is null, but then nothing is called.
    Row(
        modifier = Modifier
            .clickable { onClick?.invoke(bonus.neighborhoodId) }
            .padding(top = space16, bottom = space16)
    ) {
        // Weight 1f lets the text column take all the width that the trailing icon box does not
        // use.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                text = title,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp,
                style = AppTheme.typography.title,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Clip comes before background so the fill follows the rounded shape, and padding
                // comes after it so the horizontal space sits inside the pill.
                Text(
                    text = bonus.amount,
                    modifier = Modifier
                        .clip(RoundedCornerShape(space16))
                        .background(amountBackground)
                        .padding(horizontal = space8),
                    color = amountColor,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp,
                    style = TuxedoTheme.typography.body,
                )
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(start = space8),
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 22.sp,
                    style = TuxedoTheme.typography.body,
                )
            }
            // A third line is drawn only when details is non-null.
            bonus.details?.let {
                Text(
                    text = it.asString(),
                    color = AppTheme.colors.textSecondary,
                    lineHeight = 22.sp,
                    style = TuxedoTheme.typography.body,
                )
            }
        }
        Box(
            modifier = Modifier
                .wrapContentWidth(Alignment.End)
                .align(Alignment.CenterVertically)
        ) {
            // With no icon, the Box stays empty and takes no space.
            icon?.invoke()
        }
    }

}
