/*
 * Renders a shop item details screen from a view model's UI state. It maps that state onto a
 * loader wrapper and, once data is present, stacks the scan section, action buttons, item list and
 * the optional note, similar items and location sections. One event flow is split by type:
 * navigation events go to the scaffold, flash events to the scan section, and quantity events are
 * caught by EventHandler into local state that opens a bottom sheet. Each bottom sheet first
 * animates hidden in a coroutine and only then reports confirm or dismiss, which clears the local
 * state that keeps the sheet composed.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.LabelList
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ItemLocationBottomSheet
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.QuantityEntryBottomSheet
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ScaleInstructionsBottomSheet
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ShoppingScaffold
import app.button.AppButtonDefaults
import app.favor.button.FavorButton
import theme.AppTheme
import kotlinx.coroutines.flow.filterIsInstance
import app.flow.CoroutineLauncher
import app.ralvidor.RalviDor
import loader.LoaderState
import app.shop.ItemDetailsState
import app.shop.ItemNote
import app.shop.ItemStatus
import app.shop.ShopScreenState
import ui.string.compose.asString

/**
 * Maps each of the three screen states onto the loader's state, so the loader shows content only
 * for Data and passes the state's loaderErrorState through for Error.
 */
@Composable
private fun ShopScreenState.toLoadingEvent(): LoaderState {
    return when (this) {
        is ShopScreenState.Data -> LoaderState.Success
        is ShopScreenState.Loading -> LoaderState.Loading
        is ShopScreenState.Error -> LoaderState.Error(loaderErrorState)
    }
}

@Composable
private fun EventHandler(
    viewModel: ShoppingItemDetailsViewModel,
    onShowBottomSheetEvent: (ShopPickEvent.QuantityEvent) -> Unit
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the view model, so collection restarts only when a different view model instance is
    // passed in. repeatOnLifecycle cancels the inner collect whenever the lifecycle drops below
    // STARTED and starts a new one when it is back.
    LaunchedEffect(viewModel) {
        // Only listen for bottom sheet events while the screen is at least started
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events
                .filterIsInstance(ShopPickEvent.QuantityEvent::class)
                .collect { onShowBottomSheetEvent(it) }
        }
    }
}

@Composable
private fun ItemLocation(shopItem: ShopItem, onClick: () -> Unit) {
    // The row only reacts to taps when the item has a map preview, and the trailing chevron is
    // drawn under the same condition, so the chevron always matches whether a tap does anything.
    val isClickable = shopItem.mapPreview != null
    Row(
        modifier = Modifier
            .testTagAsResourceId("item_location_container")
            .clickable(enabled = isClickable) { onClick() }
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_map_marker),
            contentDescription = "location",
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.iconPrimary
        )
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            // The bold title is optional; when locationLabel is null the row shows only the two
            // label lists.
            val title = shopItem.locationLabel?.asString()
            if (title != null) {
                Text(
                    text = title,
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = AppTheme.typography.subtitle
                )
            }
            shopItem.locationLabels.LabelList {}
            shopItem.locationDetails.LabelList {}
        }
        if (isClickable) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = "expand",
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = AppTheme.colors.iconSecondary
            )
        }
    }
}

