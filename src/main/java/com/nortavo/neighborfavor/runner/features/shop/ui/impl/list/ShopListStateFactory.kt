/*
 * Turns an order response, feature flags, chat details and contact options into a ShopScreenState
 * for the shop list screen. createState is the only public entry: it builds the overflow menu
 * once, then branches on the response kind to a bare Data state, a Loading state, an error state
 * or a full Data state. The loaded path maps the order to ShopItem values, groups the not-shopped
 * ones under category headers, may prepend a contact-type row, and derives tab counts and the
 * all-shopped banner. The error path offers a contact-support error only after repeated failures
 * when an SMS number exists.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list

import app.chat.ChatDetails
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.ContactType
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingNotes
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.buildCategoryListItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems.buildShopMenuItems
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel.FilterTab
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ContactTypeItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopItem
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListHeader
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.shopListItem.ShopListItem
import kotlinx.collections.immutable.persistentListOf
import loader.LoaderErrorState
import network.ApiResponse
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.MenuItem
import app.shopping.scaffold.ShoppingNotes2 as ShoppingNotesState
import app.text.literal
import app.shop.state.ShopItemsMapper
import app.shop.state.ShopScreenState
import app.shop.state.ShopScreenState.Data as DataState
import app.shop.state.ShopScreenState.Error as ErrorState
import app.shop.state.ShopScreenState.Loading as LoadingState
import app.text.resource

/**
 * The mapper is the only dependency and the factory keeps no state between calls, so each
 * createState result depends only on its arguments.
 */
