/*
 * Renders a checkout screen that, once data has loaded, shows an optional ID requirement label, a
 * title, a body, an update-items button and a divided list of next steps. The page collects the
 * view model's uiState, hands the scaffold state and the view model callbacks to ShoppingScaffold,
 * and maps the current state to a LoadingEvent for RalviDor, with toggleRefresh as its retry.
 * Content is drawn only when the state is Data; for Loading and Error the content lambda emits
 * nothing of its own. View model events are narrowed to ShopNavigationEvent before they reach the
 * scaffold.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.favor.button.FavorButton
import app.button.AppButtonDefaults
import com.brivodor.delivery.shared.design.systems.components.favor.button.model.ButtonIcon
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ShoppingScaffold
import app.ralvidor.RalviDor
import kotlinx.coroutines.flow.filterIsInstance
import loader.LoaderState as LoadingEvent
import androidx.compose.foundation.BorderStroke
import ui.string.compose.asString
import theme.AppTheme

@Composable
fun ShoppingAuditPrepPage(
    viewModel: ShoppingAuditPrepViewModel,
    modifier: Modifier = Modifier,
    onHelpClicked: (event: ShopNavigationEvent.Help) -> Unit,
    onSupportClicked: (ContactOption) -> Unit,
    onCloseClicked: () -> Unit,
) {
    // Collecting with lifecycle awareness pauses collection while the lifecycle is below STARTED,
    // so a backgrounded screen does not keep consuming state updates.
    val viewState = viewModel.uiState.collectAsStateWithLifecycle()

    ShoppingScaffold(
        shoppingScaffoldState = viewState.value.shoppingScaffoldState,
        onNavSelected = viewModel::onNavSelection,
        onHelpClicked = { onHelpClicked(ShopNavigationEvent.Help) },
        onNotesClicked = { /* No-op */ },
        onMenuToggled = viewModel::onExpandedChanged,
        onMenuItemsClicked = viewModel::onMenuItemSelected,
        onBottomBarClickListener = viewModel::onAction,
        onChatBarClickListener = viewModel::onChatBarClicked,
        scaffoldEvent = viewModel.events.filterIsInstance(ShopNavigationEvent::class),
        onSupport = onSupportClicked,
        onClose = onCloseClicked,
        modifier = modifier
    ) { padding ->
        RalviDor(
            viewState.value.toLoadingEvent(),
            modifier = Modifier.padding(padding),
            onRetry = viewModel::toggleRefresh
        ) {
            (viewState.value as? ShoppingAuditState.Data)?.let { state ->
                ShoppingAuditPrepContent(
                    state,
                    onUpdateItems = viewModel::updateItems
                )
            }
        }
    }
}

/**
 * The when is an expression with no else branch, so it compiles only while these three subtypes
 * cover every ShoppingAuditState; adding a subtype forces a new mapping here. Only Error carries
 * extra data: its loaderErrorState is passed into LoadingEvent.Error.
 */
@Composable
private fun ShoppingAuditState.toLoadingEvent(): LoadingEvent {
    return when(this) {
        is ShoppingAuditState.Data -> LoadingEvent.Success
        is ShoppingAuditState.Error -> LoadingEvent.Error(loaderErrorState)
        is ShoppingAuditState.Loading -> LoadingEvent.Loading
    }
}

@Composable
private fun ShoppingAuditPrepContent(
    state: ShoppingAuditState.Data,
    modifier: Modifier = Modifier,
    onUpdateItems: () -> Unit
) {
    // The scroll modifier comes before the horizontal padding, so the 16 dp inset applies to the
    // scrolled content, and a long step list scrolls instead of being clipped.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The accent label appears only when an ID requirement is present, and its text is
        // uppercased at render time rather than in the state.
        state.idCheckRequirement?.let { idRequirement ->
            Text(
                text = idRequirement.asString().uppercase(),
                color = AppTheme.colors.accent,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.labelLarge
            )
        }

        Text(
            text = state.title.asString(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.headlineSmall,
        )

        Spacer(Modifier.height(8.dp))

        Text(
            text = state.body.asString(),
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyLarge
        )

        Spacer(Modifier.height(24.dp))

        // The button has a fixed 248 by 56 dp size and zero content padding, so the icon and text
        // sit within that box; the accent border and text stand out against the neutral fill.
        FavorButton(
            text = state.updateItemsButtonText.asString(),
            icon = ButtonIcon(
                painter = painterResource(id = ShopDrawables.ic_shopping_cart),
                placement = ButtonIcon.Placement.LeftCenter
            ),
            textStyle = AppTheme.typography.button.merge(TextStyle(color = AppTheme.colors.accent)),
            backgroundColor = AppTheme.colors.neutral,
            onClick = onUpdateItems,
            modifier = Modifier
                .width(248.dp)
                .height(56.dp),
            shape = AppButtonDefaults.buttonShape(16.dp),
            border = BorderStroke(1.dp, AppTheme.colors.accent),
            contentPadding = PaddingValues(0.dp)
        )

        // Steps are emitted straight into this Column, so they stack under the button and share
        // its scrolling.
        state.nextSteps.RenderSteps()
    }
}

/**
 * Dividers go above the first step and between steps, not after the last. With three steps the
 * output is spacer, divider, step, divider, step, divider, step, giving three dividers; an empty
 * list still yields the spacer and one divider.
 */
@Composable
private fun List<ShoppingAuditState.Data.Step>.RenderSteps() {
    Spacer(Modifier.height(24.dp))

    HorizontalDivider(color = AppTheme.colors.neutral)

    forEachIndexed { index, step ->
        Step(step)

        // No divider after the last step
        if (index < size - 1) {
            HorizontalDivider(color = AppTheme.colors.neutral)
        }
    }
}

@Composable
private fun Step(
    step: ShoppingAuditState.Data.Step,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(vertical = 16.dp)
    ) {
        // The icon is decorative, so it has no content description; step.icon is a drawable
        // resource id loaded through painterResource.
        Icon(
            painter = painterResource(step.icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.accent
        )

        // The icon and the text column are both centered vertically in the row, so a step with a
        // multi-line body keeps its icon level with the middle of the text.
        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp)
        ) {
            Text(
                text = step.title.asString(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.titleMedium,
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = step.body.asString(),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.bodyMedium
            )
        }
    }
}
