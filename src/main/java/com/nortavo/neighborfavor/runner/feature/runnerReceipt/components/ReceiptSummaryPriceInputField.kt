/*
 * Renders an editable price field for one receipt order item and reports each accepted edit upward
 * through onValueCommited. Edits that push the subtotal over its limit are rejected and reported
 * through onPriceSubTotalError. When the item's priceFocusable flag turns on, the field takes
 * focus and recommits its current value. Focus changes are passed to isEditing, and gaining focus
 * scrolls the field into view. The Done key clears focus, and a deleted item disables the field.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.components

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.CurrencyVisualTransformation
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.OrderItemInfo
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.isSubTotalOverLimit
import app.flow.CoroutineLauncher
import theme.AppTheme
import theme2.space10 as Space10

@Composable
fun PriceInputField(
    modifier: Modifier = Modifier,
    orderItemInfo: OrderItemInfo,
    inputText: String,
    maxChar: Int,
    onValueCommited: (String) -> Unit,
    isEditing: (Boolean) -> Unit,
    onPriceSubTotalError: () -> Unit = {},
) {
    // Keyed on inputText, so the local value resets whenever the caller passes a new text.
    var inputValue by remember(inputText) { mutableStateOf(inputText) }
    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    // Runs only when priceFocusable changes, not on every recomposition.
    LaunchedEffect(orderItemInfo.itemState.priceFocusable) {
        if (orderItemInfo.itemState.priceFocusable) {
            focusRequester.requestFocus()
            // Commits the current value once focus is requested, even if the user has not typed.
            onValueCommited(inputValue)
        }
    }

    // The shown text comes from orderItemInfo.formatAmount(), not inputValue. An accepted edit
    // appears only after the caller writes the committed value back into orderItemInfo. The cursor
    // is placed at the end of inputText.
    BasicTextField(
        value =
            TextFieldValue(
                text = orderItemInfo.formatAmount(),
                selection = TextRange(inputText.length),
            ),
        onValueChange = {
            if (orderItemInfo.isSubTotalOverLimit(it.text)) {
                // An over-limit edit is dropped: nothing is committed and the displayed text stays
                // as it was.
                onPriceSubTotalError()
            } else {
                // With maxChar = 8, only texts of up to 6 characters are accepted. A change that
                // leaves the text equal to inputText, such as a cursor move, commits nothing.
                if (it.text.length < maxChar - 1 && it.text != inputText) {
                    inputValue = it.text
                    onValueCommited(inputValue)
                }
            }
        },
        modifier =
            modifier
                .bringIntoViewRequester(bringIntoViewRequester)
                .padding(Space10)
                .width(IntrinsicSize.Min)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Called on both gaining and losing focus, so the caller can track the editing
                    // state.
                    isEditing(it.isFocused)
                    if (it.isFocused) {
                        // bringIntoView suspends, so it is launched in the composition's coroutine
                        // scope, which is cancelled when the field leaves composition.
                        CoroutineLauncher.launch(coroutineScope) {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
        enabled = !orderItemInfo.itemState.deleted,
        readOnly = false,
        textStyle =
            AppTheme.typography.body1.copy(
                color = orderItemInfo.itemTextColor(),
                fontWeight = FontWeight.Normal,
                textDecoration = orderItemInfo.itemTextDecoration(),
                textAlign = TextAlign.End,
            ),
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
        keyboardActions =
            KeyboardActions(
                onDone = { focusManager.clearFocus() },
            ),
        singleLine = false,
        maxLines = 1,
        visualTransformation = CurrencyVisualTransformation(),
    )
}
