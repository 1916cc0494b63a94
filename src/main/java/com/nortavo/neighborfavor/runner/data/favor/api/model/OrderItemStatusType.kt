/*
 * Enum of the five type values an OrderItemStatus id can hold.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

enum class OrderItemStatusType {
    PRICE_UPDATED,
    QUANTITY_INCREASED,
    QUANTITY_DECREASED,
    ITEM_REMOVED,
    ITEM_ADDED
}
