/*
 * Models the loading, error and data states of the shop item details screen as a sealed hierarchy.
 * Each state exposes a ShoppingScaffoldState, so the scaffold can be drawn whatever state is
 * current. Data receives its scaffold state from the caller, along with the overlay, action items
 * and product details. Loading and Error build theirs from chat details and overflow menu items,
 * with the item-details title, a hidden action banner, hidden notes and child navigation. Error
 * also carries a fixed loader error state.
 */
package app.shop

import app.chat.ChatDetails
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType
import loader.LoaderErrorState

sealed class ShopScreenState {
    abstract val shoppingScaffoldState: ShoppingScaffoldState

    data class Data(
        override val shoppingScaffoldState: ShoppingScaffoldState,
        val scanOverlay: ScanOverlay,
        val shopActionItems: List<ItemStatus>,
        val productDetailsState: ProductDetailsState
    ) : ShopScreenState()

    /**
     * chatDetails and menuItems are private and only feed the scaffold, but as constructor
     * properties of a data class they still count in equals and copy.
     */
    data class Loading(
        private val chatDetails: ChatDetails,
        private val menuItems: List<MenuItem>
    ) : ShopScreenState() {
        override val shoppingScaffoldState: ShoppingScaffoldState = ShoppingScaffoldState(
            title = resource(ShopStrings.title_shop_item_details),
            actionButtonState = ActionBannerState.Hide,
            navDestinationType = NavDestinationType.Child,
            chatDetails = chatDetails,
            shoppingNotes = ShoppingNotes2.Hide,
            overFlowMenuItems = menuItems
        )
    }

    data class Error(
        private val chatDetails: ChatDetails,
        private val menuItems: List<MenuItem>
    ) : ShopScreenState() {
        /**
         * Built the same way as in Loading, so moving between Loading and Error keeps the same
         * title, chat and menu.
         */
        override val shoppingScaffoldState: ShoppingScaffoldState = ShoppingScaffoldState(
            title = resource(ShopStrings.title_shop_item_details),
            actionButtonState = ActionBannerState.Hide,
            navDestinationType = NavDestinationType.Child,
            chatDetails = chatDetails,
            shoppingNotes = ShoppingNotes2.Hide,
            overFlowMenuItems = menuItems
        )

        /**
         * Its title, action text and image are fixed and do not depend on the constructor
         * arguments.
         */
        val loaderErrorState: LoaderErrorState = LoaderErrorState(
            title = resource(ShopStrings.error_loading_title),
            actionText = resource(ShopStrings.error_loading_action),
            errorImage = ShopDrawables.ic_error_exlamation_mark
        )
    }
}
