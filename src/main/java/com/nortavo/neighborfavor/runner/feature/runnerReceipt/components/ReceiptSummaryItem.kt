/*
 * Renders one editable line of a receipt in Compose: a divider, a title field with a delete
 * button, and then a quantity stepper beside a price field. These composables read the
 * OrderItemInfo but never change it. Every edit, mode toggle, deletion and price error goes up as
 * a ReceiptAction through onAdjustmentEvent. The only local state is whether the price field
 * reports it is being edited. ReceiptSummaryItem receives that flag from the price field and
 * passes it to the delete button, which then shows a do-not-include-tax notice. The helpers at the
 * end work out text colour, strike-through, the price field's character limit and its starting
 * text from the item's type and state.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.R
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptAction
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ItemType
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.OrderItemInfo
import theme.spacingSmall as paddingSmall
import theme.AppTheme
import theme.spacingSmall

/**
 * Lays out one receipt item and links the price field's editing flag to the notice beside the
 * delete button. The caller's modifier is not put on the outer Column. It goes to the divider, the
 * spacers and the quantity/price row, so padding passed in repeats on each of them.
 */
@Composable
fun ReceiptSummaryItem(
    modifier: Modifier = Modifier,
    orderItemInfo: OrderItemInfo,
    onAdjustmentEvent: (ReceiptAction) -> Unit,
) {
    // Starts false and is remembered without a key, so it lasts across recompositions while this
    // item stays composed. Only the price field's isEditing callback writes it, and only
    // DeleteActionButton reads it.
    var showDoNotIncludeTax by remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = paddingSmall),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Divider(
            modifier = modifier.padding(vertical = paddingSmall),
            color = AppTheme.colors.divider,
        )

        // Part 1 - Item header and delete button
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes the title fill whatever width the spacer and delete button leave in
            // the row.
            TitleInputField(
                modifier = Modifier.weight(1f),
                orderItemInfo = orderItemInfo,
                onAdjustmentEvent = onAdjustmentEvent,
            )

            Spacer(
                modifier = Modifier.padding(spacingSmall),
            )

            // Gets the editing flag so it can show the do-not-include-tax notice while the price
            // is being edited.
            DeleteActionButton(
                onAdjustmentEvent = onAdjustmentEvent,
                orderItemInfo = orderItemInfo,
                showDoNotIncludeTax = showDoNotIncludeTax,
            )
        }

        Spacer(
            modifier = modifier.padding(paddingSmall),
        )

        // Part 2 - Quantity and price
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Quantity Button
            ReceiptSummaryItemQuantity(
                orderItemInfo = orderItemInfo,
                onAdjustmentEvent = onAdjustmentEvent,
            )

            // Price Button
            ReceiptSummaryItemPrice(
                orderItemInfo = orderItemInfo,
                onAdjustmentEvent = onAdjustmentEvent,
                isEditing = {
                    showDoNotIncludeTax = it
                },
            )
        }

        Spacer(
            modifier = modifier.padding(spacingSmall),
        )
    }
}

@Composable
fun ReceiptSummaryItemPrice(
    modifier: Modifier = Modifier,
    orderItemInfo: OrderItemInfo,
    onAdjustmentEvent: (ReceiptAction) -> Unit,
    isEditing: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier
            .border(
                width = 1.dp,
                color = AppTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(paddingSmall)
            )
            .wrapContentWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PriceModeTextButton(
            orderItemInfo = orderItemInfo,
            onAdjustmentEvent = onAdjustmentEvent,
        )

        // The current price mode chooses which action a committed value produces. In subtotal mode
        // it is OnPriceSubTotalChanged, and otherwise it is OnPriceChanged.
        when (orderItemInfo.itemState.priceModeSubTotal) {
            true -> {
                // Both the starting text and the length limit depend on priceModeSubTotal, so they
                // differ from the per-item branch even though the calls look the same.
                val formattedAmount = orderItemInfo.formatAmount()
                val maxPriceLength = getMaxPriceLength(orderItemInfo)
                // Only this subtotal branch passes onPriceSubTotalError, so the per-item field has
                // no way to report that error.
                PriceInputField(
                    modifier = modifier,
                    orderItemInfo = orderItemInfo,
                    inputText = formattedAmount,
                    maxChar = maxPriceLength,
                    onValueCommited = {
                        onAdjustmentEvent(ReceiptAction.OnPriceSubTotalChanged(orderItemInfo, it))
                    },
                    isEditing = isEditing,
                    onPriceSubTotalError = { onAdjustmentEvent(ReceiptAction.OnPriceSubTotalError) },
                )
            }

            false -> {
                PriceInputField(
                    modifier = modifier,
                    orderItemInfo = orderItemInfo,
                    inputText = orderItemInfo.formatAmount(),
                    maxChar = getMaxPriceLength(orderItemInfo),
                    onValueCommited = {
                        onAdjustmentEvent(ReceiptAction.OnPriceChanged(orderItemInfo, it))
                    },
                    isEditing = isEditing,
                )
            }
        }
    }
}

