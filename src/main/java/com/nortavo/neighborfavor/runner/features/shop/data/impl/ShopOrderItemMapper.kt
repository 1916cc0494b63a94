/*
 * Converts a shop order item DTO into the SubstitutionProduct model used by the shop feature. Most
 * fields are copied across directly, and the description becomes the name. The nested location
 * gets its own conversion. The unit, shop unit and pick method arrive as nullable strings and are
 * turned into enums, with a fixed default when a string is absent.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.nortavo.neighborfavor.runner.features.shop.data.api.PickMethod
import com.nortavo.neighborfavor.runner.features.shop.data.api.ProductLocation
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct

class ShopOrderItemMapper {
    /**
     * A missing location stays null rather than becoming an empty ProductLocation, so callers can
     * tell that no location was sent.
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

    /**
     * Only a null string falls back to SCAN; any non-null string is passed to PickMethod.fromDto.
     */
    private fun toPickMethod(pickMethod: String?): PickMethod {
        return pickMethod?.let { PickMethod.fromDto(it) } ?: PickMethod.SCAN
    }

    /**
     * A null unit becomes EACH; any other string is passed to QuantityUnit.fromDto.
     */
    private fun toQuantityUnit(unit: String?): QuantityUnit {
        return unit?.let { QuantityUnit.fromDto(it) } ?: QuantityUnit.EACH
    }

    /**
     * The unit and the shop unit each go through toQuantityUnit separately, so a missing shop unit
     * becomes EACH even when the item unit is set.
     */
    fun toItem(item: ShopOrderItemDTO): SubstitutionProduct {
        return SubstitutionProduct(
            id = item.id,
            name = item.description,
            imageUrl = item.imageUrl,
            location = toLocation(item.location),
            quantityUnit = toQuantityUnit(item.unit),
            size = item.size,
            averageWeight = item.averageWeight,
            isInStock = item.inStock ,
            category = item.category,
            upcs = item.upcs,
            requiresIdCheck = item.requireIdCheck ,
            pickUnit = toQuantityUnit(item.shopUnit),
            pickMethod = toPickMethod(item.pickMethod),
        )
    }
}
