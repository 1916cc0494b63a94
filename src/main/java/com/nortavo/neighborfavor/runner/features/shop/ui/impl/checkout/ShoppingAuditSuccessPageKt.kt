/*
 * Renders the audit success screen inside the shared shopping scaffold. The screen shows a
 * centered headline, bold body text and a tinted panel holding a bag icon. The page collects the
 * view model's state and sends scaffold interactions either to view model methods or to the
 * caller's callbacks. It passes only navigation events to the scaffold and draws a loading overlay
 * on top while the state reports loading.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ColorResources
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.LoadingOverLay
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ShoppingScaffold
import theme.AppTheme
import ui.string.compose.asString
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Stateless body of the screen that reads only title and body from the state. It takes the
 * modifier so the page can apply the scaffold's inner padding.
 */
@Composable
private fun ShoppingAuditSuccessContent(
    state: ShoppingAuditSuccessState,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the inner padding is applied outside the full-size
    // fill and the 16dp side padding.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            text = state.title.asString(),
            style = AppTheme.typography.headline,
            textAlign = TextAlign.Center
        )
        // The gaps are fixed at 8dp between headline and body, and 24dp before the illustration
        // panel.
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = state.body.asString(),
            style = AppTheme.typography.body,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.size(24.dp))

        // Illustration panel that is full width and 240dp tall, with the tint painted in a 16dp
        // rounded shape behind the centered icon.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .background(
                    color = colorResource(ColorResources.green_tint_08),
                    shape = RoundedCornerShape(16.dp)
                )
        ) {
            Icon(
                painter = painterResource(ShopDrawables.ic_audit_bags),
                contentDescription = "Bag Items",
                modifier = Modifier.align(Alignment.Center),
                tint = AppTheme.colors.text
            )
        }
    }
}

/**
 * Entry point for the screen. Help, support and close go to the caller, while navigation, menu
 * toggling, menu items, bottom bar and chat bar clicks go straight to the view model.
 */
@Composable
fun ShoppingAuditSuccessPage(
    viewModel: ShoppingAuditSuccessViewModel,
    modifier: Modifier = Modifier,
    onHelpClicked: (event: ShopNavigationEvent.Help) -> Unit,
    onSupportClicked: (option: ContactOption) -> Unit,
    onCloseClicked: () -> Unit
) {
    // Collection is lifecycle aware, so state updates are gathered only while the lifecycle is at
    // least started, and each new state recomposes both scaffold and content.
    val viewState by viewModel.uiState.collectAsStateWithLifecycle()

    Box(
        modifier = modifier
    ) {
        // Only events that are ShopNavigationEvent instances reach the scaffold, and any other
        // event type on the view model's stream is dropped here.
        val events = viewModel.events.filterIsInstance(ShopNavigationEvent::class)

        // The scaffold's help click becomes the fixed ShopNavigationEvent.Help value for the
        // caller, and notes clicks do nothing because the state sets notes to Hide. The content
        // lambda hands the same viewState down together with the scaffold's inner padding.
        ShoppingScaffold(
            shoppingScaffoldState = viewState.shoppingScaffoldState,
            onNavSelected = viewModel::onNavSelection,
            onHelpClicked = { onHelpClicked(ShopNavigationEvent.Help) },
            onNotesClicked = {},
            onMenuToggled = viewModel::onExpandedChange,
            onMenuItemsClicked = viewModel::onMenuItemSelected,
            onBottomBarClickListener = viewModel::onBottomBarClicked,
            onChatBarClickListener = viewModel::onChatBarClicked,
            scaffoldEvent = events,
            onSupport = onSupportClicked,
            onClose = onCloseClicked,
            content = { innerPadding ->
                ShoppingAuditSuccessContent(
                    state = viewState,
                    modifier = Modifier.padding(innerPadding)
                )
            }
        )

        // The overlay is drawn after the scaffold inside the same Box, so it stacks above it.
        // While isLoading holds, the state also disables the action banner.
        if (viewState.isLoading) {
            LoadingOverLay()
        }
    }
}