@Composable
private fun PriceModeTextButton(
    orderItemInfo: OrderItemInfo,
    onAdjustmentEvent: (ReceiptAction) -> Unit,
) {
    // The label depends on the current mode. In subtotal mode it shows the per-item string, and in
    // per-item mode the sub-total string. The same text is used as the icon's content description.
    val priceModeText =
        if (orderItemInfo.itemState.priceModeSubTotal) {
            stringResource(R.string.receipt_per_item)
        } else {
            stringResource(R.string.receipt_sub_total)
        }
    // A null quantity shows nothing and triggers no switch. The toggle appears only when the
    // quantity is above 1.
    orderItemInfo.quantity?.let { quantity ->
        if (quantity > 1) {
            // Clipping comes before clickable so the press ripple stays inside the rounded
            // corners. Padding comes after it so the padded area is also clickable.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .clip(RoundedCornerShape(paddingSmall))
                    .clickable {
                        onAdjustmentEvent(ReceiptAction.OnTogglePriceModePressed(orderItemInfo))
                    }
                    .padding(dimensionResource(R.dimen.padding_xs)),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_change_quantity),
                    contentDescription = priceModeText,
                    tint = AppTheme.colors.primary
                )

                Text(
                    text = priceModeText,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = dimensionResource(R.dimen.padding_xs)),
                    color = AppTheme.colors.primary,
                    textAlign = TextAlign.End,
                    style = AppTheme.typography.body,
                )
            }
        } else if (orderItemInfo.itemState.priceModeSubTotal) {
            // Subtotal mode makes no sense for a single item, switch back
            LaunchedEffect(quantity, orderItemInfo.itemState.priceModeSubTotal) {
                // The effect is keyed on quantity and mode, so it sends one toggle each time those
                // keys change, not on every recomposition. For example, if quantity drops from 2
                // to 1 in subtotal mode, the button disappears and a single
                // OnTogglePriceModePressed is sent. Once the parent turns priceModeSubTotal off,
                // this branch leaves composition.
                onAdjustmentEvent(ReceiptAction.OnTogglePriceModePressed(orderItemInfo))
            }
        }
    }
}

@Composable
private fun DeleteActionButton(
    onAdjustmentEvent: (ReceiptAction) -> Unit,
    orderItemInfo: OrderItemInfo,
    showDoNotIncludeTax: Boolean,
) {
    Box {
        // Disabled once the item is marked deleted, so a deleted item cannot be deleted again. Its
        // tint below switches to the disabled colour at the same time.
        IconButton(
            onClick = {
                onAdjustmentEvent(ReceiptAction.OnDeleteItem(orderItemInfo))
            },
            modifier = Modifier
                .wrapContentSize()
                .background(
                    color = AppTheme.colors.backgroundSecondary,
                    shape = RoundedCornerShape(dimensionResource(R.dimen.padding_md))
                ),
            enabled = !orderItemInfo.itemState.deleted
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_delete_minus),
                contentDescription = stringResource(R.string.cd_delete_button),
                tint = when {
                    // The tint follows the same deleted flag as enabled, so the icon looks greyed
                    // out exactly when it cannot be pressed.
                    orderItemInfo.itemState.deleted -> {
                        AppTheme.colors.disabled
                    }

                    else -> {
                        AppTheme.colors.error
                    }
                }
            )
        }

        // Box stacks its children at the same corner, so the notice is drawn on top of the delete
        // button instead of beside it.
        if(showDoNotIncludeTax) {
            DoNotIncludeTax()
        }
    }
}

@Composable
private fun DoNotIncludeTax() {
    // The colours are inverted, with the primary text colour as the background and textInverse for
    // the icon and text, so the notice stands out from the normal rows.
    Row(
        modifier = Modifier
            .background(
                color = AppTheme.colors.textPrimary,
                shape = RoundedCornerShape(paddingSmall)
            )
            .padding(paddingSmall),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.cookie_icon),
            contentDescription = stringResource(R.string.receipt_cookie),
            tint = AppTheme.colors.textInverse,
        )
        Text(
            text = stringResource(R.string.receipt_do_not_include_tax),
            modifier = Modifier.wrapContentWidth()
                .padding(start = paddingSmall),
            color = AppTheme.colors.textInverse,
            textAlign = TextAlign.End,
            style = AppTheme.typography.body,
        )
    }
}

