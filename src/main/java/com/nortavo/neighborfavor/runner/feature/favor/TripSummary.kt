/*
 * Renders a trip summary as a bold header cell followed by one favor cell per TripOrderInfo, in
 * list order. toFavorCell builds each row: it takes a position icon from getFavorIcon, strikes
 * through the name and item count once the favor is finished, and shows the status label in its
 * color on the right. Rows are separated by margin borders, and the last row has no border.
 */
package com.nortavo.neighborfavor.runner.feature.favor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.content.BodyOptions
import app.content.ContentSlot
import app.content.ImageContent
import app.content.MainContentOptions
import app.content.RowOption
import app.content.TitleOptions
import ui.string.compose.asString
import favor.cell.composables.ComposableFavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import com.nortavo.neighborfavor.runner.feature.favor.models.TripOrderInfo
import com.nortavo.neighborfavor.runner.feature.favor.models.TripSummaryContent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import theme.TuxedoTheme

@Composable
fun TripSummary(modifier: Modifier = Modifier, tripSummaryContent: TripSummaryContent) {
    // The caller's modifier applies to the whole column, while each cell gets its own fresh
    // full-width modifier.
    Column(modifier = modifier.fillMaxWidth().background(TuxedoTheme.colors.backgroundPrimary)) {
        ComposableFavorCell(
            modifier = Modifier.fillMaxWidth(), favorCell = FavorCell(
                mainContentOptions = MainContentOptions(
                    titleOptions = TitleOptions(
                        tripSummaryContent.title,
                        style = TuxedoTheme.typography.h4,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            )
        )

        // With three rows, only index 2 equals size minus 1, so only that row is marked last.
        tripSummaryContent.tripOrderInfoList.forEachIndexed { index, item ->
            val isLastItem = index == tripSummaryContent.tripOrderInfoList.size.minus(1)
            ComposableFavorCell(
                modifier = Modifier.fillMaxWidth(),
                favorCell = item.toFavorCell(isLastItem)
            )
        }
    }
}

// Icon for the trip position, with a highlighted variant for the selected favor.
fun getFavorIcon(item: TripOrderInfo) = when (item.tripOrdinal) {
    // Ordinals are matched from zero: 0 gets the first-position icon and 4 gets the fifth. Any
    // other value, including a negative one, falls to the generic active icon, which has no
    // selected variant.
    0 -> if (item.isSelected) {
        R.drawable.brut_first_selected
    } else {
        R.drawable.brut_first
    }

    1 -> if (item.isSelected) {
        R.drawable.brut_second_selected
    } else {
        R.drawable.brut_second
    }

    2 -> if (item.isSelected) {
        R.drawable.brut_third_selected
    } else {
        R.drawable.brut_third
    }

    3 -> if (item.isSelected) {
        R.drawable.brut_fourth_selected
    } else {
        R.drawable.brut_fourth
    }

    4 -> if (item.isSelected) {
        R.drawable.brut_fifth_selected
    } else {
        R.drawable.brut_fifth
    }

    else -> R.drawable.favor_icon_active_normal
}

@Composable
private fun TripOrderInfo.toFavorCell(isLastItem: Boolean): FavorCell {
    val iconStart = ContentSlot.RoundImage(
        ImageContent.ResourceImageContent(resId = getFavorIcon(this))
    )

    // Title and body test the same isFinished flag, so the name and the item count are always
    // struck through together.
    val title = TitleOptions(
        title = customerName,
        style = TuxedoTheme.typography.h4.copy(
            fontWeight = FontWeight.SemiBold,
            textDecoration = if (isFinished) TextDecoration.LineThrough else TextDecoration.None
        )
    )
    val body = BodyOptions(
        body = itemCountText.asString(),
        style = TuxedoTheme.typography.body.copy(
            textDecoration = if (isFinished) TextDecoration.LineThrough else TextDecoration.None
        )
    )
    val mainContent = MainContentOptions(titleOptions = title, bodyOptions = body)
    // status.color is passed to colorResource, so it must be a color resource id. For a returning
    // favor it is favor_color_primary.
    val rowOption = RowOption.Icon(
        detail = status.title.asString(),
        detailColor = colorResource(status.color)
    )

    // Only the last row gets NONE, so no line sits under the end of the list, and each earlier row
    // gets a MARGIN border.
    return FavorCell(
        leftOption = iconStart,
        mainContentOptions = mainContent,
        rightOption = rowOption,
        bottomBorder = if (isLastItem) {
            FavorCell.BottomBorderType.NONE
        } else {
            FavorCell.BottomBorderType.MARGIN
        }
    )
}
