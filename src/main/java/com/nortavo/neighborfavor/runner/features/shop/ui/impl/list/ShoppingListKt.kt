/*
 * Renders the shopping list screen in Compose. ShoppingListPage collects the view model's screen
 * state and item-status flow, wraps the content in a scaffold and a loader, and shows a tab row
 * whose selection picks either ShoppingList or ShoppedList. ShoppingList shows either a completion
 * banner or an auto-scrolling list of headers, items and footers. Each item row is drawn by
 * RenderItem as a ShoppingItem (image, stock warning, title lines, location lines) followed by
 * express or shop-and-deliver buttons. Button clicks are wrapped into
 * ShoppingListViewModel.ShoppingAction values and passed up through callbacks, so the file keeps
 * no state besides the remembered scroll position.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.button.AppButtonDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ralvidor.RalviDor
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ShoppingScaffold
import loader.LoaderState
import app.favor.button.FavorButton
import app.shop.state.ShopScreenState
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.ShoppingNotes2
import app.text.UiText
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopDialogEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListFooter
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListHeader
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.AutoScrollableList
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ExpressActionButton
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ImageWithQuantity
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ListDivider
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.LowStock
import theme.AppTheme
import ui.string.compose.asString

/**
 * Three buttons share the row equally, each with weight 1f and 8dp spacers between them: short,
 * substitute and shopped. Each wraps the same item in the matching ShoppingAction, and
 * allowActions goes to all three unchanged.
 */
@Composable
private fun ExpressShopButtons(
    modifier: Modifier = Modifier,
    item: ShopItem,
    allowActions: Boolean,
    actionOnClick: (action: ShoppingListViewModel.ShoppingAction) -> Unit,
) {
    Row(
        modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ExpressActionButton(
            modifier = Modifier
                .weight(1f)
                .testTag("shopping_list_short_button"),
            textRes = ShopStrings.action_item_unavailable,
            textColor = AppTheme.colors.actionContent,
            iconRes = ShopDrawables.ic_unavailable,
            allowActions = allowActions,
        ) {
            actionOnClick(ShoppingListViewModel.ShoppingAction.ItemShorted(item))
        }

        Spacer(modifier = Modifier.width(8.dp))

        ExpressActionButton(
            modifier = Modifier
                .weight(1f)
                .testTag("shopping_list_substitute_button"),
            textRes = ShopStrings.action_item_substituted,
            textColor = AppTheme.colors.secondaryText,
            iconRes = ShopDrawables.ic_substitute,
            allowActions = allowActions,
            onClick = {
                actionOnClick(ShoppingListViewModel.ShoppingAction.ItemSubstituted(item))
            },
        )

        Spacer(modifier = Modifier.width(8.dp))

        ExpressActionButton(
            modifier = Modifier
                .weight(1f)
                .testTag("shopping_list_shopped_button"),
            textRes = ShopStrings.action_item_shopped,
            textColor = AppTheme.colors.secondaryText,
            iconRes = ShopDrawables.ic_shopped,
            allowActions = allowActions,
            onClick = {
                actionOnClick(ShoppingListViewModel.ShoppingAction.ItemShopped(item))
            },
        )
    }
}

/**
 * Draws an optional title line, then one text line per entry of each subtitle list, in list order.
 * Colours depend on isHebExpress: express rows use primary for the title and accent for subtitles,
 * other rows use secondary for the title and primary for subtitles.
 */
@Composable
private fun Location(
    isHebExpress: Boolean,
    title: UiText? = null,
    subtitle1: List<UiText> = emptyList(),
    subtitle2: List<UiText> = emptyList()
) {
    title?.let { locationTitle ->
        Text(
            text = locationTitle.asString(),
            modifier = Modifier
                .testTagAsResourceId("location_title")
                .padding(top = 8.dp),
            color = if (isHebExpress) AppTheme.colors.primaryText
                else AppTheme.colors.secondaryText,
            style = AppTheme.typography.locationTitleStyle
        )
    }
    // Every subtitle line, not only the first, gets a 4dp spacer above it. With a null title, the
    // first subtitle therefore still starts 4dp down, and empty lists draw nothing.
    subtitle1.forEach {
        Spacer(Modifier.height(4.dp))
        Text(
            text = it.asString(),
            modifier = Modifier
                .testTagAsResourceId("location_subtitle_one"),
            color = if (isHebExpress) AppTheme.colors.accentText
                else AppTheme.colors.primaryText,
            style = AppTheme.typography.subtitleStyle
        )
    }
    subtitle2.forEach {
        Spacer(Modifier.height(4.dp))
        Text(
            text = it.asString(),
            modifier = Modifier
                .testTagAsResourceId("location_subtitle_two"),
            color = if (isHebExpress) AppTheme.colors.accentText
                else AppTheme.colors.primaryText,
            style = AppTheme.typography.subtitleStyle
        )
    }
}