@Composable
private fun ItemNote(itemNote: ItemNote, onExpandedChanged: (Boolean) -> Unit) {
    // isMultiline starts false and is set only from the text layout result, so the first frame
    // always lays the note out on one line with no chevron and no click handling.
    var isMultiline by remember { mutableStateOf(false) }
    // Keyed on itemNote, so a new note value resets the local flag to the note's own expanded
    // value, while taps in between change only the local copy and report it upward.
    var expanded by remember(itemNote) { mutableStateOf(itemNote.expanded) }
    Row(
        modifier = Modifier
            .testTagAsResourceId("item_note_container")
            .clickable(enabled = isMultiline) {
                // The local flag is flipped before the callback, so the value handed to
                // onExpandedChanged is the new state, not the old one.
                expanded = !expanded
                onExpandedChanged(expanded)
            }
            .animateContentSize()
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_item_notes),
            contentDescription = "location",
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 12.dp)
                .align(Alignment.Top),
            tint = AppTheme.colors.iconPrimary
        )
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.item_note),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = AppTheme.typography.subtitle
            )
            Spacer(modifier = Modifier.size(4.dp))
            // With maxLines at 1, lineCount can never exceed 1, so hasVisualOverflow is what
            // detects a long note that was cut off with an ellipsis. Once the note is expanded,
            // lineCount above 1 keeps isMultiline true. For example, a three-line note first
            // reports overflow, then lineCount 3 after the tap, so the chevron stays visible both
            // ways.
            Text(
                text = itemNote.note,
                modifier = Modifier.testTagAsResourceId("item_note_text"),
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isMultiline && expanded) Int.MAX_VALUE else 1,
                onTextLayout = { isMultiline = it.lineCount > 1 || it.hasVisualOverflow },
                style = AppTheme.typography.body
            )
        }
        // The chevron is only needed when the note does not fit on one line
        if (isMultiline) {
            // The same right-pointing chevron is turned 90 degrees while expanded, and its
            // description switches between collapse and expand.
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = if (expanded) "collapse" else "expand",
                modifier = Modifier
                    .testTagAsResourceId("item_note_chevron")
                    .align(Alignment.CenterVertically)
                    .rotate(if (expanded) 90f else 0f),
                tint = AppTheme.colors.iconSecondary
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LocationMapForItem(shopItem: ShopItem, onDismiss: () -> Unit) {
    // The scope is tied to this composable, so the hide animation is cancelled if the sheet leaves
    // composition first.
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Runs the hide animation in a coroutine and calls onDismiss only when that task completes, so
    // the caller removes the sheet after it has slid away instead of cutting the animation short.
    fun dismiss() {
        with(CoroutineLauncher) {
            coroutineScope.launchTask { bottomSheetState.hide() }
        }.invokeOnCompletion { onDismiss() }
    }

    ItemLocationBottomSheet(
        item = shopItem,
        sheetState = bottomSheetState,
        onDismiss = ::dismiss
    )
}

/**
 * Lays out the loaded details in one vertically scrolling column. The scan section and the action
 * row are always shown. The item list follows, and the note, similar items and location sections
 * are each added with a leading divider only when their data is present. User input is forwarded
 * straight to the view model, except location and shopping-tips taps, which go to the caller.
 */
@Composable
fun ShopItemDetailsContent(
    modifier: Modifier,
    viewModel: ShoppingItemDetailsViewModel,
    state: ShopScreenState.Data,
    onLocationClicked: () -> Unit,
    onShoppingTipsClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // The scan section gets the shared event flow already narrowed to flash events, so it
        // never sees quantity or navigation events.
        BarcodeScanSection(
            viewModel.getBarcodeScanner(),
            state.scanOverlay,
            viewModel.events.filterIsInstance(ShopPickEvent.FlashEvent::class),
            viewModel::onManualBarcodeEntered,
            viewModel::onScanLabelClicked,
            viewModel::onManualEntryFocusChanged
        )
        Spacer(modifier = Modifier.size(16.dp))
        state.shopActionItems.ShowShopActionItems(onActionClick = { viewModel.onShopActionItemSelected(it) })
        Divider(
            modifier = Modifier.padding(vertical = 16.dp),
            color = AppTheme.colors.divider
        )
        ShowList(
            state.productDetailsState.items,
            onShoppingTipsClicked,
            { itemId -> viewModel.onScannedItemRemoved(itemId) }
        )
        // A null itemNote drops both the note and its divider. Expand changes are reported to the
        // view model as well as kept locally.
        state.productDetailsState.itemNote?.let { itemNote ->
            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppTheme.colors.divider
            )
            ItemNote(itemNote, viewModel::onSummaryExpandChanged)
        }
        // Similar items appear only when the state provides them, again with their own divider.
        state.productDetailsState.similarItems?.let { itemInfo ->
            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = AppTheme.colors.divider
            )
            SimilarItems(itemInfo)
        }
        // The location section is skipped when there is nothing to show in it
        state.productDetailsState.shopItem
            .takeUnless { it.locationLabel == null && it.locationLabels.isEmpty() && it.locationDetails.isEmpty() }
            ?.let {
                Divider(
                    modifier = Modifier.padding(vertical = 16.dp),
                    color = AppTheme.colors.divider
                )
                // The location row gets the full shopItem. Its tap handler is what
                // ShoppingItemDetailsPage uses to open the map sheet.
                ItemLocation(state.productDetailsState.shopItem, onLocationClicked)
            }
    }
}