@Composable
fun ReceiptSummaryItemQuantity(
    modifier: Modifier = Modifier,
    orderItemInfo: OrderItemInfo,
    onAdjustmentEvent: (ReceiptAction) -> Unit,
) {
    // Keyed on the quantity so the fallback is worked out again only when it changes. A null
    // quantity shows as 0.
    val quantityInt = remember(orderItemInfo.quantity) {
        orderItemInfo.quantity ?: 0
    }
    Row(
        modifier = modifier
            .background(
                color = AppTheme.colors.backgroundSecondary,
                shape = RoundedCornerShape(dimensionResource(R.dimen.padding_md)),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Add button
        IconButton(
            onClick = {
                onAdjustmentEvent(ReceiptAction.OnQuantityIncrease(orderItemInfo))
            },
            modifier = Modifier.wrapContentSize(),
            enabled = !orderItemInfo.itemState.deleted
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_add),
                contentDescription = stringResource(R.string.add_button_cd),
                tint = when {
                    orderItemInfo.itemState.deleted -> {
                        AppTheme.colors.disabled
                    }

                    else -> {
                        AppTheme.colors.primary
                    }
                }
            )
        }

        // Shows only the remembered quantity. Increase and decrease send actions and wait for a
        // new OrderItemInfo rather than changing this number locally.
        Text(
            text = quantityInt.toString(),
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_xs)),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )

        // Minus Button
        IconButton(
            onClick = {
                onAdjustmentEvent(ReceiptAction.OnQuantityDecrease(orderItemInfo))
            },
            modifier = Modifier.wrapContentSize(),
            enabled = !orderItemInfo.itemState.minDisabled
        ) {
            // The minus button depends only on minDisabled, not on deleted. So it can stay active
            // on a deleted item while the plus button is disabled.
            Icon(
                painter = painterResource(R.drawable.ic_remove),
                contentDescription = stringResource(R.string.remove_button_cd),
                tint = when {
                    orderItemInfo.itemState.minDisabled -> {
                        AppTheme.colors.disabled
                    }

                    else -> {
                        AppTheme.colors.primary
                    }
                }
            )
        }
    }
}

/**
 * Gives deleted items the disabled colour and all others the primary text colour. It is composable
 * because it reads AppTheme.
 */
@Composable
fun OrderItemInfo.itemTextColor() =
    when (itemState.deleted) {
        true -> AppTheme.colors.disabled
        false -> AppTheme.colors.textPrimary
    }


/**
 * Strikes through the text of deleted items. It returns null otherwise, which means no decoration.
 */
fun OrderItemInfo.itemTextDecoration() =
    when (itemState.deleted) {
        true -> TextDecoration.LineThrough
        false -> null
    }

/**
 * Discount items start at MAX_PRICE_DISCOUNT (8) and others at MAX_PRICE (7). Subtotal mode adds
 * MAX_PRICE_SUB_TOTAL_EXTRA_CHAR_LIMIT (4). For example, ADD_DISCOUNT in subtotal mode allows 8 +
 * 4 = 12 characters, and a non-discount item in per-item mode allows 7.
 */
private fun getMaxPriceLength(orderItemInfo: OrderItemInfo) =
    when(orderItemInfo.itemType) {
        ItemType.EDIT_DISCOUNT, ItemType.ADD_DISCOUNT -> MAX_PRICE_DISCOUNT
        else -> MAX_PRICE
    }.let {
        if (orderItemInfo.itemState.priceModeSubTotal) {
            it + MAX_PRICE_SUB_TOTAL_EXTRA_CHAR_LIMIT
        } else it
    }

/** MAX length for price **/
private const val MAX_PRICE = 7

/** MAX length for discount price **/
private const val MAX_PRICE_DISCOUNT = 8

/**
 * Extra string length to add for subtotal price
 **/
private const val MAX_PRICE_SUB_TOTAL_EXTRA_CHAR_LIMIT = 4

/**
 * Builds the price field's starting text from the value that matches the mode: priceSubTotal in
 * subtotal mode, price otherwise. A stored value of 0 becomes an empty string, so the field starts
 * blank instead of showing "0".
 */
fun OrderItemInfo.formatAmount() : String {
    val itemPrice = if(itemState.priceModeSubTotal) {
        if(priceSubTotal != 0L) priceSubTotal.toString() else ""
    }
    else {
        if(price != 0L) price.toString() else ""
    }

    // Discount types always show a leading minus. For example, price 250 on ADD_DISCOUNT gives
    // "-250", -250 stays "-250", and 0 gives just "-". Other types return the plain digits.
    return when(itemType) {
        ItemType.ADD_DISCOUNT, ItemType.EDIT_DISCOUNT -> {
            if(!itemPrice.contains("-")) "-$itemPrice"
            else itemPrice
        }
        else -> itemPrice
    }
}
