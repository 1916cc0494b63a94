/*
 * Resolves a favor's strategy in two stages. First it requires favorTypeDetails, then it branches
 * on typeCode into one of two private subtype tables, and each table has its own fallback.
 */
package favor.mapping

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorSubType
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorTypeDetails
import dranotro.DranoTroStrategy

/**
 * Picks a DranoTroStrategy from the favor's type code and subtype. Any combination not listed
 * here yields UnknownStrategy.
 */
object FavorTypeResolver {

    /**
     * A PICKUP_AND_DELIVER subtype gets a fleet strategy here but a marketplace one in
     * resolvePlaceStrategy. PLACE_AND_PAY, plain SHOP_AND_DELIVER and CUSTOM fall to
     * UnknownStrategy in this table.
     */
    private fun resolveDeliveryStrategy(
        favorTypeDetails: FavorTypeDetails
    ): DranoTroStrategy = when (favorTypeDetails.favorSubType) {
        FavorSubType.PICKUP_AND_DELIVER -> DranoTroStrategy.FleetPickupAndDeliverStrategy
        FavorSubType.PICKUP_AND_DELIVER_BATCH -> DranoTroStrategy.FleetPickupAndDeliverBatchStrategy
        FavorSubType.SHOP_AND_DELIVER_HEB -> DranoTroStrategy.FleetShopAndDeliverStrategy

        else -> DranoTroStrategy.UnknownStrategy
    }

    private fun resolvePlaceStrategy(
        favorTypeDetails: FavorTypeDetails
    ): DranoTroStrategy = when (favorTypeDetails.favorSubType) {
        FavorSubType.PLACE_AND_PAY -> DranoTroStrategy.MarketplacePlaceAndPayStrategy
        FavorSubType.PICKUP_AND_DELIVER -> DranoTroStrategy.MarketplacePickupAndDeliverStrategy
        FavorSubType.SHOP_AND_DELIVER -> DranoTroStrategy.MarketplaceShopAndDeliverStrategy
        FavorSubType.SHOP_AND_DELIVER_HEB -> DranoTroStrategy.MarketplaceShopAndDeliverAcmeStrategy
        FavorSubType.CUSTOM -> DranoTroStrategy.MarketplaceCustomStrategy
        else -> DranoTroStrategy.UnknownStrategy
    }

    /**
     * A null favorTypeDetails yields UnknownStrategy before typeCode is examined, so a favor with
     * typeCode 1 but no details still resolves to unknown.
     */
    fun resolveFavorStrategy(
        favor: Favor
    ): DranoTroStrategy = favor.favorTypeDetails?.let {favorTypeDetails ->
        // Type code 2 uses the delivery strategies, type code 1 the place strategies.
        when (favor.typeCode) {
            2 -> resolveDeliveryStrategy(favorTypeDetails = favorTypeDetails)
            1 -> resolvePlaceStrategy(favorTypeDetails = favorTypeDetails)

            else -> DranoTroStrategy.UnknownStrategy
        }
    } ?: DranoTroStrategy.UnknownStrategy
}
