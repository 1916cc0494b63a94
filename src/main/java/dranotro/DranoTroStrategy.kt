/*
 * Maps a favor to the header and the ordered list of sections shown for it. Each favor type has
 * one singleton object that reads the favor's stage and branches on it. headerFor and sectionsFor
 * branch on the same stage independently, so a stage can get the empty default header while
 * sectionsFor still returns a full list for it. Some stages resolve to a fixed header property,
 * while others pass the whole favor to a selector object that picks the header. Two objects add
 * member-extension helpers that swap the ARRIVED_STORE header on a flag and otherwise defer to
 * headerFor.
 */
package dranotro

import app.favor.headers.CheckoutHeaders
import app.favor.headers.CompleteOrderHeader
import app.favor.headers.CompleteOrderHeader2
import app.favor.headers.CompleteOrderHeader3
import app.favor.headers.CompleteOrderHeaders
import app.favor.headers.CompleteOrderHeaderAlt
import app.favor.headers.CompleteOrderSecondaryHeaders
import app.favor.headers.CompleteOrderTertiaryHeaders
import app.favor.headers.CompletionHeader
import app.favor.headers.ConfirmOrderAltHeader
import app.favor.headers.ConfirmOrderHeader
import app.favor.headers.ConfirmOrderHeader2
import app.favor.headers.ConfirmOrderHeader3
import app.favor.headers.ConfirmOrderHeaderAlt
import app.favor.headers.CustomerDeliveryHeaders
import app.favor.headers.CustomerDeliveryOtherHeaders
import app.favor.headers.CustomerDeliveryVariantHeaders
import app.favor.headers.DeliveryHeaderSelector
import app.favor.headers.DeliveryHeaders
import app.favor.headers.DeliveryLocationHeaderSelector
import app.favor.headers.DeliveryTypeHeaders
import app.favor.headers.DranoTroHeaders
import app.favor.headers.FavorTypeHeaders
import app.favor.headers.FinishOrderHeader
import app.favor.headers.HeadToStoreAndPlaceOrderHeader
import app.favor.headers.HeadToStoreHeader
import app.favor.headers.HeadToStoreHeader2
import app.favor.headers.HeadToStoreHeaders
import app.favor.headers.HeadToStorePlaceOrderAltHeaders
import app.favor.headers.HeadToStorePlaceOrderHeader
import app.favor.headers.HeadToStorePlaceOrderHeaders
import app.favor.headers.PickupHeader
import app.favor.headers.PickupHeaders
import app.favor.headers.PickupNotesHeaders
import app.favor.headers.PickupOrderHeaders
import app.favor.headers.PreOrderHeaderSelector
import app.favor.headers.PreOrderTypeHeaderSelector
import app.favor.headers.ReturnToStoreCallHeaders
import app.favor.headers.ReturnToStoreHeader
import app.favor.headers.ReturnToStoreHeader2
import app.favor.headers.ReturnToStoreHeaderFactory
import app.favor.headers.ReturnToStoreHeaderPicker
import app.favor.headers.ReturnToStoreHeaders
import app.favor.headers.ReturnToStoreNoCallHeaders
import app.favor.headers.ReturnToStoreOrCallHeader
import app.favor.headers.ReturnToStoreWithCallFactory
import app.favor.headers.ShopInsideHeaders
import app.favor.headers.ShopOrderAndCheckNotesHeader
import app.favor.headers.TripAwareHeaders
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorPlaceOrderPreferredType
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroHeader
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroSectionType
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroSectionType.BATCHING
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroSectionType.CUSTOMER
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroSectionType.ITEMS
import com.nortavo.neighborfavor.runner.feature.favor.components.DranoTroSectionType.MERCHANT

/**
 * Decides, per favor type, which header and which sections the favor details
 * screen shows at each stage of a favor.
 */
sealed interface DranoTroStrategy {

