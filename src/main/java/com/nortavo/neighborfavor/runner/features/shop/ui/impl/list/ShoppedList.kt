/*
 * Renders the shopped section of a shop screen: a fading empty state when there are no shopped
 * items, otherwise an auto-scrolling list. ShoppedList passes each entry to RenderShoppedItem,
 * which turns headers into subtitle text and items into clickable rows. ShoppedItem maps an item's
 * status to an icon and tint, then calls ItemContent once for the original row and once for each
 * substitute row. Undo taps are wrapped into an ItemUnShopped action before they reach the caller.
 * When the status toast is enabled and a status change arrives, the list scrolls back to the top.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.shop.state.ShopScreenState
import app.text.UiText
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import ui.string.compose.asString
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopDialogEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListHeader
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.AutoScrollableList
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ListDivider
import theme.AppTheme

/**
 * Lays out one horizontal row: an optional status icon, one Text per present label, then an
 * optional trailing action. Each label gets weight 1f, so present labels split the free width
 * equally; with quantity, name and size present, each gets a third. Every label is struck through
 * when the status is SHORT or the row is marked fully substituted.
 */
@Composable
private fun ItemContent(
    status: ShopItem.Status,
    itemName: UiText,
    pickupCount: UiText?,
    itemSize: UiText?,
    itemAverageWeight: UiText?,
    isUndoEnabled: Boolean,
    allowAction: Boolean,
    modifier: Modifier = Modifier,
    isSubstitutedItem: Boolean = false,
    isFullySubstituted: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color? = null,
    onUndoClick: () -> Unit
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // With no icon resource the row starts directly with its labels; a null tint falls back to
        // the ambient content color.
        iconRes?.let {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "shopping status $status",
                modifier = Modifier.testTagAsResourceId("icon_$status"),
                tint = iconTint ?: LocalContentColor.current
            )
        }
        // Labels appear in this order, and null ones are skipped rather than leaving an empty
        // slot.
        listOfNotNull(pickupCount, itemName, itemSize, itemAverageWeight)
            .forEach { title ->
                Text(
                    title.asString(),
                    modifier = Modifier
                        .testTagAsResourceId("title")
                        .weight(1f)
                        .padding(start = 16.dp, top = 16.dp, end = 4.dp, bottom = 16.dp),
                    color = AppTheme.colors.onSurface,
                    style =
                    if (status == ShopItem.Status.SHORT || isFullySubstituted)
                        AppTheme.typography.body.merge(TextStyle(textDecoration = TextDecoration.LineThrough))
                    else
                        AppTheme.typography.body
                )
            }
        // Substitution rows never show an action
        if (allowAction && !isSubstitutedItem) {
            // The undo button appears only when undo is enabled; otherwise a plain chevron tinted
            // with the incomplete color is drawn, and it has no click handler of its own.
            if (isUndoEnabled) {
                TextButton(
                    onClick = onUndoClick,
                    modifier = Modifier.testTagAsResourceId("undo_button")
                ) {
                    Icon(painter = painterResource(ShopDrawables.undo), contentDescription = null)
                }
            } else {
                Icon(
                    painter = painterResource(ShopDrawables.ic_chevron_right),
                    contentDescription = null,
                    tint = AppTheme.colors.incomplete
                )
            }
        }
    }
}

/**
 * Centered title and bold caption shown in place of the list when nothing has been shopped yet.
 */
