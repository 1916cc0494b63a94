/*
 * Renders a trip's orders as a stacked list of favor cells under a full-width divider, indented at
 * the start by space60. DranoTroBatchedOrders passes only the favor's tripOrderInfoList to the
 * content composable, which calls a private extension once per order. Each cell shows an icon, the
 * customer name and the item count, both struck through once the order is finished, plus a colored
 * status label on the right. The last cell has no bottom border, and an empty list draws only the
 * divider.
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
import app.content.BodyOptions as CellSubtitle
import app.content.ContentSlot
import app.content.ImageContent
import app.content.MainContentOptions as CellContent
import app.content.RowOption
import app.content.TitleOptions as CellTitle
import favor.cell.composables.ComposableFavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ImageSize
import com.nortavo.neighborfavor.runner.feature.favor.getFavorIcon
import com.nortavo.neighborfavor.runner.feature.favor.models.TripOrderInfo
import app.favor.ui.FavorUiData
import theme.AppTheme
import theme.horizontalPadding
import theme2.space60
import ui.string.compose.asString

@Composable
fun DranoTroBatchedOrders(favor: FavorUiData) {
    DranoTroBatchedOrdersContent(
        favor.tripOrderInfoList
    )
}

/**
 * Public so a plain order list can be rendered without a full FavorUiData.
 */
@Composable
fun DranoTroBatchedOrdersContent(tripOrderInfoList: List<TripOrderInfo>) {
    Column(
        modifier = Modifier
            .padding(start = space60)
            .background(AppTheme.colors.background)
    ) {
        // The divider is inset by horizontalPadding on both ends, so it stops short of the
        // column's edges.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = horizontalPadding, end = horizontalPadding),
            color = AppTheme.colors.divider
        )
        // isLastItem is true only for the final index: with three orders, only index 2 equals 3 -
        // 1; with one order, index 0 is both first and last.
        tripOrderInfoList.forEachIndexed { index, tripOrderInfo ->
            tripOrderInfo.ToFavorDrawerCell(index == tripOrderInfoList.size - 1)
        }
    }
}

/**
 * Builds one FavorCell from this order: the icon comes from getFavorIcon, the status text and
 * color come from status, and isLastItem only decides the border type.
 */
@Composable
private fun TripOrderInfo.ToFavorDrawerCell(isLastItem: Boolean) {
    val context = LocalContext.current

    ComposableFavorCell(
        modifier = Modifier.fillMaxWidth(),
        favorCell = FavorCell(
            leftOption = ContentSlot.Image(
                ImageContent.ResourceImageContent(
                    getFavorIcon(this),
                    ImageSize.MEDIUM
                )
            ),
            mainContentOptions = CellContent(
                CellTitle(
                    title = customerName,
                    style = AppTheme.typography.body1.copy(
                        fontWeight = FontWeight.Bold,
                        textDecoration = if (!isFinished) TextDecoration.None else TextDecoration.LineThrough
                    )
                ),
                CellSubtitle(
                    body = itemCountText.asString(),
                    style = AppTheme.typography.caption.copy(
                        textDecoration = if (!isFinished) TextDecoration.None else TextDecoration.LineThrough
                    )
                )
            ),
            rightOption = RowOption.Icon(
                detail = status.title.asString(),
                detailColor = colorResource(status.color)
            ),
            bottomBorder =
            // The border is only needed if this is not the last item of the list.
            if (isLastItem) FavorCell.BottomBorderType.NONE else FavorCell.BottomBorderType.MARGIN
        )
    )
}