class ShopListStateFactory(
    private val shoppingListMapper: ShopItemsMapper
) {

    companion object {
        /** Number of failed loads after which the contact-support error may be offered. */
        private const val SHOP_SUPPORT_ERROR_THRESHOLD = 2
    }

    /**
     * Keeps only NOT_SHOPPED items, in their incoming order, and adds a header before each run of
     * one category by comparing each item only with the one before it. Example: categories A, A,
     * B, A give headers at indexes 0, 2 and 3, so A gets a second header because nothing is sorted
     * here.
     */
    private fun buildListItems(
        shopOrder: ShopOrder,
        items: List<ShopItem>,
        isHebExpress: Boolean
    ): List<ShopListItem> {
        val listItems = mutableListOf<ShopListItem>()
        val notShoppedItems = items.filter { it.status == ShopItem.Status.NOT_SHOPPED }
        notShoppedItems.forEachIndexed { index, item ->
            if (index == 0 || item.category != notShoppedItems[index - 1].category) {
                // The key joins the category with the item's index in the filtered list, so a
                // category that appears in two separate runs still gets distinct header keys.
                listItems.add(ShopListHeader(key = "${item.category}$index", category = item.category))
            }

            listItems.add(item)
        }

        // The contact row goes only to express orders that still have something to shop, and sits
        // at index 0 above the first header; a NONE contact type adds nothing.
        if (listItems.isNotEmpty() && isHebExpress) {
            createContactTypeItem(shopOrder)?.let { listItems.add(0, it) }
        }

        return listItems
    }

    /**
     * All three conditions must hold. Example: a non-express order with counter 1 gives false;
     * counter 2 with only a blank SMS number also gives false; counter 2 with a non-blank SMS
     * number gives true.
     */
    private fun shouldShowContactSupport(
        hebExpressFlag: Boolean,
        errorCounterForShopSupport: Int,
        contactOptions: List<ContactOption>
    ): Boolean {
        return !hebExpressFlag && errorCounterForShopSupport >= SHOP_SUPPORT_ERROR_THRESHOLD && contactOptions.any {
            it.contactType == ContactOption.Type.SMS && !it.phoneNumber.isNullOrBlank()
        }
    }

    private fun buildLoadedState(
        hebExpressFlag: Boolean,
        hebExpressScannerExperimentFlag: Boolean,
        selectedFilterTab: FilterTab,
        chatDetails: ChatDetails,
        order: ShopOrder,
        overflowMenuItems: List<MenuItem>,
        showOverlayLoader: Boolean
    ): DataState {
        // The order is mapped once, and both the unshopped list and the shopped list are built
        // from this same result.
        val listItems = shoppingListMapper.toShopItems(order)
        val shopListItems = buildListItems(order, listItems, hebExpressFlag)
        val shoppedItems = buildCategoryListItems(listItems, false)
        // Counts only ShopItem entries, so headers and the contact row don't inflate the tab
        // number. Example: three items in two categories plus a contact row make a list of six
        // entries but a count of three.
        val unShoppedItemCount = shopListItems.count { it is ShopItem }
        val shoppedItemCount = shoppedItems.count { it is ShopItem }
        val shoppingNotes = createNoteState(order.notes)
        val externalOrderId = order.externalOrderId
        // Without any notes text this is always true.
        val newMessages = if (order.notes.notes.isNullOrBlank()) {
            true
        } else {
            order.notes.hasBeenViewed
        }
        // The banner also shows for an order with no items at all, since the count is then zero
        // too.
        val banner = if (unShoppedItemCount == 0) {
            ActionBannerState.Show(
                actionText = resource(ShopStrings.action_all_items_shopped)
            )
        } else {
            ActionBannerState.Hide
        }
        val contactType = order.contactType

        // The selected tab keeps its kind but is rebuilt with the fresh count, and filterTabs
        // always lists UnShopped before Shopped with the same counts.
        return DataState(
            externalOrderId = externalOrderId,
            unShoppedItems = shopListItems,
            shoppedItems = shoppedItems,
            chatDetails = chatDetails,
            shopNotes = shoppingNotes,
            contactType = contactType,
            actionButtonState = banner,
            isForShopHebExpress = hebExpressFlag,
            isForHebExpressScannerExperiment = hebExpressScannerExperimentFlag,
            showOverlayLoader = showOverlayLoader,
            selectedFilterTab = when (selectedFilterTab) {
                is FilterTab.UnShopped -> FilterTab.UnShopped(unShoppedItemCount)
                is FilterTab.Shopped -> FilterTab.Shopped(shoppedItemCount)
            },
            filterTabs = persistentListOf(
                FilterTab.UnShopped(unShoppedItemCount).toFavorTab(),
                FilterTab.Shopped(shoppedItemCount).toFavorTab()
            ),
            overFlowMenuItems = overflowMenuItems
        )
    }

    /**
     * Builds the error screen from the same flags and menu as the other states; only the choice of
     * error content depends on the failure counter and contact options.
     */
    private fun buildErrorState(
        hebExpressFlag: Boolean,
        hebExpressScannerExperimentFlag: Boolean,
        chatDetails: ChatDetails,
        overFlowMenuItems: List<MenuItem>,
        errorCounterForShopSupport: Int,
        contactOptions: List<ContactOption>
    ): ErrorState {
        val isErrorForShopSupport = shouldShowContactSupport(
            hebExpressFlag,
            errorCounterForShopSupport,
            contactOptions
        )
        // The support variant ignores the express flag for its texts, while the generic variant
        // picks its title by that flag.
        val errorState = if (isErrorForShopSupport) {
            LoaderErrorState(
                title = resource(ShopStrings.error_shop_contact_support_title),
                actionText = resource(ShopStrings.error_shop_contact_support_action),
                errorImage = ShopDrawables.ic_error_contact_support
            )
        } else {
            LoaderErrorState(
                title = if (hebExpressFlag) resource(ShopStrings.error_loading_title)
                else resource(ShopStrings.error_shop_loading_title),
                actionText = resource(ShopStrings.error_loading_action),
                errorImage = ShopDrawables.ic_error_exlamation_mark
            )
        }
        return ErrorState(
            isForShopHebExpress = hebExpressFlag,
            isForHebExpressScannerExperiment = hebExpressScannerExperimentFlag,
            chatDetails = chatDetails,
            overFlowMenuItems = overFlowMenuItems,
            isErrorForShopSupport = isErrorForShopSupport,
            loaderErrorState = errorState
        )
    }

    /**
     * Maps each contact type to its icon and string; NONE returns null, which buildListItems
     * treats as no row. The when has no else, so a new ContactType value must get a branch here.
     */
    private fun createContactTypeItem(shopOrder: ShopOrder): ContactTypeItem? =
        when (shopOrder.contactType) {
            ContactType.RUNNER_JUDGMENT -> ContactTypeItem(
                type = ContactType.RUNNER_JUDGMENT,
                icon = ShopDrawables.ic_runner_shield_small,
                text = ShopStrings.contact_type_runner_judgment
            )
            ContactType.CALL -> ContactTypeItem(
                type = ContactType.CALL,
                icon = ShopDrawables.ic_phone_blue,
                text = ShopStrings.contact_type_call
            )
            ContactType.TEXT -> ContactTypeItem(
                type = ContactType.TEXT,
                icon = ShopDrawables.ic_chat_blue,
                text = ShopStrings.contact_type_text
            )
            ContactType.NONE -> null
        }

    /**
     * Null or blank notes give Hide; otherwise the note text is shown with the first-use hint only
     * while the notes are not yet viewed.
     */
    private fun createNoteState(
        notes: ShoppingNotes
    ): ShoppingNotesState {
        return notes.notes?.takeIf { it.isNotBlank() }?.let {
            ShoppingNotesState.Show(
                note = it,
                shouldShowFTUE = notes.hasBeenViewed.not()
            )
        } ?: ShoppingNotesState.Hide
    }

    /**
     * The caller supplies the failure counter and selected tab; the factory only reads them, so
     * counting failures and remembering the tab stay with the caller.
     */
    fun createState(
        hebExpressFlag: Boolean,
        hebExpressScannerFlag: Boolean,
        selectedFilterTab: FilterTab,
        chatDetails: ChatDetails,
        orderResponse: ApiResponse<ShopOrder>,
        contactOptions: List<ContactOption>,
        errorCounterForShopSupport: Int,
        isShoppingTipsFlag: Boolean,
        showOverlayLoader: Boolean,
    ): ShopScreenState {
        // The menu is built once for every response kind; tips may also come with data of a non-success response.
        val externalOrderId = (orderResponse as? ApiResponse.Success)?.data?.externalOrderId
        // Falls back to false when the response carries no data or the order has no tips list.
        val shoppingTipsAvailable = orderResponse.dataOrNull()?.shoppingTips?.isNotEmpty() ?: false
        val overflowMenuItems = buildShopMenuItems(
            isExpressStore = hebExpressFlag,
            contactOptions = contactOptions,
            externalOrderId = externalOrderId,
            isHebExpressScannerExperiment = hebExpressScannerFlag,
            isShoppingTipsFlag = isShoppingTipsFlag,
            hasShoppingTips = shoppingTipsAvailable
        )
        // Idle yields a Data state that receives only the flags, loader flag, chat details and
        // menu, with no order-derived fields passed.
        return when (orderResponse) {
            is ApiResponse.Idle -> {
                DataState(
                    isForShopHebExpress = hebExpressFlag,
                    isForHebExpressScannerExperiment = hebExpressScannerFlag,
                    showOverlayLoader = showOverlayLoader,
                    chatDetails = chatDetails,
                    overFlowMenuItems = overflowMenuItems
                )
            }
            is ApiResponse.Loading -> {
                // Loading keeps the flags, chat details and menu so the screen's chrome can render
                // before data arrives.
                LoadingState(
                    isForShopHebExpress = hebExpressFlag,
                    isForHebExpressScannerExperiment = hebExpressScannerFlag,
                    chatDetails = chatDetails,
                    overFlowMenuItems = overflowMenuItems
                )
            }
            is ApiResponse.Error, is ApiResponse.Failure, ApiResponse.Empty -> {
                // Error, Failure and Empty all lead to the same error builder, so which failure
                // happened does not change the screen; only the counter and contact options do.
                buildErrorState(
                    hebExpressFlag = hebExpressFlag,
                    hebExpressScannerExperimentFlag = hebExpressScannerFlag,
                    chatDetails = chatDetails,
                    overFlowMenuItems = overflowMenuItems,
                    errorCounterForShopSupport = errorCounterForShopSupport,
                    contactOptions = contactOptions
                )
            }
            is ApiResponse.Success -> {
                // The only branch that reads order data, passing the selected tab through so its
                // count can be refreshed.
                buildLoadedState(
                    hebExpressFlag = hebExpressFlag,
                    hebExpressScannerExperimentFlag = hebExpressScannerFlag,
                    selectedFilterTab = selectedFilterTab,
                    chatDetails = chatDetails,
                    order = orderResponse.data,
                    overflowMenuItems = overflowMenuItems,
                    showOverlayLoader = showOverlayLoader
                )
            }
        }
    }
}
