/*
 * Models the shopping list screen as one of three states: loading, loaded data or error. Each
 * state builds its own ShoppingScaffoldState from its fields. All three use the shopping-list
 * title and the Interstitial destination. Loading and Error force the notes and the action banner
 * hidden, while Data passes its own values through. Data also derives three flags from the express
 * and scanner-experiment booleans, and these flags gate item clicks, express calls to action and
 * status toasts.
 */
package app.shop.state

import app.chat.ChatDetails
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import com.nortavo.neighborfavor.runner.features.shop.data.api.ContactType
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel.FilterTab
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListItem
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import com.brivodor.delivery.shared.design.systems.components.favor.tabs.FavorTab
import app.text.resource
import loader.LoaderErrorState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

sealed class ShopScreenState {
  /** State of the shopping scaffold shown for this screen state. */
  abstract val shoppingScaffoldState: ShoppingScaffoldState

  /**
   * The default selection is the unshopped tab with a count of 0. Only Data overrides it, so
   * Loading and Error always report this tab.
   */
  open val selectedFilterTab: FilterTab = FilterTab.UnShopped(0)

  /**
   * The default tab row is unshopped first, then shopped, both with a count of 0, as seen by
   * Loading and Error.
   */
  open val filterTabs: ImmutableList<FavorTab> =
    persistentListOf(FilterTab.UnShopped(0).toFavorTab(), FilterTab.Shopped(0).toFavorTab())

  open val overFlowMenuItems: List<MenuItem> = emptyList()

  data class Loading(
    val isForShopHebExpress: Boolean,
    val isForHebExpressScannerExperiment: Boolean,
    val chatDetails: ChatDetails,
    override val overFlowMenuItems: List<MenuItem>
  ) : ShopScreenState() {
    // This is an initializer, so it is computed once per instance. copy() rebuilds it from the new
    // constructor values.
    override val shoppingScaffoldState =
      ShoppingScaffoldState(
        title = resource(ShopStrings.title_shopping_list),
        shoppingNotes = ShoppingNotes2.Hide,
        navDestinationType = NavDestinationType.Interstitial,
        chatDetails = chatDetails,
        actionButtonState = ActionBannerState.Hide,
        overFlowMenuItems = overFlowMenuItems,
        isForHebExpressScannerExperiment = isForHebExpressScannerExperiment
      )
  }
  /**
   * Every field except chatDetails, the two express booleans and overFlowMenuItems has a default,
   * so a Data can start with empty item lists.
   */
  data class Data(
    val storeAddress: String = "",
    val externalOrderId: String? = null,
    val unShoppedItems: List<ShopListItem> = emptyList(),
    val shoppedItems: List<ShopListItem> = emptyList(),
    val allowActions: Boolean = true,
    val chatDetails: ChatDetails,
    val shopNotes: ShoppingNotes2 = ShoppingNotes2.Hide,
    val actionButtonState: ActionBannerState = ActionBannerState.Hide,
    val contactType: ContactType = ContactType.RUNNER_JUDGMENT,
    val showOverlayLoader: Boolean = false,
    val isForShopHebExpress: Boolean,
    val isForHebExpressScannerExperiment: Boolean,
    override val selectedFilterTab: FilterTab = FilterTab.UnShopped(0),
    override val filterTabs: ImmutableList<FavorTab> =
      persistentListOf(FilterTab.UnShopped().toFavorTab(), FilterTab.Shopped().toFavorTab()),
    override val overFlowMenuItems: List<MenuItem>
  ) : ShopScreenState() {
    /**
     * If the express flag is true and the experiment flag is false, this is false whatever
     * allowActions is. In every other case allowActions decides.
     */
    val isItemClickable: Boolean =
      (!isForShopHebExpress || isForHebExpressScannerExperiment) && allowActions

    /**
     * This flag is always the negation of isStatusUpdateToastEnabled, so express calls to action
     * and status toasts never apply together.
     */
    val requiresExpressCTAs: Boolean = isForShopHebExpress && !isForHebExpressScannerExperiment
    val isStatusUpdateToastEnabled: Boolean =
      !isForShopHebExpress || isForHebExpressScannerExperiment

    /**
     * Unlike the other states, this one shows the caller's shopNotes and actionButtonState.
     */
    override val shoppingScaffoldState =
      ShoppingScaffoldState(
        title = resource(ShopStrings.title_shopping_list),
        shoppingNotes = shopNotes,
        navDestinationType = NavDestinationType.Interstitial,
        chatDetails = chatDetails,
        actionButtonState = actionButtonState,
        overFlowMenuItems = overFlowMenuItems,
        isForHebExpressScannerExperiment = isForHebExpressScannerExperiment
      )
  }

  /**
   * loaderErrorState and isErrorForShopSupport are not fed into the scaffold, so the scaffold here
   * matches the one Loading builds.
   */
  data class Error(
    val isForShopHebExpress: Boolean,
    val isForHebExpressScannerExperiment: Boolean,
    val chatDetails: ChatDetails,
    override val overFlowMenuItems: List<MenuItem>,
    val isErrorForShopSupport: Boolean,
    val loaderErrorState: LoaderErrorState
  ) : ShopScreenState() {
    override val shoppingScaffoldState =
      ShoppingScaffoldState(
        title = resource(ShopStrings.title_shopping_list),
        shoppingNotes = ShoppingNotes2.Hide,
        navDestinationType = NavDestinationType.Interstitial,
        chatDetails = chatDetails,
        actionButtonState = ActionBannerState.Hide,
        overFlowMenuItems = overFlowMenuItems,
        isForHebExpressScannerExperiment = isForHebExpressScannerExperiment
      )
  }
}
