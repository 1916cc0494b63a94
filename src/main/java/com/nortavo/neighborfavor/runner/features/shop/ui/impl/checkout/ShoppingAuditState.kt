/*
 * Models the audit screen as a sealed set of loading, data and error states, each supplying the
 * scaffold state that frames the page. Loading and Error build their scaffold from chat details
 * and menu items, with an empty literal title and hidden notes. Data receives a ready-made
 * scaffold along with its texts and steps.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import app.chat.ChatDetails
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import app.text.UiText
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import loader.LoaderErrorState

sealed class ShoppingAuditState {
  /**
   * Loading and Error compute this when they are constructed, while Data takes it as a constructor
   * parameter.
   */
  abstract val shoppingScaffoldState: ShoppingScaffoldState

  // Loading Page
  data class Loading(
    val chatDetails: ChatDetails,
    val menuItems: List<MenuItem> = emptyList()
  ) : ShoppingAuditState() {
    /**
     * Shows the complete-order action disabled while loading. Because it is declared in the class
     * body, it is left out of equals and copy.
     */
    override val shoppingScaffoldState =
      ShoppingScaffoldState(
        title = literal(""),
        shoppingNotes = ShoppingNotes2.Hide,
        navDestinationType = NavDestinationType.Interstitial,
        chatDetails = chatDetails,
        actionButtonState =
          ActionBannerState.Show(
            actionText = resource(ShopStrings.action_complete_order),
            enabled = false
          ),
        overFlowMenuItems = menuItems
      )
  }

  // Checkout Page
  data class Data(
    override val shoppingScaffoldState: ShoppingScaffoldState,
    val title: UiText,
    val body: UiText,
    val updateItemsButtonText: UiText,
    val nextSteps: List<Step>,
    val idCheckRequirement: UiText?
  ) : ShoppingAuditState() {
    /**
     * Describes one entry of nextSteps.
     */
    data class Step(val title: UiText, val body: UiText, val icon: Int)
  }

  // Error screen
  data class Error(
    val chatDetails: ChatDetails,
    val menuItems: List<MenuItem>
  ) : ShoppingAuditState() {
    /**
     * Unlike Loading, the error scaffold hides the action banner entirely.
     */
    override val shoppingScaffoldState =
      ShoppingScaffoldState(
        title = literal(""),
        shoppingNotes = ShoppingNotes2.Hide,
        navDestinationType = NavDestinationType.Interstitial,
        chatDetails = chatDetails,
        actionButtonState = ActionBannerState.Hide,
        overFlowMenuItems = menuItems
      )

    /**
     * Uses fixed error texts and image, so every Error instance gets the same values. Like the
     * scaffold, it is not part of equals or copy.
     */
    val loaderErrorState = LoaderErrorState(
      title = resource(ShopStrings.error_loading_title),
      actionText = resource(ShopStrings.error_loading_action),
      errorImage = ShopDrawables.ic_error_exlamation_mark
    )
  }
}
