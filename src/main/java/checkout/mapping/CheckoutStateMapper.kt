/*
 * Builds the ShoppingAuditState for the step before the audit, from the order response alone. Idle
 * and Loading map to Loading, and Failure, Error and Empty map to Error, each with an overflow
 * menu built without an order ID. On Success it assembles the scaffold, a lanes-aware title, the
 * body, the update-items button text, two fixed next steps and the optional ID check label into
 * Data.
 */
package checkout.mapping

import network.ApiResponse
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.hasAnyFulfilledProduct
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import app.chat.ChatDetails

/** Maps checkout API responses and domain models into [ShoppingAuditState] for the UI. */
class CheckoutStateMapper {

  fun toCheckoutState(
    shopOrderResponse: ApiResponse<ShopOrder>,
    chatDetails: ChatDetails,
    contactOptions: List<ContactOption>,
  ): ShoppingAuditState = when (shopOrderResponse) {
    is ApiResponse.Idle, is ApiResponse.Loading -> ShoppingAuditState.Loading(
      chatDetails = chatDetails,
      menuItems = ShopMenuItems.buildShopMenuItems(
        isAuditComplete = false,
        contactOptions = contactOptions,
      ),
    )

    is ApiResponse.Failure, is ApiResponse.Error, is ApiResponse.Empty -> ShoppingAuditState.Error(
      chatDetails = chatDetails,
      menuItems = ShopMenuItems.buildShopMenuItems(
        isAuditComplete = false,
        contactOptions = contactOptions,
      ),
    )

    is ApiResponse.Success -> {
      val shopOrder = shopOrderResponse.data
      // Unlike AuditStateMapper, which hides its banner, this shows the action banner with the
      // complete-order text, and the menu includes the order's externalOrderId.
      val shoppingScaffoldState = ShoppingScaffoldState(
        title = literal(""),
        shoppingNotes = ShoppingNotes2.Hide,
        navDestinationType = NavDestinationType.Interstitial,
        chatDetails = chatDetails,
        actionButtonState = ActionBannerState.Show(
          actionText = resource(ShopStrings.action_complete_order),
        ),
        overFlowMenuItems = ShopMenuItems.buildShopMenuItems(
          isAuditComplete = false,
          contactOptions = contactOptions,
          externalOrderId = shopOrder.externalOrderId,
        ),
      )

      // A checkoutLanes that is null or blank selects title_audit_prep; any other value, such as
      // "4", is formatted into title_audit_prep_with_lanes.
      val title = shopOrder.checkoutLanes?.takeIf { it.isNotBlank() }
        ?.let { resource(ShopStrings.title_audit_prep_with_lanes, it) }
        ?: resource(ShopStrings.title_audit_prep)

      val body = resource(ShopStrings.body_audit_prep)
      val updateItemsButtonText = resource(ShopStrings.action_update_items)

      // idCheckRequirement is null when no product is fulfilled and holds the ID check label
      // otherwise.
      val idCheckRequirement = hasAnyFulfilledProduct(shopOrder.shopProducts)
        .takeIf { it }
        ?.let { resource(ShopStrings.label_id_check_required) }

      // The two steps are constant and in display order: the scan-and-audit step with the QR icon,
      // then the final step with the bag icon.
      val nextSteps = listOf(
        ShoppingAuditState.Data.Step(
          title = resource(ShopStrings.label_next_scan_and_audit),
          body = resource(ShopStrings.body_next_scan_and_audit),
          icon = ShopDrawables.ic_qr_50,
        ),
        ShoppingAuditState.Data.Step(
          title = resource(ShopStrings.label_last_scan_and_audit),
          body = resource(ShopStrings.body_last_scan_and_audit),
          icon = ShopDrawables.ic_bag_2,
        ),
      )

      // The banner and menu travel together inside shoppingScaffoldState, kept apart from the
      // screen's own text fields.
      ShoppingAuditState.Data(
        shoppingScaffoldState = shoppingScaffoldState,
        title = title,
        body = body,
        updateItemsButtonText = updateItemsButtonText,
        nextSteps = nextSteps,
        idCheckRequirement = idCheckRequirement,
      )
    }
  }
}
