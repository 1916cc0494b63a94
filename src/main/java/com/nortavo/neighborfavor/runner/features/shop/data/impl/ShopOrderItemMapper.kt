/*
 * Converts a shop order item DTO into the SubstitutionProduct model, copying most fields straight
 * across and normalizing the location, quantity units and pick method. Unit and pick-method
 * strings that fromValue returns null for fall back to fixed defaults, so the result never holds a
 * null unit or pick method.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.nortavo.neighborfavor.runner.features.shop.data.api.PickMethod
import com.nortavo.neighborfavor.runner.features.shop.data.api.ProductLocation
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct

class ShopOrderItemMapper {
    /**
     * A null location stays null; it never becomes an empty ProductLocation.
     */
    private fun toLocation(location: ShopLocationDTO?): ProductLocation? {
        return if (location != null) {
            ProductLocation(
                aisle = location.aisle,
                side = location.side ,
                shelf = location.shelf ,
                section = location.section ,
                additionalInfo = location.additionalInfo ,
                mapUrl = location.mapUrl ,
            )
        } else {
            null
        }
    }

    private fun toPickMethod(pickMethod: String?): PickMethod {
        // A null or unrecognized string becomes SCAN, for example any value fromValue cannot
        // resolve yields SCAN.
        return PickMethod.fromValue(pickMethod) ?: PickMethod.SCAN
    }

    private fun toQuantityUnit(unit: String?): QuantityUnit {
        // Follows the same fallback rule as toPickMethod with EACH as the default; used for both
        // shopUnit and pickUnit.
        return QuantityUnit.fromValue(unit) ?: QuantityUnit.EACH
    }

    fun toItem(item: ShopOrderItemDTO): SubstitutionProduct {
        return SubstitutionProduct(
            productId = item.id,
            description= item.description,
            imageUrl = item.imageUrl,
            location = toLocation(item.location),
            shopUnit = toQuantityUnit(item.shopUnit),
            sellByLabel = item.sellByLabel,
            averageWeight = item.averageWeight,
            inStock = item.inStock ,
            category = item.category,
            upcs = item.upcs,
            requireIdCheck = item.requireIdCheck ,
            pickUnit = toQuantityUnit(item.pickUnit),
            pickMethod = toPickMethod(item.pickMethod),
        )
    }
}