    /**
     * Any stage a strategy does not name yields DranoTroHeaders.emptyDranoTroHeader rather than
     * throwing. Adding a FavorStage value therefore compiles without touching these objects.
     */
    fun headerFor(favor: Favor): DranoTroHeader
    /**
     * Returns the sections for the favor's current stage. In every object here, a stage that is
     * not named falls back to BATCHING then CUSTOMER. The entries and their order per stage are
     * set by each object's own when, so two strategies can show different layouts for the same
     * stage.
     */
    fun sectionsFor(favor: Favor): List<DranoTroSectionType>

    // ── MarketplaceShopAndDeliver ───────────────────────────────────────────
    object MarketplaceShopAndDeliverStrategy : DranoTroStrategy {

        // Reads the stage once and picks one header. ACCEPTED, ARRIVED_STORE, PRICE_RIGHT and
        // AT_DOOR give fixed headers, while LEAVING_STORE and RETURN pass the favor on, so the
        // header chosen there can depend on the favor's own data.
        override fun headerFor(favor: Favor): DranoTroHeader =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> HeadToStoreHeader.headToStoreAndPlaceOrder
                FavorStage.ARRIVED_STORE -> ShopOrderAndCheckNotesHeader.shopOrderAndCheckAnyNotes
                FavorStage.PRICE_RIGHT -> ConfirmOrderHeaderAlt.confirmOrder
                FavorStage.LEAVING_STORE -> DeliveryLocationHeaderSelector.selectByDeliveryLocation(favor)
                FavorStage.AT_DOOR -> CompleteOrderHeaderAlt.completeOrder
                FavorStage.RETURN -> ReturnToStoreHeaderPicker.selectHeader(favor)
                else -> DranoTroHeaders.emptyDranoTroHeader
            }