/**
 * Branches on the row type. Headers become a caption, items become an item row plus its button
 * row, and footers become an animated caption.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun LazyItemScope.RenderItem(
    item: ShopListItem,
    isHebExpress: Boolean,
    isItemClickable: Boolean,
    requiresExpressCTAs: Boolean,
    allowActions: Boolean,
    onActionClick: (ShoppingListViewModel.ShoppingAction) -> Unit,
    onItemClick: (ShopItem) -> Unit,
) {
    when (item) {
        is ShopListHeader -> {
            Text(
                text = item.category.asString(),
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                style = AppTheme.typography.captionStyle
            )
        }
        is ShopItem -> {
            // Padding comes before clickable in the chain, so the padded margin lies outside the
            // touch target. Express rows get 16dp of top padding and other rows get 32dp. The item
            // id in the test tag lets tests address a specific row.
            ShoppingItem(
                item = item,
                isHebExpress = isHebExpress,
                modifier =
                    Modifier
                        .testTagAsResourceId("product_info_${item.id}")
                        .padding(
                            start = 10.dp,
                            top = if (isHebExpress) 16.dp else 32.dp,
                            end = 16.dp,
                            bottom = 16.dp
                        )
                        .animateItem()
                        .clickable(
                            enabled = isItemClickable,
                            onClick = { onItemClick(item) }
                        )
            )

            // requiresExpressCTAs selects the three-button express row (short, substitute,
            // shopped). Otherwise the row gets the two-button map and shop pair. Each button row
            // carries its own animateItem, so it animates alongside the item above it.
            if (requiresExpressCTAs)
                ExpressShopButtons(
                    modifier = Modifier
                        .animateItem()
                        .testTagAsResourceId("express_buttons_${item.id}"),
                    item = item,
                    allowActions = allowActions,
                    actionOnClick = onActionClick,
                )
            else
                ShopAndDeliverButtons(
                    modifier = Modifier
                        .animateItem()
                        .testTagAsResourceId("snd_buttons_${item.id}"),
                    item = item,
                    allowActions = allowActions,
                    actionOnClick = onActionClick,
                )
        }
        is ShopListFooter -> {
            // Unlike the header, the footer text animates with list changes via animateItem.
            Text(
                text = item.text.asString(),
                modifier = Modifier.animateItem().padding(16.dp).fillMaxWidth(),
                style = AppTheme.typography.captionStyle
            )
        }
    }
}

/**
 * Two equal-width, 56dp-tall buttons with zero elevation in every state. The map button sends
 * ItemLocationMap and the shop button sends ItemDetails for the same item.
 */
@Composable
private fun ShopAndDeliverButtons(
    modifier: Modifier = Modifier,
    item: ShopItem,
    allowActions: Boolean,
    actionOnClick: (action: ShoppingListViewModel.ShoppingAction) -> Unit,
) {
    Row(
        modifier = modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Enabled only when actions are allowed and the item has a map preview. For example,
        // allowActions true with mapPreview null disables the map button while the shop button
        // stays enabled.
        FavorButton(
            text = stringResource(ShopStrings.action_item_map),
            icon = ButtonIcon(
                painter = painterResource(ShopDrawables.ic_map_search),
                placement = ButtonIcon.Placement.LeftCenter,
            ),
            textStyle = AppTheme.typography.buttonStyle.merge(TextStyle(color = AppTheme.colors.primaryText)),
            backgroundColor = AppTheme.colors.buttonContent,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp
            ),
            onClick = {
                actionOnClick(ShoppingListViewModel.ShoppingAction.ItemLocationMap(item))
            },
            modifier = Modifier
                .weight(1f)
                .height(56.dp)
                .testTag("shopping_list_map_button"),
            enabled = allowActions && item.mapPreview != null,
            shape = AppButtonDefaults.buttonShape(16.dp),
            contentPadding = PaddingValues(0.dp)
        )

        Spacer(modifier = Modifier.width(8.dp))

        FavorButton(
            text = stringResource(ShopStrings.action_item_shop),
            icon = ButtonIcon(
                painter = painterResource(ShopDrawables.ic_shopping_cart),
                placement = ButtonIcon.Placement.LeftCenter,
            ),
            textStyle = AppTheme.typography.buttonStyle.merge(TextStyle(color = AppTheme.colors.secondaryText)),
            backgroundColor = AppTheme.colors.buttonContent,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp
            ),
            onClick = {
                actionOnClick(ShoppingListViewModel.ShoppingAction.ItemDetails(item))
            },
            modifier = Modifier
                .weight(1f)
                .height(56.dp),
            enabled = allowActions,
            shape = AppButtonDefaults.buttonShape(16.dp),
            contentPadding = PaddingValues(0.dp)
        )
    }
}

