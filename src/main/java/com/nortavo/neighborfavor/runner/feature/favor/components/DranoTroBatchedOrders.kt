/*
 * Renders the batched trip orders of a favor as a column of cells under one divider.
 * DranoTroBatchedOrders takes only the order list from the favor and passes it to
 * DranoTroBatchedOrdersContent. That function draws the divider and then asks a private extension
 * to build one cell per order. Each cell shows an icon, a title, a subtitle and a status tag.
 * Inactive orders are struck through, and only the last cell has no bottom border.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import cellmodel.CellContent
import cellmodel.CellImage
import cellmodel.CellLeading
import cellmodel.CellSubtitle
import cellmodel.CellTitle
import cellmodel.CellTrailing
import cellui.favorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ImageSize
import com.nortavo.neighborfavor.runner.feature.favor.getFavorIcon
import com.nortavo.neighborfavor.runner.feature.favor.models.TripOrderInfo
import app.favor.ui.FavorUiData
import theme.AppTheme
import theme.horizontalPadding
import theme2.space60
import ui.string.resolveString

@Composable
fun DranoTroBatchedOrders(favor: FavorUiData) {
    DranoTroBatchedOrdersContent(
        favor.tripOrderInfoList
    )
}

@Composable
fun DranoTroBatchedOrdersContent(tripOrderInfoList: List<TripOrderInfo>) {
    // Padding comes before background in the chain, so the space60 start indent stays outside the
    // painted background.
    Column(
        modifier = Modifier
            .padding(start = space60)
            .background(AppTheme.colors.background)
    ) {
        // The divider is drawn once above the first cell, so it still shows when the list is empty
        // and no cells follow.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = horizontalPadding, end = horizontalPadding),
            color = AppTheme.colors.divider
        )
        // The last-item flag is true only for the final index: with three orders, only index 2
        // passes true and drops its bottom border.
        tripOrderInfoList.forEachIndexed { index, tripOrderInfo ->
            tripOrderInfo.ToFavorDrawerCell(index == tripOrderInfoList.size - 1)
        }
    }
}

@Composable
private fun TripOrderInfo.ToFavorDrawerCell(isLastItem: Boolean) {
    // The context is read once per cell because resolveString needs it for both the description
    // and the status label.
    val context = LocalContext.current

    // When isActive is false, both the title and the subtitle get a line-through, and the cell
    // otherwise looks the same. The tag text resolves status.name through the context, and
    // colorResource takes status.value as its color resource id.
    favorCell(
        modifier = Modifier.fillMaxWidth(),
        aroundListCellData = FavorCell(
            icon = CellLeading.Image(
                CellImage.Resource(
                    getFavorIcon(this),
                    ImageSize.MEDIUM
                )
            ),
            mainContent = CellContent(
                CellTitle(
                    text = title,
                    style = AppTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold,
                        textDecoration = if (isActive) TextDecoration.None else TextDecoration.LineThrough
                    )
                ),
                CellSubtitle(
                    text = resolveString(context, description),
                    style = AppTheme.typography.caption.copy(
                        textDecoration = if (isActive) TextDecoration.None else TextDecoration.LineThrough
                    )
                )
            ),
            rowContent = CellTrailing.Tag(
                text = resolveString(context, status.name),
                color = colorResource(status.value)
            ),
            bottomBorder =
            // The border is only needed if this is not the last item of the list.
            if (isLastItem) FavorCell.BottomBorderType.NONE else FavorCell.BottomBorderType.MARGIN
        )
    )
}
