package com.nortavo.neighborfavor.runner.extensions

import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItemStatusType

/**
 * Determine if an [OrderItem] has the [OrderItemStatusType.ITEM_REMOVED] status set
 *
 * @return true if removed status, false otherwise
 */
fun OrderItem.hasItemBeenRemoved(): Boolean {
  // True if any status is ITEM_REMOVED, whatever else is set. An empty list gives false.
  return statusList.any {
    it.id == OrderItemStatusType.ITEM_REMOVED
  }
}
