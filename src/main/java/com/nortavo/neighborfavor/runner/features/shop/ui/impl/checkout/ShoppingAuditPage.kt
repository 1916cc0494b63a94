/*
 * Draws the store checkout audit screen and a private sample of it built from fixed data.
 * ShoppingAuditPage collects two flows from ShoppingAuditViewModel: uiState drives the scaffold
 * and the content, and byPassAuditFlow drives the PIN sheet. RalviDor shows its own loader or
 * error for the Loading and Error screen states and the audit content for Data. Inside Data,
 * ShoppingAuditContent lays the components out in a lazy list and picks a renderer by entry type.
 * The QR entry has separate loading, error and success looks. A local flag decides whether the PIN
 * sheet is composed.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ralvidor.RalviDor
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.RenderShoppedItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopNavigationEvent
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ListDivider
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.PinVerificationBottomSheet
import loader.LoaderState
import ui.string.compose.asString
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ChatDetails
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListHeader
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.view.ShoppingScaffold
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import theme.AppTheme
import kotlinx.coroutines.flow.emptyFlow

// Content of the manual override text button.
private val manualOverrideButtonContent: @Composable RowScope.() -> Unit = {
  Icon(
    painter = painterResource(R.drawable.ic_hash),
    contentDescription = null,
    tint = AppTheme.colorScheme.onSurface,
  )
  Spacer(modifier = Modifier.width(8.dp))
  Text(
    text = stringResource(R.string.manual_override),
    color = AppTheme.colorScheme.onSurface,
    style = AppTheme.typography.labelLarge,
  )
}

// region showcaser

@Composable
private fun Content() {
  // The sample scaffold state has an empty title, hidden notes, the Interstitial destination, no
  // action banner and a single Rhc menu item. The same instance is reused below as the Data
  // state's scaffold state.
  val scaffoldState =
    ShoppingScaffoldState(
      literal(""),
      ShoppingNotes2.Hide,
      NavDestinationType.Interstitial,
      chatDetails =
        ChatDetails(messageHint = literal("John W."), customerInitials = "JW", customerImageUrl = null),
      actionButtonState = ActionBannerState.Hide,
      overFlowMenuItems =
        listOf(
          MenuItem(
            title = resource(R.string.rhc_menu_item),
            icon = R.drawable.ic_tooltip,
            menuType = MenuItem.MenuType.Rhc,
          ),
        ),
    )
  // Every scaffold callback is a no-op and the event flow is empty, so nothing in this sample
  // reacts to taps. The content covers one of each entry kind: a header, the Loading QR status,
  // two category headers and shopped, substituted and short items.
  ShoppingScaffold(
    shoppingScaffoldState = scaffoldState,
    onNavSelected = {},
    onHelpClicked = {},
    onNotesClicked = {},
    onMenuToggled = {},
    onMenuItemsClicked = {},
    onBottomBarClickListener = {},
    onChatBarClickListener = {},
    scaffoldEvent = emptyFlow(),
  ) { scaffoldPadding ->
    ShoppingAuditContent(
      contentState =
        ShoppingCheckoutState.Data(
          shoppingScaffoldState = scaffoldState,
          components =
            listOf(
              ShoppingCheckoutState.Data.Header(
                title = resource(R.string.title_audit),
                body = resource(R.string.body_audit),
                idCheckRequirement = resource(R.string.label_id_check_required),
              ),
              ShoppingCheckoutState.Data.StatusItem.Loading,
              ShoppingCheckoutState.Data.CartItem(
                ShopListHeader("Condiments4", literal("Condiments"), resource(R.string.category_item_count, 4)),
              ),
              ShoppingCheckoutState.Data.CartItem(
                ShopItem(
                  id = "ProductId1",
                  name = literal("Acme Tomato ketchup with pickles and more pickels, 20oz"),
                  image = "https://via.placeholder.com/145",
                  locationLabel = null,
                  aisleDetails = emptyList(),
                  locationDetails = emptyList(),
                  locationLabels = emptyList(),
                  mapPreview = null,
                  quantityLabel = literal("2x"),
                  quantityUnit = QuantityUnit.EACH,
                  pickQuantityLabel = null,
                  status = ShopItem.Status.SHOPPED,
                  size = null,
                  averageWeight = null,
                  isInStock = true,
                  category = literal("Condiments"),
                  substitutionDetails = null,
                  scans = 2f,
                ),
              ),
              ShoppingCheckoutState.Data.CartItem(
                ShopItem(
                  id = "ProductId2",
                  name = literal("Acme Tomato ketchup with pickles, 20oz"),
                  image = "https://via.placeholder.com/145",
                  locationLabel = null,
                  aisleDetails = emptyList(),
                  locationDetails = emptyList(),
                  locationLabels = emptyList(),
                  mapPreview = null,
                  quantityLabel = literal("2x"),
                  quantityUnit = QuantityUnit.EACH,
                  pickQuantityLabel = null,
                  status = ShopItem.Status.SUBSTITUTED,
                  size = null,
                  averageWeight = null,
                  isInStock = true,
                  category = literal("Condiments"),
                  substitutionDetails = null,
                  scans = 2f,
                ),
                false,
              ),
              ShoppingCheckoutState.Data.CartItem(
                ShopListHeader("Condiments1", literal("Condiments"), resource(R.string.category_item_count, 1)),
              ),
              ShoppingCheckoutState.Data.CartItem(
                ShopItem(
                  id = "ProductId3",
                  name = literal("Acme Tomato ketchup with pickles, 20oz"),
                  image = "https://via.placeholder.com/145",
                  locationLabel = null,
                  aisleDetails = emptyList(),
                  locationDetails = emptyList(),
                  locationLabels = emptyList(),
                  mapPreview = null,
                  quantityLabel = literal("1x"),
                  quantityUnit = QuantityUnit.EACH,
                  pickQuantityLabel = null,
                  status = ShopItem.Status.SHORT,
                  size = null,
                  averageWeight = null,
                  isInStock = true,
                  category = literal("Condiments"),
                  substitutionDetails = null,
                  scans = 1f,
                ),
                false,
              ),
            ),
        ),
      modifier = Modifier.padding(scaffoldPadding),
      refreshAction = {},
      onShowPinVerificationSheet = {},
      onQrRendered = {},
    )
  }
}

// endregion showcaser

// region page

/**
 * The store checkout audit: a header, the audit QR code (or its loading and error states) and the
 * cart. The manual override opens the PIN sheet; a correct PIN bypasses the audit.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShoppingAuditPage(
  viewModel: ShoppingAuditViewModel,
  modifier: Modifier = Modifier,
  onHelpArticle: (ShopNavigationEvent.Help) -> Unit,
  onContactOptionSelected: (ContactOption) -> Unit,
  onBack: () -> Unit,
) {
  // This is kept as a State object rather than read through a delegate, so the same reference can
  // be handed to ShoppingAuditContentSlot. The slot can then read the current value itself.
  val viewState = viewModel.uiState.collectAsStateWithLifecycle()
  // Each emission from byPassAuditFlow recomposes the PIN sheet, which gets its state from this
  // value.
  val pinVerificationState by viewModel.byPassAuditFlow.collectAsStateWithLifecycle()
  // The sheet's visibility lives only in this composition through remember. It is not saved across
  // activity recreation, so a reopened screen starts with the sheet closed.
  val showPinVerificationSheet = remember { mutableStateOf(false) }

  // The scaffold's chrome comes from the current screen state's shoppingScaffoldState in every
  // state, including Loading and Error. Scaffold events and dialog actions go straight to the view
  // model.
  ShoppingScaffold(
    shoppingScaffoldState = viewState.value.shoppingScaffoldState,
    onNavSelected = viewModel::onNavSelection,
    onHelpClicked = { onHelpArticle(ShopNavigationEvent.Help) },
    onNotesClicked = {},
    onMenuToggled = viewModel::onNavExpansionChanged,
    onMenuItemsClicked = viewModel::onMenuItemSelected,
    onBottomBarClickListener = viewModel::handleAction,
    onChatBarClickListener = viewModel::onChatBarClicked,
    scaffoldEvent = viewModel.events,
    onSupport = onContactOptionSelected,
    onClose = onBack,
    onDialogAction = viewModel::onDialogAction,
    modifier = modifier,
  ) { padding ->
    RalviDor(
      loadingEvent = viewState.value.toLoaderState(),
      modifier = Modifier.padding(padding),
      onRetry = viewModel::refreshAudit,
      content = ShoppingAuditContentSlot(viewState, viewModel, showPinVerificationSheet),
    )
    // The sheet is composed only while the flag is true. Its sheet state is created inside this
    // branch, so each opening starts from a fresh, fully expanded sheet.
    if (showPinVerificationSheet.value) {
      // A submitted PIN goes to overrideAudit. The sheet's reset request is routed to bypassAudit,
      // and dismissal goes through HidePinVerificationSheetAction with the shared flag.
      PinVerificationBottomSheet(
        state = pinVerificationState,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        onPinSubmitted = viewModel::overrideAudit,
        onResetState = viewModel::bypassAudit,
        onDismiss = HidePinVerificationSheetAction(showPinVerificationSheet),
      )
    }
  }
}

/**
 * Data maps to Success so that RalviDor shows the content. Within Data, the QR entry shows its own
 * loading and error looks without involving RalviDor. Only the Error state carries a
 * loaderErrorState to pass on.
 */
