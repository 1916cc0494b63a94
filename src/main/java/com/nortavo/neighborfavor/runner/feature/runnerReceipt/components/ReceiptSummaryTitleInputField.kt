/*
 * Shows a receipt item's title as an editable text field of up to two lines. It reports the title
 * to the caller as a ReceiptAction.OnTitleChanged on every edit and again whenever the field loses
 * focus. The local title state is rebuilt whenever orderItemInfo.title changes, so a new title
 * from the caller replaces any text typed locally. Focus is requested when
 * itemState.titleFocusable turns true, and on gaining focus the field scrolls itself into view.
 * itemBorderColor picks the border from the item's error flag and type.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ItemType
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.OrderItemInfo
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptAction
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import theme.AppTheme
import theme.DividerHeight
import theme.spacingSmall
import app.flow.CoroutineLauncher

@Composable
fun TitleInputField(
    modifier: Modifier = Modifier,
    orderItemInfo: OrderItemInfo,
    onAdjustmentEvent: (ReceiptAction) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Because the state is keyed on orderItemInfo.title, a new title arriving from the caller
    // recreates the state with that value and drops any local text.
    val title = remember(orderItemInfo.title) {
        mutableStateOf(orderItemInfo.title)
    }
    var bringIntoViewRequester = remember { BringIntoViewRequester() }
    var focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Runs again only when titleFocusable changes, and only a true value requests focus, so a
    // change to false leaves focus where it is.
    LaunchedEffect(orderItemInfo.itemState.titleFocusable) {
        if (orderItemInfo.itemState.titleFocusable) {
            focusRequester.requestFocus()
        }
    }

    // Deleted items are disabled. EDIT_DISCOUNT and EDIT_ITEM rows are read-only but can still
    // take focus. The Next key moves focus to the following field.
    BasicTextField(
        value = title.value,
        onValueChange = {
            title.value = it
            onAdjustmentEvent(
                ReceiptAction.OnTitleChanged(
                    orderItem = orderItemInfo,
                    title = title.value
                )
            )
        },
        modifier = modifier
            .bringIntoViewRequester(bringIntoViewRequester)
            .focusRequester(focusRequester)
            .onFocusChanged { focusState ->
                // Commit the title when focus leaves, scroll the field into view when it gains focus
                if (!focusState.isFocused) {
                    // Sends the current text once more on focus loss, so the caller also receives
                    // the title at that point, even though each keystroke has already sent one.
                    onAdjustmentEvent(
                        ReceiptAction.OnTitleChanged(
                            orderItem = orderItemInfo,
                            title = title.value
                        )
                    )
                } else {
                    // bringIntoView suspends, so it is launched in the composition's coroutine
                    // scope rather than called inside the focus callback.
                    with(CoroutineLauncher) {
                        coroutineScope.launchCoroutine {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
            }
            .border(DividerHeight, itemBorderColor(orderItemInfo), RoundedCornerShape(spacingSmall))
            .padding(spacingSmall)
            ,
        enabled = !orderItemInfo.itemState.deleted,
        readOnly = orderItemInfo.itemType == ItemType.EDIT_DISCOUNT
                || orderItemInfo.itemType == ItemType.EDIT_ITEM,
        textStyle = AppTheme.typography.inputText.copy(
            color = orderItemInfo.itemTextColor(),
            textDecoration = orderItemInfo.itemTextDecoration(),
            textAlign = TextAlign.Start
        ),
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
        keyboardActions = KeyboardActions(onNext = {
            focusManager.moveFocus(FocusDirection.Next)
        }),
        singleLine = false,
        maxLines = 2
    )
}

/**
 * The checks run in order, so a title error takes precedence over item type: an ADD_FEE row with
 * titleError gets highlightedBorder, not addItemBorder.
 */
@Composable
private fun itemBorderColor(orderItemInfo: OrderItemInfo): Color {
    return if (orderItemInfo.itemState.titleError) {
        AppTheme.colors.highlightedBorder
    } else if (orderItemInfo.itemType == ItemType.ADD_ITEM
        || orderItemInfo.itemType == ItemType.ADD_FEE
        || orderItemInfo.itemType == ItemType.ADD_DISCOUNT
    ) {
        AppTheme.colors.addItemBorder
    } else {
        // Every other item type, including EDIT_ITEM and EDIT_DISCOUNT, is drawn without a visible
        // border.
        Color.Transparent
    }
}
