/*
 * Converts a shop order detail response into the domain ShopOrder, with one ShopProduct per
 * ordered item. toShopOrder drives the whole conversion. For each item it gathers the shopped
 * entries that share its id (picks) and those that name it as originalItemId (substitutions), then
 * hands both lists to the status, scan and substitution helpers. The private helpers are stateless
 * translations that replace missing or unrecognized values with fixed defaults, so the mapper
 * keeps no state and its calls need no order.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.nortavo.neighborfavor.runner.features.shop.data.api.ContactType
import com.nortavo.neighborfavor.runner.features.shop.data.api.ItemSubTip
import com.nortavo.neighborfavor.runner.features.shop.data.api.ItemTip
import com.nortavo.neighborfavor.runner.features.shop.data.api.PickMethod
import com.nortavo.neighborfavor.runner.features.shop.data.api.PreferredItem
import com.nortavo.neighborfavor.runner.features.shop.data.api.ProductLocation
import com.nortavo.neighborfavor.runner.features.shop.data.api.QuantityUnit
import com.nortavo.neighborfavor.runner.features.shop.data.api.ScanDetails
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopOrder
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShopProduct
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingNotes
import com.nortavo.neighborfavor.runner.features.shop.data.api.ShoppingStatus
import com.nortavo.neighborfavor.runner.features.shop.data.api.Spec
import com.nortavo.neighborfavor.runner.features.shop.data.api.SubstitutionProduct
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ScannedUPCDto
import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemDto

class ShopOrderMapper {

  /**
   * Each item filters the whole shoppedItems list twice. An entry whose id matches one item and
   * whose originalItemId matches another is counted as a pick of the first and a substitution of
   * the second.
   */
  fun toShopOrder(response: ShopOrderDetailResponse): ShopOrder {
    val shoppingTips = toItemTips(response.shoppingTips)
    val products =
      response.items.map { shopOrderItem ->
        val picks = response.shoppedItems.filter { it.id == shopOrderItem.id }
        val substitutions = response.shoppedItems.filter { it.originalItemId == shopOrderItem.id }
        return@map ShopProduct(
          id = shopOrderItem.id,
          shoppingSequence = shopOrderItem.shoppingSequence,
          name = shopOrderItem.description,
          quantity = shopOrderItem.quantity,
          quantityUnit = toQuantityUnit(shopOrderItem.unit),
          pickUnit = toQuantityUnit(shopOrderItem.shopUnit),
          imageUrl = shopOrderItem.imageUrl,
          averageWeight = shopOrderItem.averageWeight,
          size = shopOrderItem.size,
          category = shopOrderItem.category,
          upcs = shopOrderItem.upcs,
          location = toShopLocation(shopOrderItem.location),
          status = toShoppingStatus(shopOrderItem, picks, substitutions),
          scannedItems = toScanDetailsList(picks),
          requiresIdCheck = shopOrderItem.requireIdCheck,
          pickMethod = toPickMethod(shopOrderItem.pickMethod),
          isInStock = shopOrderItem.inStock,
          spec = toSpec(shopOrderItem),
          notes = shopOrderItem.notes,
          specialInstructions = shopOrderItem.specialInstructions,
          contactType = toContactType(shopOrderItem.substitutionPreference),
          preferredItems = toPreferredItems(shopOrderItem),
          substitutions = toSubstitutedItems(substitutions),
          tipsId = shopOrderItem.tipsRefId,
        )
      }

    val shoppingNotes =
      ShoppingNotes(
        notes = response.notes,
      )

    return ShopOrder(
      orderId = response.orderId,
      externalOrderId = response.externalOrderId,
      shopProducts = products,
      checkoutLanes = response.checkoutLanes,
      notes = shoppingNotes,
      contactType = toContactType(response.substitutionPreference),
      shoppingTips = shoppingTips,
    )
  }

  private fun toShopLocation(location: ShopLocationDTO?): ProductLocation? {
    return location?.let {
      ProductLocation(
        aisle = it.aisle,
        shelf = it.shelf,
        side = it.side,
        section = it.section,
        additionalInfo = it.additionalInfo,
        mapUrl = it.mapUrl,
      )
    }
  }

  private fun toSpec(product: ShopOrderItemDTO): Spec {
    // The identifier falls back from the explicit spec to the first listed UPC and then to an
    // empty string, so a product with neither still gets a Spec.
    val identifier = product.spec?.identifier ?: product.upcs.firstOrNull().orEmpty()
    return Spec(
      identifier = identifier,
      type =
        product.spec?.type?.let { toSpecType(it) }
          ?: when {
            // This applies when no spec type is given or it is UNKNOWN, which maps to null. A
            // non-blank identifier of at most five characters is PLU and anything else, empty
            // included, is UPC: "4011" gives PLU, while a twelve-digit code gives UPC.
            identifier.isNotBlank() &&
            identifier.length <= 5 -> Spec.Type.PLU
            else -> Spec.Type.UPC
          },
    )
  }

  private fun toScanDetailsList(scannedItems: List<ShoppedItemDto>): List<ScanDetails> {
    // Flattens every scan of every pick into one list, so two shopped entries with two scans each
    // yield four ScanDetails.
    return scannedItems.flatMap { shoppedItemDto ->
      shoppedItemDto.scannedUpcs.map { scannedUPC -> toScanDetails(scannedUPC) }
    }
  }

  private fun toScanDetails(scan: ScannedUPCDto) =
    ScanDetails(scan.upc, scan.quantity, toScanSource(scan.source), toQuantityUnit(scan.unit))

  private fun toSpecType(type: SpecDTO.Type) =
    when (type) {
      SpecDTO.Type.UNKNOWN -> null
      SpecDTO.Type.PLU -> Spec.Type.PLU
      SpecDTO.Type.UPC -> Spec.Type.UPC
    }

  /**
   * Only the exact lowercase string "scanner" maps to SCANNER; any other value, including a
   * differently cased one, is manual entry.
   */
  private fun toScanSource(source: String) =
    if (source == "scanner") ScanDetails.ScanSource.SCANNER
    else ScanDetails.ScanSource.MANUAL_ENTRY

  private fun toShoppingStatus(
    product: ShopOrderItemDTO,
    picks: List<ShoppedItemDto>,
    substitutions: List<ShoppedItemDto>,
  ): ShoppingStatus {
    // Branches are checked in order, so any substitution makes the item SUBSTITUTED even when
    // picks also exist. The unit check compares the raw unit strings, not the mapped QuantityUnit
    // values.
    return when {
      substitutions.isNotEmpty() -> ShoppingStatus.SUBSTITUTED
      picks.isEmpty() && substitutions.isEmpty() -> ShoppingStatus.NOT_SHOPPED
      // A single pick with no scans counts as a short. Two or more unscanned picks fall through to
      // the quantity check, total zero there and end as INCOMPLETE for any nonzero ordered
      // quantity.
      picks.size == 1 && picks.last().scannedUpcs.isEmpty() -> ShoppingStatus.SHORT
      // the order unit differs from the shop unit and the item is not scanned: counts as shopped
      product.unit != product.shopUnit &&
        toPickMethod(product.pickMethod) != PickMethod.SCAN -> ShoppingStatus.SHOPPED
      else -> {
        // check if the actual quantity matches the ordered quantity
        val actualQuantity =
          picks.fold(0f) { total, pick -> total + pick.scannedUpcs.fold(0f) { sum, scan -> sum + scan.quantity } }
        when {
          // This is an exact float comparison: ordered 3 with scans of 2 and 1 sums to 3 and is
          // SHOPPED, while a sum of 2 or 4 gives INCOMPLETE.
          product.quantity == actualQuantity -> ShoppingStatus.SHOPPED
          else -> ShoppingStatus.INCOMPLETE
        }
      }
    }
  }

  /**
   * Unrecognized pick method strings default to SCAN, which also keeps such items out of the
   * unit-mismatch shortcut in toShoppingStatus.
   */
  private fun toPickMethod(pickMethod: String) = PickMethod.fromDto(pickMethod) ?: PickMethod.SCAN

  private fun toQuantityUnit(unit: String) = QuantityUnit.fromDto(unit) ?: QuantityUnit.EACH

  /**
   * A missing preference or contact type gives NONE, the same as UNKNOWN and NO_SUB. SEE_NOTES and
   * PREFERRED_LIST collapse into RUNNER_JUDGMENT. The order-level and item-level preferences both
   * use this mapping.
   */
  private fun toContactType(preference: SubstitutionPreferenceDTO?): ContactType {
    return when (preference?.contactType) {
      null,
      SubstitutionPreferenceDTO.ContactTypeDTO.UNKNOWN,
      SubstitutionPreferenceDTO.ContactTypeDTO.NO_SUB -> ContactType.NONE
      SubstitutionPreferenceDTO.ContactTypeDTO.RUNNER_JUDGMENT,
      SubstitutionPreferenceDTO.ContactTypeDTO.SEE_NOTES,
      SubstitutionPreferenceDTO.ContactTypeDTO.PREFERRED_LIST -> ContactType.RUNNER_JUDGMENT
      SubstitutionPreferenceDTO.ContactTypeDTO.CALL -> ContactType.CALL
      SubstitutionPreferenceDTO.ContactTypeDTO.TEXT -> ContactType.TEXT
    }
  }

  /**
   * UPCs stay empty, and an ID check is required when the response omits it.
   */
  private fun toSubstitutedItems(substitutions: List<ShoppedItemDto>): List<SubstitutionProduct> {
    return substitutions.map {
      // Each substitution keeps its own scans, separate from the pick scans collected into the
      // product's scannedItems; image and location are not carried over.
      SubstitutionProduct(
        id = it.id,
        name = it.description,
        imageUrl = null,
        location = null,
        scannedItems = it.scannedUpcs.map { scannedUPCDto -> toScanDetails(scannedUPCDto) },
        quantityUnit = toQuantityUnit(it.unit),
        size = it.size,
        averageWeight = it.averageWeight,
        category = it.category,
        upcs = emptyList(),
        requiresIdCheck = it.requireIdCheck ?: true,
        shortReason = it.shortReason,
        pickUnit = toQuantityUnit(it.shopUnit),
        pickMethod = toPickMethod(it.pickMethod),
      )
    }
  }

  private fun toPreferredItems(shopOrderItem: ShopOrderItemDTO): List<PreferredItem> {
    // A missing preference or preferred list yields an empty list rather than null.
    return shopOrderItem.substitutionPreference?.preferredItems?.map {
      PreferredItem(
        imageUrl = it.imageUrl,
        description = it.description,
        location = it.locationString,
      )
    } ?: emptyList()
  }

  private fun toItemTips(tips: List<ItemTipDto>?): List<ItemTip> {
    // Missing tip or sub-tip lists become empty lists.
    return (tips ?: emptyList()).map { shoppingTip ->
      ItemTip(
        id = shoppingTip.id,
        category = shoppingTip.category,
        title = shoppingTip.title,
        description = shoppingTip.description,
        imageUrl = shoppingTip.imageUrl,
        subTips = (shoppingTip.subTips ?: emptyList()).map {
          ItemSubTip(
            title = it.title,
            description = it.description,
            imageUrl = it.imageUrl,
          )
        },
      )
    }
  }
}