@Composable
private fun NoShoppedItems(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            stringResource(ShopStrings.shopped_list_empty_title),
            modifier = Modifier.testTagAsResourceId("no_shopped_items_title"),
            style = AppTheme.typography.title
        )
        Text(
            stringResource(ShopStrings.shopped_list_empty_body),
            modifier = Modifier.testTagAsResourceId("no_shopped_items_body"),
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Headers render their category and count label as separate full-width subtitle lines, skipping
 * whichever is null. ShopItem entries become a ShoppedItem row. Any other ShopListItem type
 * renders nothing.
 */
@Composable
fun LazyItemScope.RenderShoppedItem(
    item: ShopListItem,
    allowAction: Boolean,
    isItemClickable: Boolean = false,
    requiresExpressCTAs: Boolean = false,
    onUndoClick: (ShoppingListViewModel.ShoppingAction) -> Unit,
    onItemClick: (ShopItem) -> Unit
) {
    when (item) {
        is ShopListHeader -> {
            listOfNotNull(item.category, item.countLabel).forEach {
                Text(
                    it.asString(),
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .padding(16.dp)
                        .fillMaxSize(),
                    style = AppTheme.typography.subtitle
                )
            }
        }

        is ShopItem -> {
            // The modifier chain is built first and handed to ShoppedItem as `this` inside apply,
            // so the click target and test tag cover the whole item, substitutes included. Clicks
            // are ignored unless isItemClickable is true.
            Modifier
                .fillParentMaxWidth()
                .clickable(enabled = isItemClickable) { onItemClick(item) }
                .testTagAsResourceId("product_info_${item.key}")
                .apply {
                    // The row's parameterless undo callback is turned into an ItemUnShopped action
                    // carrying this item before it is passed up.
                    ShoppedItem(
                        modifier = this,
                        requiresExpressCTAs = requiresExpressCTAs,
                        allowAction = allowAction,
                        item = item,
                        onUndoClick = { onUndoClick(ShoppingListViewModel.ShoppingAction.ItemUnShopped(item)) },
                    )
                }
        }

        else -> {
        }
    }
}

/**
 * Draws an item's original row and, beneath it, one indented row for each substitute listed in its
 * substitution details.
 */
@Composable
private fun ShoppedItem(
    modifier: Modifier = Modifier,
    requiresExpressCTAs: Boolean = false,
    allowAction: Boolean,
    item: ShopItem,
    onUndoClick: () -> Unit
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Each of the four known statuses picks a matching icon and theme color; any other status
        // yields resource 0 with an unspecified color.
        val (icon, tint) = when (item.status) {
            ShopItem.Status.SHOPPED -> {
                ShopDrawables.ic_shopped to AppTheme.colors.shopped
            }

            ShopItem.Status.SUBSTITUTED -> {
                ShopDrawables.ic_substitute to AppTheme.colors.substituted
            }

            ShopItem.Status.SHORT -> {
                ShopDrawables.ic_unavailable to AppTheme.colors.unavailable
            }

            ShopItem.Status.INCOMPLETE -> {
                ShopDrawables.ic_incomplete to AppTheme.colors.incomplete
            }

            else -> 0 to Color.Unspecified
        }
        // Undo on the original row follows requiresExpressCTAs. The row is struck through as fully
        // substituted only when the substitution details carry a non-scanned refund warning; with
        // no details this defaults to false.
        ItemContent(
            status = item.status,
            itemName = item.name,
            pickupCount = item.quantityLabel,
            itemSize = item.size,
            itemAverageWeight = item.averageWeight,
            isUndoEnabled = requiresExpressCTAs,
            allowAction = allowAction,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .testTagAsResourceId("original_${item.key}"),
            isSubstitutedItem = false,
            isFullySubstituted = item.substitutionDetails?.nonScannedRefundWarning ?: false,
            iconRes = icon,
            iconTint = tint,
            onUndoClick = onUndoClick
        )
        // Each substitute is preceded by a divider inset 40dp, matching the row's start padding.
        // Substitute rows have no icon, never offer undo, and, being flagged as substituted, show
        // no trailing action even when actions are allowed.
        item.substitutionDetails?.items?.forEach { subItem ->
            ListDivider(modifier = Modifier.padding(start = 40.dp))
            ItemContent(
                status = subItem.status,
                itemName = subItem.name,
                pickupCount = subItem.quantity,
                itemSize = subItem.size,
                itemAverageWeight = subItem.averageWeight,
                isUndoEnabled = false,
                allowAction = allowAction,
                modifier = Modifier
                    .padding(start = 40.dp, end = 16.dp)
                    .testTagAsResourceId("${item.key}_substitution_${subItem.id}"),
                isSubstitutedItem = true,
                isFullySubstituted = false,
                iconRes = null,
                iconTint = null,
                onUndoClick = {}
            )
        }
    }
}

/**
 * Shows the empty state or the shopped list, depending on whether state.shoppedItems is empty, and
 * forwards undo and item clicks to the caller.
 */
@Composable
fun ShoppedList(
    state: ShopScreenState.Data,
    modifier: Modifier = Modifier,
    undoOnClick: (ShoppingListViewModel.ShoppingAction) -> Unit,
    onItemClick: (ShopItem) -> Unit,
    itemStatusChanged: ShopDialogEvent.ItemStatusChanged
) {
    // The two visibility blocks use opposite conditions, so only one stays shown. The empty state
    // fades in over 300ms and fades out with the default tween.
    AnimatedVisibility(
        state.shoppedItems.isEmpty(),
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween())
    ) {
        NoShoppedItems()
    }

    AnimatedVisibility(visible = state.shoppedItems.isNotEmpty()) {
        // Remembered inside the list's visibility block, so the scroll position belongs to this
        // content and is created anew whenever the content enters composition again.
        val listState = rememberLazyListState()

        // Scrolling happens only when the toast feature is on and the event actually carries a
        // status.
        if (state.isStatusUpdateToastEnabled) {
            itemStatusChanged.status?.let {
                // Keyed on the status change, so each new change scrolls to the top again.
                LaunchedEffect(itemStatusChanged) {
                    listState.animateScrollToItem(0)
                }
            }
        }

        // Entries are keyed by item.key. Every row is rendered with actions allowed; clickability
        // and undo come from the screen state.
        AutoScrollableList(
            state.shoppedItems,
            { item -> item.key },
            modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background),
            listState,
            false
        ) { index, item ->
            RenderShoppedItem(
                item = item,
                allowAction = true,
                isItemClickable = state.isItemClickable,
                requiresExpressCTAs = state.requiresExpressCTAs,
                onUndoClick = undoOnClick,
                onItemClick = onItemClick
            )
            // No divider before a section header
            if (index < state.shoppedItems.lastIndex
                && state.shoppedItems.getOrNull(index + 1) !is ShopListHeader
            ) {
                // For entries [Header, A, B, Header2, C], a divider follows Header and A. None
                // follows B, because the next entry is a header, and none follows C, because it is
                // last.
                ListDivider(
                    modifier = Modifier.fillParentMaxWidth()
                )
            }
        }
    }
}