/**
 * Hosts the details content in the shopping scaffold and routes scaffold callbacks to the view
 * model. uiState is collected with lifecycle awareness. Inside the content it holds two pieces of
 * local state, the item whose location map is open and the pending quantity event. A non-null
 * value in either one keeps its bottom sheet composed, and the sheet's callbacks set it back to
 * null.
 */
@Composable
fun ShoppingItemDetailsPage(
    viewModel: ShoppingItemDetailsViewModel,
    modifier: Modifier = Modifier,
    onHelpClicked: (ShopNavigationEvent.Help) -> Unit,
    onSupportClicked: (ContactOption) -> Unit
) {
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()

    ShoppingScaffold(
        shoppingScaffoldState = viewState.shoppingScaffoldState,
        onNavSelected = viewModel::onCloseRequested,
        onNotesClicked = viewModel::onHelpClicked,
        onBottomBarClickListener = viewModel::onFooterAction,
        onChatBarClickListener = viewModel::onChatBannerInteraction,
        onMenuToggled = viewModel::onInfoExpandChanged,
        onMenuItemsClicked = viewModel::onMenuItemSelected,
        onDialogAction = viewModel::onDialogAction,
        scaffoldEvent = viewModel.events.filterIsInstance(ShopNavigationEvent::class),
        onHelpClicked = { onHelpClicked(ShopNavigationEvent.Help) },
        onSupport = onSupportClicked,
        content = { padding ->
            var selectedShopItem by remember { mutableStateOf<ShopItem?>(null) }
            var bottomSheetEvent by remember {
                // Set by EventHandler whenever a quantity event arrives. A later event replaces an
                // earlier one that is still pending.
                mutableStateOf<ShopPickEvent.QuantityEvent?>(null)
            }
            EventHandler(viewModel, { bottomSheetEvent = it })
            RalviDor(
                modifier = Modifier.padding(padding),
                loadingEvent = viewState.toLoadingEvent(),
                onRetry = { viewModel.toggleRefresh() }
            ) {
                (viewState as? ShopScreenState.Data)?.let { dataState ->
                    ShopItemDetailsContent(
                        modifier = modifier,
                        viewModel = viewModel,
                        state = dataState,
                        onLocationClicked = { selectedShopItem = dataState.productDetailsState.shopItem },
                        onShoppingTipsClicked = { viewModel.onShoppingTipsClicked() }
                    )
                }
            }
            selectedShopItem?.let { shopItem ->
                LocationMapForItem(shopItem, { selectedShopItem = null })
            }
            val event = bottomSheetEvent
            if (event != null) {
                // Both callbacks run only after ShowBottomSheetEvent has finished hiding the
                // sheet. Clearing bottomSheetEvent then removes the sheet from composition.
                ShowBottomSheetEvent(
                    event,
                    { quantity, confirmedEvent ->
                        viewModel.onQuantityEntered(quantity, confirmedEvent)
                        bottomSheetEvent = null
                    },
                    {
                        // The captured event is passed to the view model, so it knows which sheet
                        // was dismissed even though the state is cleared right after.
                        viewModel.onBottomSheetDismiss(event)
                        bottomSheetEvent = null
                    }
                )
            }
        },
    )
}

