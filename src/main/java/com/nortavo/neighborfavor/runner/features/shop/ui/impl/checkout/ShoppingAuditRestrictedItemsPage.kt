/*
 * Shows a checkout screen that lists the items to be removed from the order, under a centered
 * title and body header. The public page collects the view model's UI state and passes its
 * scaffold part, plus the view model's navigation events, to ShoppingScaffold. Scaffold callbacks
 * go straight to view model methods or to the caller's lambdas, and notes clicks do nothing. The
 * scaffold's content padding is added to the caller's modifier, which frames a column holding the
 * header, a spacer, a divider and a read-only lazy list.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.text.UiText
import theme.AppTheme
import ui.string.compose.asString
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.RenderShoppedItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ListDivider
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ShoppingScaffold
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Shopping Audit Restricted Items Page.
 * Contains pieces for:
 * - Restricted Items Warning => Header()
 * - Items to be Removed from Order => ShoppingAuditRestrictedItemsContent()
 */
@Composable
fun ShoppingAuditRestrictedItemsPage(
    viewModel: ShoppingAuditRestrictedItemsViewModel,
    modifier: Modifier = Modifier,
    onHelpClicked: (ShopNavigationEvent.Help) -> Unit,
    onSupportClicked: (ContactOption) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()
    val scaffoldState = viewState.shoppingScaffoldState

    // Only ShopNavigationEvent instances reach the scaffold, and other event types from the view
    // model are dropped here.
    val navigationEvents = viewModel.events.filterIsInstance(ShopNavigationEvent::class)
    ShoppingScaffold(
        shoppingScaffoldState = scaffoldState,
        onNavSelected = viewModel::onNavSelection,
        onHelpClicked = { onHelpClicked(ShopNavigationEvent.Help) },
        onNotesClicked = {},
        onMenuToggled = viewModel::onExpandedChanged,
        onMenuItemsClicked = viewModel::onMenuItemSelected,
        onBottomBarClickListener = viewModel::onBottomBarClicked,
        onChatBarClickListener = viewModel::onChatBarClicked,
        scaffoldEvent = navigationEvents,
        onSupport = onSupportClicked,
        onClose = onCloseClicked,
    ) { padding ->
        ShoppingAuditRestrictedItemsContent(viewState = viewState, modifier.padding(padding))
    }
}

/**
 * The incoming modifier, which carries the scaffold padding, is applied to the outer column only.
 * The children build on a fresh Modifier, so that padding is never applied twice.
 */
@Composable
private fun ShoppingAuditRestrictedItemsContent(
    viewState: ShoppingAuditRestrictedItemsState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // The header gets its own 16dp padding inside the already padded column.
        Header(
            modifier = Modifier.padding(16.dp),
            title = viewState.title,
            body = viewState.body,
        )
        Spacer(Modifier.height(8.dp))
        ListDivider(Modifier)

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {
            // Rows are keyed by item id, so each id must be unique within itemsToRemove, because
            // LazyColumn rejects duplicate keys at runtime.
            itemsIndexed(
                items = viewState.itemsToRemove,
                key = { _, item -> item.id },
            ) { index, item ->
                RenderShoppedItem(
                    item,
                    // Don't allow selection here
                    allowAction = false,
                    onUndoClick = {},
                    onItemClick = {},
                )
                // Dividers appear only between rows. With three items, indices 0 and 1 get a
                // divider and index 2 does not, and an empty list draws no rows or dividers.
                if (index < viewState.itemsToRemove.size - 1) {
                    ListDivider(Modifier)
                }
            }
        }
    }
}

/**
 * Resolves both UiText values to strings during composition and stacks them centered, with the
 * body in bold.
 */
@Composable
private fun Header(
    modifier: Modifier,
    title: UiText,
    body: UiText,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title.asString(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title,
        )
        // Puts an 8dp gap between the title and the body.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = body.asString(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}