        // ACCEPTED includes ITEMS but not MERCHANT. PRICE_RIGHT is the only stage with all four
        // sections. LEAVING_STORE and AT_DOOR share one branch, so they always get the same list,
        // and that list leaves out CUSTOMER.
        override fun sectionsFor(favor: Favor): List<DranoTroSectionType> =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.ARRIVED_STORE -> listOf(BATCHING, CUSTOMER)
                FavorStage.PRICE_RIGHT -> listOf(BATCHING, CUSTOMER, ITEMS, MERCHANT)
                FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> listOf(BATCHING, MERCHANT, ITEMS)
                FavorStage.RETURN -> listOf(BATCHING, CUSTOMER, ITEMS)
                else -> listOf(BATCHING, CUSTOMER)
            }

        // A fixed constant replaces the default identity-based hash, so the value is the same in
        // every run of the process. Equality is still the inherited identity check, which a
        // singleton object satisfies on its own.
        override fun hashCode() = -614061088

        // Returns a fixed name without the Strategy suffix, so logs and string comparisons see
        // this text rather than the default class-name-and-hash form.
        override fun toString() = "MarketplaceShopAndDeliver"
    }

    // ── MarketplaceCustom ───────────────────────────────────────────────────
    object MarketplaceCustomStrategy : DranoTroStrategy {

        /**
         * Covers the same six stages as the shop-and-deliver object, but only LEAVING_STORE
         * consults the favor. RETURN here is a fixed header rather than a selector call.
         */
        override fun headerFor(favor: Favor): DranoTroHeader =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> HeadToStoreHeader2.headToStoreAndCheckNotes
                FavorStage.ARRIVED_STORE -> PickupNotesHeaders.pickupOrderAndCheckAnyNotes
                FavorStage.LEAVING_STORE -> CustomerDeliveryOtherHeaders.selectHeader(favor)
                FavorStage.AT_DOOR -> CompleteOrderTertiaryHeaders.completeOrder
                FavorStage.RETURN -> ReturnToStoreHeader2.returnToStore
                FavorStage.PRICE_RIGHT -> ConfirmOrderHeader3.confirmOrder
                else -> DranoTroHeaders.emptyDranoTroHeader
            }

        /**
         * Holds the same stage-to-section table as MarketplaceShopAndDeliverStrategy, copied
         * rather than shared, so editing one table leaves the other unchanged.
         */
        override fun sectionsFor(favor: Favor): List<DranoTroSectionType> =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.ARRIVED_STORE -> listOf(BATCHING, CUSTOMER)
                FavorStage.PRICE_RIGHT -> listOf(BATCHING, CUSTOMER, ITEMS, MERCHANT)
                FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> listOf(BATCHING, MERCHANT, ITEMS)
                FavorStage.RETURN -> listOf(BATCHING, CUSTOMER, ITEMS)
                else -> listOf(BATCHING, CUSTOMER)
            }

        override fun hashCode() = -277168019

        override fun toString() = "MarketplaceCustom"
    }

    // ── MarketplaceShopAndDeliverAcme ───────────────────────────────────────
    object MarketplaceShopAndDeliverAcmeStrategy : DranoTroStrategy {

        /**
         * LEAVING_STORE and RETURN defer to objects that receive the favor, and ARRIVED_STORE
         * gives the shop-inside header. That ARRIVED_STORE result is the one headerIfShoppingDone
         * can replace.
         */
        override fun headerFor(favor: Favor): DranoTroHeader =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> HeadToStorePlaceOrderHeader.headToStoreAndPlaceOrder
                FavorStage.ARRIVED_STORE -> CheckoutHeaders.shopInsideAndCheckAnyNotes
                FavorStage.LEAVING_STORE -> FavorTypeHeaders.headerFor(favor)
                FavorStage.AT_DOOR -> CompleteOrderHeader2.completeOrder
                FavorStage.RETURN -> ReturnToStoreHeader.headerFor(favor)
                FavorStage.PRICE_RIGHT -> ConfirmOrderHeader2.confirmOrder
                else -> DranoTroHeaders.emptyDranoTroHeader
            }

        /**
         * Same values per stage as the other marketplace shop objects, including ITEMS at
         * ACCEPTED.
         */
        override fun sectionsFor(favor: Favor): List<DranoTroSectionType> =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.ARRIVED_STORE -> listOf(BATCHING, CUSTOMER)
                FavorStage.PRICE_RIGHT -> listOf(BATCHING, CUSTOMER, ITEMS, MERCHANT)
                FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> listOf(BATCHING, MERCHANT, ITEMS)
                FavorStage.RETURN -> listOf(BATCHING, CUSTOMER, ITEMS)
                else -> listOf(BATCHING, CUSTOMER)
            }

        /**
         * A member extension, so it can be called only where this object is an implicit receiver,
         * for example inside with(MarketplaceShopAndDeliverAcmeStrategy). The flag matters only at
         * ARRIVED_STORE. There, true gives readyForCheckout and false gives
         * shopInsideAndCheckAnyNotes through headerFor. At any other stage, such as LEAVING_STORE
         * with true, the flag is ignored and headerFor decides.
         */
        fun MarketplaceShopAndDeliverAcmeStrategy.headerIfShoppingDone(favor: Favor, isShoppingDone: Boolean): DranoTroHeader =
            if (favor.getStage() == FavorStage.ARRIVED_STORE && isShoppingDone) {
                CheckoutHeaders.readyForCheckout
            } else {
                headerFor(favor)
            }

        override fun hashCode() = -1228087547

        override fun toString() = "MarketplaceShopAndDeliverAcme"
    }

    // ── MarketplacePickupAndDeliver ─────────────────────────────────────────
    object MarketplacePickupAndDeliverStrategy : DranoTroStrategy {

        /**
         * ACCEPTED uses its own head-to-store header. ARRIVED_STORE gives the pickup header unless
         * headerIfRemovedCheckout replaces it. LEAVING_STORE and RETURN pass the favor to selector
         * objects.
         */
        override fun headerFor(favor: Favor): DranoTroHeader =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> HeadToStoreAndPlaceOrderHeader.headToStoreAndPlaceOrder
                FavorStage.ARRIVED_STORE -> PickupOrderHeaders.pickupOrderAndCheckAnyNotes
                FavorStage.LEAVING_STORE -> DeliveryHeaders.headerFor(favor)
                FavorStage.AT_DOOR -> CompleteOrderHeader3.completeOrder
                FavorStage.RETURN -> ReturnToStoreHeaderFactory.selectHeader(favor)
                FavorStage.PRICE_RIGHT -> ConfirmOrderAltHeader.confirmOrder
                else -> DranoTroHeaders.emptyDranoTroHeader
            }

        /**
         * Works like the Acme helper and is also a member extension that needs this object as
         * implicit receiver. At ARRIVED_STORE with true, it returns the checkout-removal variant
         * of the pickup header. At ARRIVED_STORE with false, headerFor gives the plain pickup
         * header, and at every other stage the flag has no effect.
         */
        fun MarketplacePickupAndDeliverStrategy.headerIfRemovedCheckout(favor: Favor, isRemovedCheckout: Boolean): DranoTroHeader =
            if (favor.getStage() == FavorStage.ARRIVED_STORE && isRemovedCheckout) {
                PickupOrderHeaders.pickupOrderAndCheckAnyNotesForCheckoutRemoval
            } else {
                headerFor(favor)
            }

        /**
         * ACCEPTED lists MERCHANT in place of ITEMS. The other stages match the marketplace shop
         * tables, only written in a different branch order, which does not change any result
         * because each stage matches exactly one branch.
         */
        override fun sectionsFor(favor: Favor): List<DranoTroSectionType> =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> listOf(BATCHING, CUSTOMER, MERCHANT)
                FavorStage.ARRIVED_STORE -> listOf(BATCHING, CUSTOMER)
                FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> listOf(BATCHING, MERCHANT, ITEMS)
                FavorStage.RETURN -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.PRICE_RIGHT -> listOf(BATCHING, CUSTOMER, ITEMS, MERCHANT)
                else -> listOf(BATCHING, CUSTOMER)
            }

        override fun hashCode() = 76668134

        override fun toString() = "MarketplacePickupAndDeliver"
    }

    // ── MarketplacePlaceAndPay ──────────────────────────────────────────────
    object MarketplacePlaceAndPayStrategy : DranoTroStrategy {

        /**
         * Both pre-store stages, LEAVING_STORE and RETURN all hand the favor to selector objects.
         * Only AT_DOOR and PRICE_RIGHT map to fixed headers.
         */
        override fun headerFor(favor: Favor): DranoTroHeader =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> PreOrderTypeHeaderSelector.selectByPreferredType(favor)
                FavorStage.ARRIVED_STORE -> PreOrderHeaderSelector.selectByPreferredType(favor)
                FavorStage.LEAVING_STORE -> DeliveryHeaderSelector.selectByDeliveryType(favor)
                FavorStage.AT_DOOR -> CompleteOrderHeader.completeOrder
                FavorStage.RETURN -> ReturnToStoreWithCallFactory.selectHeader(favor)
                FavorStage.PRICE_RIGHT -> ConfirmOrderHeader.confirmOrder
                else -> DranoTroHeaders.emptyDranoTroHeader
            }

        /**
         * ACCEPTED here is the only place in the file where the sections depend on more than the
         * stage.
         */
        override fun sectionsFor(favor: Favor): List<DranoTroSectionType> =
            when (favor.getStage()) {
                // favorTypeDetails may be null, and the safe call then yields null. Null matches
                // neither listed value, so it falls to else and gives BATCHING, CUSTOMER, ITEMS.
                // CALL_AHEAD or ONLINE put MERCHANT in the third slot instead; for example, an
                // ONLINE favor at ACCEPTED gets BATCHING, CUSTOMER, MERCHANT.
                FavorStage.ACCEPTED -> when (favor.favorTypeDetails?.placeOrderPreferredType) {
                    FavorPlaceOrderPreferredType.CALL_AHEAD,
                    FavorPlaceOrderPreferredType.ONLINE -> listOf(BATCHING, CUSTOMER, MERCHANT)
                    else -> listOf(BATCHING, CUSTOMER, ITEMS)
                }
                FavorStage.ARRIVED_STORE -> listOf(BATCHING, CUSTOMER)
                FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> listOf(BATCHING, MERCHANT, ITEMS)
                FavorStage.RETURN -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.PRICE_RIGHT -> listOf(BATCHING, CUSTOMER, ITEMS, MERCHANT)
                else -> listOf(BATCHING, CUSTOMER)
            }

        override fun hashCode() = 1504380860

        override fun toString() = "MarketplacePlaceAndPay"
    }

    // ── FleetPickupAndDeliver ───────────────────────────────────────────────
    object FleetPickupAndDeliverStrategy : DranoTroStrategy {

        /**
         * There is no PRICE_RIGHT branch, so a favor at that stage gets the empty header from
         * else. sectionsFor still returns the four-section PRICE_RIGHT list for the same favor.
         */
        override fun headerFor(favor: Favor): DranoTroHeader =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> HeadToStorePlaceOrderHeaders.headToStoreAndPlaceOrder
                FavorStage.ARRIVED_STORE -> PickupHeaders.pickupOrderAndCheckAnyNotes
                FavorStage.LEAVING_STORE -> CustomerDeliveryHeaders.selectHeader(favor)
                FavorStage.AT_DOOR -> CompleteOrderHeaders.completeOrder
                FavorStage.RETURN -> ReturnToStoreCallHeaders.selectHeader(favor)
                else -> DranoTroHeaders.emptyDranoTroHeader
            }

        /**
         * ACCEPTED includes MERCHANT rather than ITEMS, the same list the marketplace pickup
         * object uses at that stage.
         */
        override fun sectionsFor(favor: Favor): List<DranoTroSectionType> =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> listOf(BATCHING, CUSTOMER, MERCHANT)
                FavorStage.ARRIVED_STORE -> listOf(BATCHING, CUSTOMER)
                FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> listOf(BATCHING, MERCHANT, ITEMS)
                FavorStage.RETURN -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.PRICE_RIGHT -> listOf(BATCHING, CUSTOMER, ITEMS, MERCHANT)
                else -> listOf(BATCHING, CUSTOMER)
            }

        override fun hashCode() = -1658410327

        override fun toString() = "FleetPickupAndDeliver"
    }

    // ── FleetPickupAndDeliverBatch ──────────────────────────────────────────
    object FleetPickupAndDeliverBatchStrategy : DranoTroStrategy {

        /**
         * ACCEPTED, ARRIVED_STORE and AT_DOOR are fixed headers, while LEAVING_STORE and RETURN
         * hand the favor to selectors. As in the other fleet objects, PRICE_RIGHT has no branch
         * and falls to the empty header.
         */
        override fun headerFor(favor: Favor): DranoTroHeader =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> HeadToStoreHeaders.headToStoreForAllOrders
                FavorStage.ARRIVED_STORE -> PickupHeader.pickupOrdersAndUseInsulatedBags
                FavorStage.LEAVING_STORE -> TripAwareHeaders.headerFor(favor)
                FavorStage.AT_DOOR -> CompletionHeader.completeOrder
                FavorStage.RETURN -> ReturnToStoreHeaders.selectHeader(favor)
                else -> DranoTroHeaders.emptyDranoTroHeader
            }

        override fun sectionsFor(favor: Favor): List<DranoTroSectionType> =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> listOf(BATCHING, CUSTOMER, ITEMS)
                // This is the only ARRIVED_STORE list without BATCHING, and it puts ITEMS before
                // CUSTOMER. A caller that follows list order therefore sees items first at this
                // stage.
                FavorStage.ARRIVED_STORE -> listOf(ITEMS, CUSTOMER)
                FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> listOf(BATCHING, MERCHANT, ITEMS)
                FavorStage.RETURN -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.PRICE_RIGHT -> listOf(BATCHING, CUSTOMER, ITEMS, MERCHANT)
                else -> listOf(BATCHING, CUSTOMER)
            }

        override fun hashCode() = -425296367

        override fun toString() = "FleetPickupAndDeliverBatch"
    }

    // ── FleetShopAndDeliver ─────────────────────────────────────────────────
    object FleetShopAndDeliverStrategy : DranoTroStrategy {

        /**
         * ARRIVED_STORE uses a fixed header, and LEAVING_STORE and RETURN hand the favor to
         * selectors. PRICE_RIGHT has no branch, so it gets the empty header.
         */
        override fun headerFor(favor: Favor): DranoTroHeader =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> HeadToStorePlaceOrderAltHeaders.headToStoreAndPlaceOrder
                FavorStage.ARRIVED_STORE -> ShopInsideHeaders.shopInsideAndConfirmLocation
                FavorStage.LEAVING_STORE -> CustomerDeliveryVariantHeaders.selectHeader(favor)
                FavorStage.AT_DOOR -> CompleteOrderSecondaryHeaders.completeOrder
                FavorStage.RETURN -> ReturnToStoreNoCallHeaders.selectHeader(favor)
                else -> DranoTroHeaders.emptyDranoTroHeader
            }

        /**
         * Same table as the marketplace shop objects, with ITEMS rather than MERCHANT at ACCEPTED.
         */
        override fun sectionsFor(favor: Favor): List<DranoTroSectionType> =
            when (favor.getStage()) {
                FavorStage.ACCEPTED -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.ARRIVED_STORE -> listOf(BATCHING, CUSTOMER)
                FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> listOf(BATCHING, MERCHANT, ITEMS)
                FavorStage.RETURN -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.PRICE_RIGHT -> listOf(BATCHING, CUSTOMER, ITEMS, MERCHANT)
                else -> listOf(BATCHING, CUSTOMER)
            }

        override fun hashCode() = -548827549

        override fun toString() = "FleetShopAndDeliver"
    }

    // ── Unknown ─────────────────────────────────────────────────────────────
    object UnknownStrategy : DranoTroStrategy {

        /**
         * Names only the three stages from leaving the store onward. ACCEPTED, ARRIVED_STORE and
         * PRICE_RIGHT all fall to the empty header, even though sectionsFor answers for each of
         * them.
         */
        override fun headerFor(favor: Favor): DranoTroHeader =
            when (favor.getStage()) {
                FavorStage.LEAVING_STORE -> DeliveryTypeHeaders.headerFor(favor)
                FavorStage.AT_DOOR -> FinishOrderHeader.completeOrder
                FavorStage.RETURN -> ReturnToStoreOrCallHeader.headerFor(favor)
                else -> DranoTroHeaders.emptyDranoTroHeader
            }

        /**
         * Gives a full table despite the sparse header mapping, so a favor at ACCEPTED gets
         * BATCHING, CUSTOMER, ITEMS under an empty header. The branch order differs from the other
         * objects, but the values per stage match the marketplace shop tables.
         */
        override fun sectionsFor(favor: Favor): List<DranoTroSectionType> =
            when (favor.getStage()) {
                FavorStage.LEAVING_STORE, FavorStage.AT_DOOR -> listOf(BATCHING, MERCHANT, ITEMS)
                FavorStage.RETURN -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.ACCEPTED -> listOf(BATCHING, CUSTOMER, ITEMS)
                FavorStage.ARRIVED_STORE -> listOf(BATCHING, CUSTOMER)
                FavorStage.PRICE_RIGHT -> listOf(BATCHING, CUSTOMER, ITEMS, MERCHANT)
                else -> listOf(BATCHING, CUSTOMER)
            }

        override fun hashCode() = -625561509

        /**
         * The only name in this file without a Marketplace or Fleet prefix.
         */
        override fun toString() = "Unknown"
    }
}