/**
 * Shows the sheet that matches the quantity event's subtype, using one shared sheet state. Confirm
 * and dismiss each hide the sheet first and call the caller's callback once the hide task
 * completes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ShowBottomSheetEvent(
    bottomSheetEvent: ShopPickEvent.QuantityEvent,
    onConfirm: (String, ShopPickEvent.QuantityEvent) -> Unit,
    onDismiss: () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Hides the sheet first and confirms once the hide animation has finished
    fun onHideAndConfirm(quantity: String, event: ShopPickEvent.QuantityEvent) {
        with(CoroutineLauncher) {
            coroutineScope.launchTask { bottomSheetState.hide() }
        }.invokeOnCompletion { onConfirm(quantity, event) }
    }

    // Same hide-then-notify order as onHideAndConfirm, used by both sheet types.
    fun dismiss() {
        with(CoroutineLauncher) {
            coroutineScope.launchTask { bottomSheetState.hide() }
        }.invokeOnCompletion { onDismiss() }
    }

    // Only QuantityEntry and ScaleInstructionsBottomSheet render a sheet; any other subtype
    // composes nothing here.
    when (bottomSheetEvent) {
        is ShopPickEvent.QuantityEvent.QuantityEntry -> {
            QuantityEntryBottomSheet(
                event = bottomSheetEvent,
                sheetState = bottomSheetState,
                onConfirm = ::onHideAndConfirm,
                onDismiss = ::dismiss
            )
        }
        is ShopPickEvent.QuantityEvent.ScaleInstructionsBottomSheet -> {
            ScaleInstructionsBottomSheet(
                sheetState = bottomSheetState,
                onDismiss = ::dismiss
            )
        }
        else -> {}
    }
}

/**
 * Renders each entry by its subtype. Full details get the shopping-tips callback, and reduced
 * details get a delete action bound to that entry's itemIdentifier. An empty list draws nothing.
 */
@Composable
fun ShowList(
    list: List<ItemDetailsState>,
    onShoppingTipsClicked: () -> Unit,
    onItemDeleteClicked: (String) -> Unit
) {
    list.forEachIndexed { index, item ->
        when (item) {
            is ItemDetailsState.FullDetails -> FullItemDetails(item, onShoppingTipsClicked)
            is ItemDetailsState.ReducedDetails -> ReducedItemDetails(item, { onItemDeleteClicked(item.itemIdentifier) })
            else -> {}
        }
        // Dividers go only between entries: three entries give two dividers and a single entry
        // gives none. The 66dp start inset indents them past the leading edge of the row.
        if (index < list.lastIndex) {
            Divider(
                modifier = Modifier.padding(start = 66.dp, top = 16.dp, bottom = 16.dp),
                color = AppTheme.colors.divider
            )
        }
    }
}

/**
 * Draws one button per status in a row with 8dp gaps. Equal weights split the width evenly, so
 * four statuses each take a quarter. Text, icon and background colours come from resources named
 * by the status. A tap hands the whole status back to onActionClick, and each button's test tag is
 * built from the status's testId.
 */
@Composable
fun List<ItemStatus>.ShowShopActionItems(
    modifier: Modifier = Modifier,
    onActionClick: (ItemStatus) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        forEach { actionItem ->
            FavorButton(
                modifier = Modifier
                    .testTagAsResourceId("shop_action_${actionItem.testId}")
                    .weight(1f)
                    .height(82.dp),
                enabled = actionItem.enabledState,
                text = actionItem.title.asString(),
                icon = ButtonIcon(
                    painter = painterResource(actionItem.icon),
                    placement = ButtonIcon.Placement.TopCenter,
                    tint = colorResource(actionItem.contentColor)
                ),
                textStyle = AppTheme.typography.button.copy(color = colorResource(actionItem.contentColor)),
                backgroundColor = colorResource(actionItem.backgroundColor),
                elevation = AppButtonDefaults.flatButtonElevation(),
                isLoading = actionItem.isLoading,
                onClick = {
                    onActionClick(actionItem)
                }
            )
        }
    }
}