/**
 * Public row layout: the image with its quantity badge on the left, then a column with an optional
 * out-of-stock marker, the title lines and the location lines, both vertically centred.
 * compactDescription only limits how the title lines wrap.
 */
@Composable
fun ShoppingItem(
    item: ShopItem,
    isHebExpress: Boolean,
    compactDescription: Boolean = false,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        ImageWithQuantity(
            modifier = Modifier.align(Alignment.CenterVertically),
            imageThumbUrl = item.image,
            pickupCount = item.takeIf { it.quantityUnit == QuantityUnit.EACH }?.quantityLabel,
            isOutOfStock = !item.isInStock,
        )

        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An item that is not in stock gets the LowStock marker above its title, and the image
            // is marked out of stock.
            if(!item.isInStock)
                LowStock(
                    modifier = Modifier.padding(vertical = 8.dp)
                )

            Title(item.name, item.quantityLabel, item.size, item.averageWeight, compactDescription)

            // Passed by position: locationLabel is the title, aisleDetails the first subtitle list
            // and locationDetails the second.
            Location(
                isHebExpress = isHebExpress,
                item.locationLabel,
                item.aisleDetails,
                item.locationDetails
            )
        }
    }
}

/**
 * Both AnimatedVisibility blocks go straight into the caller's layout (a Column when called from
 * ShoppingListPage). The banner fades in over 300ms when actionButtonState is Show. The list shows
 * only when unshopped items exist and the state equals Hide, so an empty list under Hide shows
 * neither.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShoppingList(
    state: ShopScreenState.Data,
    modifier: Modifier = Modifier,
    onActionClick: (action: ShoppingListViewModel.ShoppingAction) -> Unit,
    onItemClick: (item: ShopItem) -> Unit,
    itemStatusChanged: ShopDialogEvent.ItemStatusChanged
) {
    AnimatedVisibility(
        visible = state.actionButtonState is ActionBannerState.Show,
        enter = fadeIn(animationSpec = tween(300)),
        exit = fadeOut(animationSpec = tween())
    ){
        ShoppingComplete(state.isForShopHebExpress)
    }
    AnimatedVisibility(
        visible = state.unShoppedItems.isNotEmpty() && state.actionButtonState == ActionBannerState.Hide,
        enter = fadeIn(animationSpec = tween()),
        exit = fadeOut(animationSpec = tween())
    ){
        // True only when notes are ShoppingNotes2.Show with shouldShowFTUE set. That widens the
        // list's start padding from 8dp to 48dp.
        val hasShowModal = ((state.shopNotes as? ShoppingNotes2.Show)?.shouldShowFTUE == true)
        // Remembered inside the animated content, so the scroll position is lost once the list
        // fully hides and starts at the top when it reappears.
        val listState = rememberLazyListState()

        // Scroll to the top when an item status changes
        if (state.isStatusUpdateToastEnabled && itemStatusChanged.status != null) LaunchedEffect(itemStatusChanged) {
            // The effect is keyed on the event value, so each new unequal value starts a fresh
            // scroll and cancels any scroll still running. A repeated equal value does not scroll
            // again.
            listState.animateScrollToItem(0)
        }

        // Kept in a local so the item lambda can look ahead to the next row when deciding on a
        // divider.
        val list = state.unShoppedItems

        // Keys from each row's key keep item identity across updates, which the animateItem
        // modifiers rely on to animate moves instead of redrawing.
        AutoScrollableList(
            modifier = modifier
                .fillMaxSize()
                .background(color = AppTheme.colors.surface)
                .padding(start = if (hasShowModal) 48.dp else 8.dp),
            items = list,
            keyProvider = { it.key },
            listState = listState
        ) { idx, item ->
            RenderItem(
                item = item,
                isHebExpress = state.isForShopHebExpress,
                isItemClickable = state.isItemClickable,
                allowActions = state.allowActions,
                requiresExpressCTAs = state.requiresExpressCTAs,
                onActionClick = onActionClick,
                onItemClick = onItemClick,
            )

            // && binds tighter than ||, so a divider follows a row when a next row exists and is
            // not a header, or when the row is a footer. For [Header, A, B, Header2, C, Footer],
            // only B gets no divider, and the last Footer gets one through the footer rule.
            if (idx < list.lastIndex && list.getOrNull(idx+1) !is ShopListHeader
                || item is ShopListFooter
            )
                ListDivider(modifier = Modifier.animateItem())
        }
    }
}

/**
 * Prints up to four separate lines in the order quantity, name, size, average weight, skipping
 * nulls. Compact mode caps each line at two lines with an ellipsis; otherwise lines wrap without
 * limit and overflow is clipped.
 */
