/*
 * Turns a product-details API response and locally held picking state into one screen state for
 * the product screen. The overflow menu is built first, from whatever data the response carries,
 * so the loading and error states get it too. On success, three injected mappers each build one
 * part of the data state: the scan overlay, the action items and the product details. All three
 * read the same product, local substitutions and local scans. The scaffold header is assembled
 * here, and any non-success response reduces to a loading or error state that carries only the
 * chat details and the menu.
 */
package app.shop.items

import network.ApiResponse
import app.chat.ChatDetails
import app.shop.ItemStatus
import app.shop.ShopProductDetails
import app.shop.ShopScreenState
import app.shopping.scaffold.ActionBannerState
import app.shopping.scaffold.ShoppingNotes2
import app.shopping.scaffold.ShoppingScaffoldState
import app.text.literal
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingNotes
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopMenuItems
import com.nortavo.neighborfavor.runner.tools.navigation.NavDestinationType

class ProductDetailsScreenMapper(
    private val shopActionsMapper: ShopProductItemsMapper,
    private val scanOverlayMapper: ScanOverlayMapper,
    private val productDetailsStateMapper: ProductDetailsStateMapper
) {
    /**
     * Null, empty or whitespace-only notes map to Hide, and anything else to Show with the
     * first-time hint off; for example a note of "  " hides the header notes, while "Ring bell"
     * shows them.
     */
    private fun ShoppingNotes.toHeaderState(): ShoppingNotes2 {
        val notes = notes.takeIf { !it.isNullOrBlank() }
        
        return if (notes != null) {
            ShoppingNotes2.Show(notes, shouldShowFTUE = false)
        } else {
            ShoppingNotes2.Hide
        }
    }
    
    /**
     * The local parameters carry substitutions, scans, the substitution toggle and the in-flight
     * action that live only on the device. They are passed unchanged to every sub-mapper, so the
     * overlay, action items and details agree on the same picking progress.
     */
    fun toScreenState(
        shopProductDetailsResponse: ApiResponse<ShopProductDetails>,
        localSubstitutions: Collection<SubstitutionProduct>,
        chatDetails: ChatDetails,
        localScannedItems: List<ScanDetails>,
        localSubEnabled: Boolean,
        loadingActionItem: ItemStatus?,
        contactOptions: List<ContactOption>,
        isExpress: Boolean,
        isHebExpressScannerExperiment: Boolean,
        isShoppingTipsFlag: Boolean
    ): ShopScreenState {
        // dataOrNull is read for every response type, so for loading or error responses the order
        // id is null and the == true comparison turns a missing tips value into false.
        val menuItems = ShopMenuItems.buildShopMenuItems(
            isExpressStore = isExpress,
            contactOptions = contactOptions,
            externalOrderId = shopProductDetailsResponse.dataOrNull()?.externalOrderId,
            isHebExpressScannerExperiment = isHebExpressScannerExperiment,
            isShoppingTipsFlag = isShoppingTipsFlag,
            hasShoppingTips = shopProductDetailsResponse.dataOrNull()?.hasShoppingTips == true
        )
        
        
        // The when is used as a value with no else branch, so a new ApiResponse subtype will not
        // compile until it is mapped to one of the three screen states.
        return when (shopProductDetailsResponse) {
            is ApiResponse.Success -> {
                // Order notes and product are taken only from a successful response; the other
                // branches never touch response data beyond the menu built above.
                val orderNotes = shopProductDetailsResponse.data.orderNotes
                val shopProduct = shopProductDetailsResponse.data.shopProduct
                
                // The header uses the product name as a literal title, a child navigation type and
                // a hidden action banner. The overlay, action items and details are delegated,
                // with the same local state passed to each mapper.
                ShopScreenState.Data(
                    shoppingScaffoldState = ShoppingScaffoldState(
                        title = literal(shopProduct.name),
                        shoppingNotes = orderNotes.toHeaderState(),
                        navDestinationType = NavDestinationType.Child,
                        chatDetails = chatDetails,
                        actionButtonState = ActionBannerState.Hide,
                        overFlowMenuItems = menuItems
                    ),
                    scanOverlay = scanOverlayMapper.buildOverlayState(
                        shopProduct = shopProduct,
                        localSubstitutions = localSubstitutions,
                        localScannedItems = localScannedItems,
                        loadingActionItem = loadingActionItem
                    ),
                    shopActionItems = shopActionsMapper.buildActionItems(
                        shopProduct = shopProduct,
                        localSubstitutions = localSubstitutions,
                        localScannedItems = localScannedItems,
                        subEnabled = localSubEnabled,
                        loadingActionItem = loadingActionItem
                    ),
                    productDetailsState = productDetailsStateMapper.buildProductState(
                        product = shopProduct,
                        localSubstitutions = localSubstitutions,
                        localScannedItems = localScannedItems,
                        subEnabled = localSubEnabled,
                        isShoppingTipsFlag = isShoppingTipsFlag
                    )
                )
            }
            is ApiResponse.Loading, is ApiResponse.Idle -> ShopScreenState.Loading(chatDetails = chatDetails, menuItems = menuItems)
            is ApiResponse.Error, is ApiResponse.Failure, is ApiResponse.Empty -> ShopScreenState.Error(chatDetails = chatDetails, menuItems = menuItems)
            
        }
    }
}
