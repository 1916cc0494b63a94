/*
 * Turns an order response plus an optional audit QR result into a ShoppingCheckoutState for the
 * audit screen. toAuditState picks the Loading, Error or Data state from the response type. Only
 * on success does it call buildItems, which assembles the header, an audit status entry from
 * buildAuditInfo, and the category item rows. The overflow menu is built with isAuditComplete
 * false in every branch, and only the Data branch passes the order's externalOrderId.
 */
package checkout.mapping

import network.ApiResponse
import app.chat.ChatDetails
import app.shop.state.ShopItemsMapper
import app.shop2.QRCode
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.buildCategoryListItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingCheckoutState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.hasAnyFulfilledProduct
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListHeader
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListItem
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType

/**
 * Maps order and audit results into [ShoppingCheckoutState].
 */
class AuditStateMapper(
  private val shoppingListMapper: ShopItemsMapper,
) {

  /**
   * The result order is fixed: the header first, then the status entry, then one CartItem per shop
   * list item, so the status always sits directly under the header.
   */
  private fun buildItems(
    shopOrder: ShopOrder,
    auditResult: Result<QRCode>?,
  ): List<ShoppingCheckoutState.Data.ContentEntry> {
    // Category headers show the amount to pick in each category.
    val shopItems: List<ShopListItem> = buildCategoryListItems(shoppingListMapper.toShopItems(shopOrder), includeTotalPickCountInCategory = true)
    // A null or blank checkoutLanes falls back to the plain title; any non-blank value is passed
    // as the format argument of the lanes title.
    val title = shopOrder.checkoutLanes?.takeIf { it.isNotBlank() }
      ?.let { resource(ShopStrings.title_audit_with_lanes, it) }
      ?: resource(ShopStrings.title_audit)
    val body = resource(ShopStrings.body_audit)

    // takeIf turns false into null, so the header carries the ID check label only when at least
    // one product counts as fulfilled.
    val idRequired = hasAnyFulfilledProduct(shopOrder.shopProducts)
      .takeIf { it }
      ?.let { resource(ShopStrings.label_id_check_required) }

    val headerWithId = ShoppingCheckoutState.Data.Header(
      title = title,
      body = body,
      idCheckRequirement = idRequired,
    )

    // Build the combined list: Header, Status Item, Items
    val status = buildAuditInfo(auditResult)
    val headerContent = listOf(headerWithId, status)
    // A divider follows an entry only if it is not the last one and the next entry is not a
    // category header; for [HeaderA, a, b, HeaderB, c] that gives true, true, false, true, false.
    val itemsContent = shopItems.mapIndexed { index, item ->
      val needsDivider = index < shopItems.lastIndex && shopItems.getOrNull(index + 1) !is ShopListHeader
      ShoppingCheckoutState.Data.CartItem(item, needsDivider = needsDivider)
    }
    return headerContent + itemsContent
  }

  /**
   * A null result means the audit is still pending and maps to Loading; a failed Result maps to
   * Error; a successful one maps to Success carrying the code's url and authHeader.
   */
  private fun buildAuditInfo(auditResult: Result<QRCode>?) = auditResult?.getOrNull()?.let { code ->
    ShoppingCheckoutState.Data.StatusItem.Success(
      url = code.url,
      authHeader = code.authHeader,
    )
  } ?: auditResult?.let { ShoppingCheckoutState.Data.StatusItem.Error
  } ?: ShoppingCheckoutState.Data.StatusItem.Loading

  /**
   * Maps API response and audit result to UI state.
   */
  fun toAuditState(
    shopOrderResponse: ApiResponse<ShopOrder>,
    auditResult: Result<QRCode>?,
    chatDetails: ChatDetails,
    contactOptions: List<ContactOption>,
  ): ShoppingCheckoutState = when (shopOrderResponse) {
    is ApiResponse.Idle, is ApiResponse.Loading -> ShoppingCheckoutState.Loading(
      chatDetails = chatDetails,
      menuItems = ShopMenuItems.buildShopMenuItems(
        isAuditComplete = false,
        contactOptions = contactOptions,
      ),
    )

    is ApiResponse.Failure, is ApiResponse.Error, is ApiResponse.Empty -> ShoppingCheckoutState.Error(
      chatDetails = chatDetails,
      menuItems = ShopMenuItems.buildShopMenuItems(
        isAuditComplete = false,
        contactOptions = contactOptions,
      ),
    )

    is ApiResponse.Success -> {
      ShoppingCheckoutState.Data(
        shoppingScaffoldState = ShoppingScaffoldState(
          title = literal(""),
          shoppingNotes = ShoppingNotes2.Hide,
          navDestinationType = NavDestinationType.Interstitial,
          chatDetails = chatDetails,
          actionButtonState = ActionBannerState.Hide,
          overFlowMenuItems = ShopMenuItems.buildShopMenuItems(
            isAuditComplete = false,
            contactOptions = contactOptions,
            externalOrderId = shopOrderResponse.data.externalOrderId,
          ),
        ),
        components = buildItems(shopOrderResponse.data, auditResult),
      )
    }
  }
}
