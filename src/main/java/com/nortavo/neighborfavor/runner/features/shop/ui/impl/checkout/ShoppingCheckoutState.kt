/*
 * Models the checkout screen as Error, Loading or Data, each giving the scaffold configuration the
 * screen frame needs. Error and Loading build an interstitial scaffold with an empty title and
 * with notes and the action banner hidden. Data takes a ready scaffold plus content entries, and
 * each entry gives a string id derived from its own content.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout

import app.chat.ChatDetails
import loader.LoaderErrorState
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import app.text.UiText
import app.text.literal
import app.text.resource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListItem
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType

sealed class ShoppingCheckoutState {
    abstract val shoppingScaffoldState: ShoppingScaffoldState

    /**
     * Error pairs that bare scaffold with a loader error state that uses the generic loading-error
     * title. Unlike Loading, menuItems has no default here.
     */
    data class Error(
        private val chatDetails: ChatDetails,
        private val menuItems: List<MenuItem>,
    ) : ShoppingCheckoutState() {
        override val shoppingScaffoldState: ShoppingScaffoldState = ShoppingScaffoldState(
            title = literal(""),
            shoppingNotes = ShoppingNotes2.Hide,
            navDestinationType = NavDestinationType.Interstitial,
            chatDetails = chatDetails,
            actionButtonState = ActionBannerState.Hide,
            overFlowMenuItems = menuItems
        )

        val loaderErrorState: LoaderErrorState = LoaderErrorState(
            title = resource(ShopStrings.error_loading_title),
            actionText = resource(ShopStrings.error_loading_action),
            errorImage = ShopDrawables.ic_error_exlamation_mark,
        )
    }

    data class Loading(private val chatDetails : ChatDetails, private val menuItems: List<MenuItem>  = listOf()) : ShoppingCheckoutState() {
        override val shoppingScaffoldState: ShoppingScaffoldState = ShoppingScaffoldState(
            title = literal(""),
            shoppingNotes = ShoppingNotes2.Hide,
            navDestinationType = NavDestinationType.Interstitial,
            chatDetails = chatDetails,
            actionButtonState = ActionBannerState.Hide,
            overFlowMenuItems = menuItems
        )
    }

    /**
     * The caller builds the scaffold here, so Data may show a title or an action banner, which
     * Error and Loading never do.
     */
    data class Data(
        override val shoppingScaffoldState: ShoppingScaffoldState,
        val components: List<ContentEntry>,
    ) : ShoppingCheckoutState() {

        data class CartItem(
            val item: ShopListItem,
            val needsDivider: Boolean = true,
        ): ContentEntry {
            /**
             * The id is the list item's key, so two cart items with the same key share an id.
             */
            override val id: String = item.key
        }

        sealed interface ContentEntry {
            val id: String
        }

        data class Header(
            val title: UiText,
            val body: UiText,
            val idCheckRequirement: UiText?,
        ): ContentEntry {
            /**
             * The id comes from the title's toString, so headers whose titles give the same
             * toString get the same id, whatever their body.
             */
            override val id: String = title.toString()
        }

        sealed class StatusItem : ContentEntry {
            /**
             * Computed on each access from toString. For the data objects this is
             * the object name, e.g. "Loading".
             */
            override val id: String get() = toString()
            /**
             * Uses the shop-specific loading-error title rather than the one in the outer Error
             * state. The action text and image are the same.
             */
            data object Error : StatusItem() {
                val loaderErrorState: LoaderErrorState = LoaderErrorState(
                    title = resource(ShopStrings.error_shop_loading_title),
                    actionText = resource(ShopStrings.error_loading_action),
                    errorImage = ShopDrawables.ic_error_exlamation_mark,
                )
            }
            data object Loading : StatusItem()
            /**
             * Because this is a data class, its toString, and so its id, includes url and
             * authHeader. A different url or header therefore gives a different id.
             */
            data class Success(val url : String, val authHeader : String) : StatusItem()
        }

    }
}