private fun ShoppingCheckoutState.toLoaderState(): LoaderState = when (this) {
  is ShoppingCheckoutState.Data -> LoaderState.Success
  is ShoppingCheckoutState.Loading -> LoaderState.Loading
  is ShoppingCheckoutState.Error -> LoaderState.Error(loaderErrorState)
}

/**
 * The audit entries in order, each keyed by its id: the header, the QR status and the cart rows.
 */
@Composable
internal fun ShoppingAuditContent(
  contentState: ShoppingCheckoutState.Data,
  refreshAction: () -> Unit,
  onShowPinVerificationSheet: () -> Unit,
  onQrRendered: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The list fills all available space. Header, QR status and cart rows scroll together as one
  // column.
  LazyColumn(modifier = modifier.fillMaxSize()) {
    // Keys come from ContentEntryIdSelector, and LazyColumn needs them to be unique across all
    // components. In the sample, the two category headers use the distinct ids Condiments4 and
    // Condiments1 even though both are titled Condiments.
    items(items = contentState.components, key = ContentEntryIdSelector) { entry ->
      when (entry) {
        is ShoppingCheckoutState.Data.Header -> AuditHeader(entry)
        is ShoppingCheckoutState.Data.StatusItem ->
          AuditStatus(entry, refreshAction, onShowPinVerificationSheet, onQrRendered)
        is ShoppingCheckoutState.Data.CartItem -> {
          // Rows are shown read-only. Actions are turned off and the undo and click handlers do
          // nothing, so the audit cannot change the cart.
          RenderShoppedItem(item = entry.item, allowAction = false, onUndoClick = {}, onItemClick = {})
          // A divider follows the row only when the entry asks for one. In the sample, the
          // substituted and short items pass false.
          if (entry.needsDivider) ListDivider(Modifier)
        }
      }
    }
  }
}