@Composable
private fun Title(
    itemName: UiText,
    quantity: UiText?,
    itemSize: UiText?,
    itemAvgWeight: UiText?,
    compactTitle: Boolean = false,
) {
    listOfNotNull(quantity, itemName, itemSize, itemAvgWeight).forEach {
        Text(
            text = it.asString(),
            modifier = Modifier.testTagAsResourceId("title"),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.titleStyle,
            overflow = if (compactTitle) TextOverflow.Ellipsis else TextOverflow.Clip,
            maxLines = if (compactTitle) 2 else Int.MAX_VALUE,
        )
    }
}

// region page

/**
 * The shopping list screen: the to-shop and shopped tabs inside the shopping scaffold. Help,
 * support and leaving the list are handed to the fragment.
 */
@Composable
fun ShoppingListPage(
    modifier: Modifier = Modifier,
    shoppingListViewModel: ShoppingListViewModel,
    onGoToPrevious: () -> Unit,
    onOpenWebPage: (ShopNavigationEvent.Help) -> Unit,
    onOpenContact: (ContactOption) -> Unit,
) {
    val viewModel = shoppingListViewModel
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // state can lag while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Passed down to the list screens, where a new value can trigger a scroll to the top.
    val itemStatusChanged by viewModel.itemStatusChanged.collectAsStateWithLifecycle()

    // Back presses go to the view model, while help and support go to the caller. Inside, the
    // state maps to a loader state: Loading and Error map directly, and Data maps to Loading only
    // while showOverlayLoader is set. The tabs and list are drawn only for Data.
    ShoppingScaffold(
        shoppingScaffoldState = state.shoppingScaffoldState,
        onNavSelected = viewModel::handleBackPressed,
        onHelpClicked = { onOpenWebPage(ShopNavigationEvent.Help) },
        onNotesClicked = viewModel::onNotesViewed,
        onMenuToggled = {},
        onMenuItemsClicked = viewModel::onMenuItemSelected,
        onBottomBarClickListener = viewModel::onBottomBarClicked,
        onChatBarClickListener = viewModel::onChatBarClicked,
        scaffoldEvent = viewModel.events,
        onSupport = onOpenContact,
        onClose = onGoToPrevious,
    ) { padding ->
        RalviDor(
            loadingEvent = when (val current = state) {
                is ShopScreenState.Data -> if (current.showOverlayLoader) LoaderState.Loading else LoaderState.Success
                is ShopScreenState.Loading -> LoaderState.Loading
                is ShopScreenState.Error -> LoaderState.Error(current.loaderErrorState)
            },
            modifier = Modifier.padding(padding),
            // An item change in progress shows the loader over the list.
            progress = if ((state as? ShopScreenState.Data)?.showOverlayLoader == true) 0.5f else 1f,
            onRetry = viewModel::toggleRefresh,
        ) {
            (state as? ShopScreenState.Data)?.let { data ->
                Column {
                    // Only a Shopped selection gives index 1; any other selected tab gives 0.
                    val selectedIndex = if (data.selectedFilterTab is ShoppingListViewModel.FilterTab.Shopped) 1 else 0
                    TabRow(selectedTabIndex = selectedIndex) {
                        // One tab per filterTabs entry, titled by that entry. A click builds a new
                        // tab value from its position alone: index 0 selects UnShopped and any
                        // other index selects Shopped, so with three entries, indices 1 and 2 both
                        // pick Shopped.
                        data.filterTabs.forEachIndexed { index, tab ->
                            Tab(
                                selected = index == selectedIndex,
                                onClick = {
                                    viewModel.selectTab(
                                        if (index == 0) ShoppingListViewModel.FilterTab.UnShopped()
                                        else ShoppingListViewModel.FilterTab.Shopped()
                                    )
                                },
                                text = { Text(tab.title.asString()) },
                            )
                        }
                    }
                    // Index 0 shows the to-shop list and index 1 shows the shopped list. Both
                    // receive the same modifier, item click handler and status event, and both
                    // route their action clicks through onAction.
                    if (selectedIndex == 0) {
                        ShoppingList(
                            state = data,
                            modifier = modifier,
                            onActionClick = viewModel::onAction,
                            onItemClick = viewModel::onItemClick,
                            itemStatusChanged = itemStatusChanged,
                        )
                    } else {
                        ShoppedList(
                            state = data,
                            modifier = modifier,
                            undoOnClick = viewModel::onAction,
                            onItemClick = viewModel::onItemClick,
                            itemStatusChanged = itemStatusChanged,
                        )
                    }
                }
            }
        }
    }
}

// endregion page
