/*
 * Turns trip favor summaries into display rows and renders them as a titled list between two
 * dividers. toSummaryItems maps each TripFavorSummary to a TripOrderInfo, taking the status label
 * from getStageStyle and the finished flag from isFinished, and marks the row whose id matches the
 * selected one. TripSummaryComponent then reads that list from FavorUiData and passes it to
 * TripSummary.
 */
package com.nortavo.neighborfavor.runner.feature.favor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.favor.ui.FavorUiData
import app.text.resource
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.data.favor.api.model.RemovedReasonType
import com.nortavo.neighborfavor.runner.data.favor.api.model.TripFavorSummary
import com.nortavo.neighborfavor.runner.designsystem.component.RunnerBackground
import com.nortavo.neighborfavor.runner.feature.favor.models.TripOrderInfo
import com.nortavo.neighborfavor.runner.feature.favor.models.TripStatus
import com.nortavo.neighborfavor.runner.feature.favor.models.TripSummaryContent
import theme.AppTheme
import designsystem.Spacing

@Composable
fun TripSummaryComponent(
    modifier: Modifier = Modifier,
    favor: FavorUiData
) {
    // An empty list becomes null, so the elvis returns early and nothing is emitted at all: no
    // background, no dividers and no title.
    val items = favor.tripOrderInfoList.ifEmpty { null } ?: return
    val itemDetails = TripSummaryContent(stringResource(R.string.trip_summary_title), items)

    RunnerBackground {
        Column {
            LineBreak()
            TripSummary(
                modifier = modifier,
                tripSummaryContent = itemDetails,
            )
            LineBreak()
        }
    }
}

@Composable
private fun LineBreak() {
    // Height is set before padding, and the padding is horizontal only, so the spacer stays 1dp
    // tall. Because background comes after padding, the colored line is inset from both side
    // edges.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = Spacing.horizontalMargin)
            .background(AppTheme.colors.divider)
    )
}

fun TripFavorSummary.getStageStyle() = when {
    stage.toDouble() == FavorStage.COMPLETED.stageNumber -> TripStatus(
        title = resource(R.string.trip_summary_status_completed)
    )

    stage.toDouble() == FavorStage.CANCELLED.stageNumber -> TripStatus(
        title = resource(R.string.trip_summary_status_canceled)
    )

    stage.toDouble() == FavorStage.RETURN.stageNumber -> TripStatus(
        title = resource(R.string.trip_summary_status_returning),
        color = R.color.favor_color_primary
    )

    removedReason == RemovedReasonType.REASSIGNED -> TripStatus(
        title = resource(R.string.trip_summary_status_reassigned)
    )

    else -> TripStatus()
}

/**
 * Completed, cancelled and reassigned favors count as finished. A returning favor does not, even
 * though getStageStyle gives it its own label.
 */
fun TripFavorSummary.isFinished() =
    stage.toDouble() == FavorStage.COMPLETED.stageNumber
            || stage.toDouble() == FavorStage.CANCELLED.stageNumber
            || removedReason == RemovedReasonType.REASSIGNED

fun List<TripFavorSummary>.toSummaryItems(selectedId: String): List<TripOrderInfo> {
    // List order is kept, and isSelected is true for each entry whose id equals selectedId. An id
    // that matches nothing leaves every row unselected.
    return this.map {
        TripOrderInfo(it.id, it.tripOrdinal, it.customerName, resource(R.string.trip_summary_items_number_format, it.itemCount), it.getStageStyle(), it.isFinished(), it.id == selectedId)
    }
}
