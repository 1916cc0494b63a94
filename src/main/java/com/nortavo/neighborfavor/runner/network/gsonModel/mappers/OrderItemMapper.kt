/*
 * Turns an OrderItem into an OrderItemInfo receipt row and wraps the outcome in a Result. map
 * calls toReceiptItem, logs under TAG and returns a failure when an IllegalStateException is
 * thrown.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.mappers

import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.ItemType
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.model.OrderItemInfo
import com.nortavo.neighborfavor.runner.utils.LogHelper

class OrderItemMapper :
    ObjectMapper<OrderItem, OrderItemInfo> {

    /**
     * Only IllegalStateException is turned into a failure; any other exception still propagates to
     * the caller.
     */
    fun map(dto: OrderItem): Result<OrderItemInfo> {
        return try {
            Result.success(toReceiptItem(dto))

        } catch (t: IllegalStateException) {
            LogHelper.logError(TAG, t, "OrderItem.DTO was invalid")
            // The same exception becomes the failure's cause, after it has been logged.
            Result.failure(t)
        }
    }

    /**
     * quantity and originalQuantity both start from quantityDto, so a freshly mapped item begins
     * unedited.
     */
    private fun toReceiptItem(from: OrderItem): OrderItemInfo {
        // Every mapped item gets EDIT_ITEM, whatever the input holds.
        val itemType = ItemType.EDIT_ITEM
        // A null quantity makes the total zero. For example, quantity 3 at effectivePrice 250
        // gives priceSubTotal 750.
        return OrderItemInfo(
            id = from.id, title = from.description, menuItemId = from.menuItemId,
            quantity = from.quantityDto, originalQuantity = from.quantityDto,
            price = from.effectivePrice, priceSubTotal = (from.quantityDto ?: 0) * from.effectivePrice,
            itemType = itemType, itemState = ReceiptSummaryViewModel.defaultItemState
        )
    }

    // TAG for logging
    companion object {
        private const val TAG = "OrderItemMapper"
    }

}
