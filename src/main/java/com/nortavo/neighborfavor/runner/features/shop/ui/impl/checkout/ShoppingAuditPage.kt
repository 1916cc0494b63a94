package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import androidx.compose.foundation.layout.RowScope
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
import app.text.pluralsResource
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
  // One state instance feeds both the scaffold and ShopEditSubState, so the scaffold and the audit
  // list render from the same values instead of two copies that could drift apart. The empty title
  // literal and the single Rhc menu item keep the sample minimal.
  val scaffoldState =
    ShoppingScaffoldState(
      literal(""),
      ShoppingNotes2.None,
      NavDestinationType.Interstitial,
      supportPalInfo =
        ChatDetails(fullName = literal("John W."), initials = "JW", emoji = null),
      actionBanner = ActionBannerState.Hide,
      overFlowMenuItems =
        listOf(
          MenuItem(
            text = resource(R.string.rhc_menu_item),
            icon = R.drawable.ic_tooltip,
            type = MenuItem.MenuType.Rhc,
          ),
        ),
    )
  // Every callback is a no-op and events is an empty flow, so this showcase never reacts to taps
  // and never receives scaffold events. The content list order is the render order: the header,
  // then the loading status, then rows grouped under category headers. The three products cover
  // the SHOPPED, SUBSTITUTED and SHORT statuses, so each row variant appears at least once. The
  // scaffold's padding is applied to the audit content so its rows stay clear of the space the
  // scaffold reserves.
  ShoppingScaffold(
    state = scaffoldState,
    onCloseRequest = {},
    onPickupClicked = {},
    onManualOverrideClicked = {},
    onProductClicked = {},
    onRemoveClicked = {},
    onAddMoreProductsClicked = {},
    requestShopOrderUpdate = {},
    events = emptyFlow(),
  ) { scaffoldPadding ->
    ShoppingAuditContent(
      state =
        ShopEditSubState(
          scaffoldState = scaffoldState,
          contentState =
            listOf(
              ShopEditSubState.HeaderItem(
                title = resource(R.string.title_audit),
                body = resource(R.string.body_audit),
                nextStepsLabel = resource(R.string.label_id_check_required),
              ),
              ShopEditSubState.StatusItem.LoadingStatus,
              ShopEditSubState.CartItem(
                ShopListHeader("Condiments4", literal("Condiments"), R.string.category_item_count.pluralsResource(4)),
              ),
              ShopEditSubState.CartItem(
                ShopItem(
                  id = "ProductId1",
                  name = literal("Acme Tomato ketchup with pickles and more pickels, 20oz"),
                  imageUrl = "https://via.placeholder.com/145",
                  quantityUnit = QuantityUnit.EACH,
                  quantityLabel = literal("2x"),
                  status = ShopItem.Status.SHOPPED,
                  categoryTitle = literal("Condiments"),
                  quantity = 2f,
                  selectable = true,
                ),
              ),
              ShopEditSubState.CartItem(
                ShopItem(
                  id = "ProductId2",
                  name = literal("Acme Tomato ketchup with pickles, 20oz"),
                  imageUrl = "https://via.placeholder.com/145",
                  quantityUnit = QuantityUnit.EACH,
                  quantityLabel = literal("2x"),
                  status = ShopItem.Status.SUBSTITUTED,
                  categoryTitle = literal("Condiments"),
                  quantity = 2f,
                  selectable = true,
                ),
                false,
              ),
              ShopEditSubState.CartItem(
                ShopListHeader("Condiments1", literal("Condiments"), R.string.category_item_count.pluralsResource(1)),
              ),
              ShopEditSubState.CartItem(
                ShopItem(
                  id = "ProductId3",
                  name = literal("Acme Tomato ketchup with pickles, 20oz"),
                  imageUrl = "https://via.placeholder.com/145",
                  quantityUnit = QuantityUnit.EACH,
                  quantityLabel = literal("1x"),
                  status = ShopItem.Status.SHORT,
                  categoryTitle = literal("Condiments"),
                  quantity = 1f,
                  selectable = true,
                ),
                false,
              ),
            ),
        ),
      modifier = Modifier.padding(scaffoldPadding),
      onClick = {},
      onPickupClicked = {},
      onRemoveFromCart = {},
    )
  }
}

// endregion showcaser
