/*
 * Shows the receipt summary screen: a scrolling list with a header, a sticky bar of action buttons
 * and the total, and one row per order item, with a confirm button fixed below it. State comes
 * from the view model, and every row, action and confirm event goes through one callback to its
 * handleEvent. The sticky bar shares the list's scroll state so that it can scroll the list after
 * an action. A mock item list is also defined here.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.nortavo.neighborfavor.runner.designsystem.component.BlueCTA
import theme.AppTheme
import theme2.space16 as Space16
import theme2.space8 as Space8
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.components.ReceiptSummaryActionButtons
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.components.ReceiptSummaryItem
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.components.ReceiptSummaryTotal
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.AdjustmentState
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ItemType
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.OrderItemInfo
import app.flow.CoroutineLauncher
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptAction as AdjustmentEvent

private const val TEST_ORDER_INFO_ITEMS_COUNT = 3

/**
 * The range is inclusive, so four items are built with ids "0" to "3" and quantity equal to the
 * index. Items 0, 1 and 2 each set one flag (title error, deleted, subtotal price mode), and item
 * 3 sets none of them.
 */
val mutableMockInfos = (0..TEST_ORDER_INFO_ITEMS_COUNT).map {
    OrderItemInfo(
        id = it.toString(),
        title = "title $it",
        quantity = it,
        itemType = ItemType.EDIT_ITEM,
        itemState = ReceiptSummaryViewModel.defaultItemState.copy(
            titleError = it == 0,
            deleted = it == 1,
            priceModeSubTotal = it == 2,
        ),
    )
}.toMutableList()

@Composable
fun ReceiptSummaryScreen(modifier: Modifier = Modifier, viewModel: ReceiptSummaryViewModel = viewModel()) {
    // Collection is lifecycle-aware, so state is only collected while the lifecycle is at least
    // started.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // The content takes plain state and a callback, so it can be driven without a view model.
    ReceiptSummaryScreenContent(modifier = modifier, adjustmentState = state, onAdjustmentEvent = viewModel::handleEvent)
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ReceiptSummaryScreenContent(
    modifier: Modifier = Modifier,
    adjustmentState: AdjustmentState,
    onAdjustmentEvent: (action: AdjustmentEvent) -> Unit,
) {
    val localFocusManager = LocalFocusManager.current
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The caller's modifier is applied to the list, not the outer column. The weight(1f) gives
        // the list all the height left over, which keeps the confirm button at the bottom.
        LazyColumn(
            modifier = modifier
                .weight(1f)
                .fillMaxWidth()
                // Tapping anywhere in the list clears the current focus
                .pointerInput(Unit) { detectTapGestures(onTap = { localFocusManager.clearFocus() }) },
            state = listState,
        ) {
            item(key = "ReceiptSummaryHeader") { ReceiptSummaryComposables.headerItem(this) }

            // Once it is scrolled to, the action bar stays pinned at the top while item rows
            // scroll beneath it.
            stickyHeader(key = "ReceiptSummaryActionButtons") {
                StickyActionButtonsWithTotalSection(
                    modifier = Modifier,
                    onAdjustmentEvent = onAdjustmentEvent,
                    listState = listState,
                    adjustmentState = adjustmentState,
                )
            }

            // Rows are keyed by position, so removing a row shifts the keys of every row after it.
            // The content type groups rows by item type so that they can be reused.
            itemsIndexed(
                items = adjustmentState.orderItemInfos,
                key = { index, _ -> index },
                contentType = { _, info -> info.itemType },
            ) { _, item ->
                ReceiptSummaryItem(orderItemInfo = item, onAdjustmentEvent = { onAdjustmentEvent(it) })
            }
        }
        BlueCTA(
            modifier = Modifier.padding(Space16),
            text = stringResource(id = R.string.confirm),
            isEnabled = adjustmentState.enableConfirm,
            onClick = { onAdjustmentEvent(AdjustmentEvent.OnConfirmPressed) },
        )
    }
}

@Composable
private fun StickyActionButtonsWithTotalSection(
    modifier: Modifier = Modifier,
    onAdjustmentEvent: (action: AdjustmentEvent) -> Unit,
    listState: LazyListState,
    adjustmentState: AdjustmentState,
) {
    val coroutineScope = rememberCoroutineScope()

    // The opaque background keeps rows that scroll under the pinned bar from showing through.
    Column(
        modifier = modifier
                .background(AppTheme.colors.background),
    ) {
        // A Spacer's only size comes from this padding, so it takes up twice Space8 in each
        // direction.
        Spacer(Modifier.padding(Space8))

        ReceiptSummaryActionButtons {
            onAdjustmentEvent(it)
            // Scroll past the item list after an action
            CoroutineLauncher.launch(coroutineScope) { listState.animateScrollToItem(adjustmentState.orderItemInfos.size + 2) }
        }

        ReceiptSummaryTotal(receiptTotalPrice = adjustmentState.totalPrice)
    }
}
