/*
 * Wraps an order item so it can appear as a checklist element.
 */
package com.nortavo.neighborfavor.runner.model

import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItem

data class OrderItemChecklistElement(val orderItem: OrderItem)
    : ChecklistItem