/**
 * Stacks the optional ID-check label, the title and the body, all centred. There is 8dp of space
 * between the title and the body.
 */
@Composable
private fun AuditHeader(header: ShoppingCheckoutState.Data.Header) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // The ID-check label appears above the title only when idCheckRequirement is present. It is
    // uppercased after being resolved to a string, so the whole resolved text is capitalised.
    header.idCheckRequirement?.let {
      Text(
        text = it.asString().uppercase(),
        color = AppTheme.colorScheme.primary,
        style = AppTheme.typography.labelLarge,
        textAlign = TextAlign.Center,
      )
    }
    Text(text = header.title.asString(), textAlign = TextAlign.Center)
    Spacer(modifier = Modifier.height(8.dp))
    Text(text = header.body.asString(), textAlign = TextAlign.Center)
  }
}

/**
 * Loading shows a spinner, an error offers a retry, and success draws the QR code, fetched with
 * the order's auth header, with the manual override under it.
 */
@Composable
private fun AuditStatus(
  status: ShoppingCheckoutState.Data.StatusItem,
  refreshAction: () -> Unit,
  onShowPinVerificationSheet: () -> Unit,
  onQrRendered: () -> Unit,
) {
  // All three status looks share a full-width, 16dp-padded, centred column. This keeps the
  // spinner, error text and QR code in the same spot.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Loading and Error are matched as single objects, while Success is matched by type because it
    // carries a url and an authHeader.
    when (status) {
      ShoppingCheckoutState.Data.StatusItem.Loading -> CircularProgressIndicator()
      ShoppingCheckoutState.Data.StatusItem.Error -> {
        // The error text comes from the loaderErrorState held by the Error object itself, not from
        // the screen-level error.
        val errorState = ShoppingCheckoutState.Data.StatusItem.Error.loaderErrorState
        Text(text = errorState.title.asString(), textAlign = TextAlign.Center)
        // A retry button appears only when the error state supplies action text. Without it, the
        // user sees only the title and has no way to retry from here.
        errorState.actionText?.let { actionText ->
          TextButton(onClick = refreshAction) { Text(text = actionText.asString()) }
        }
      }
      is ShoppingCheckoutState.Data.StatusItem.Success -> {
        // The QR image is requested with status.authHeader sent as the Authorization header and
        // drawn at 240dp square. onQrRendered runs only when the image loads successfully, so a
        // failed load never reports the QR as rendered.
        AsyncImage(
          model = ImageRequest.Builder(LocalContext.current)
            .data(status.url)
            .addHeader("Authorization", status.authHeader)
            .build(),
          contentDescription = null,
          modifier = Modifier.size(240.dp),
          onSuccess = { onQrRendered() },
        )
        // The manual override sits under the QR code and exists only in the Success look. While
        // the QR code is loading or has failed, the PIN sheet cannot be opened from here.
        TextButton(onClick = onShowPinVerificationSheet, content = manualOverrideButtonContent)
      }
    }
  }
}

// endregion page
