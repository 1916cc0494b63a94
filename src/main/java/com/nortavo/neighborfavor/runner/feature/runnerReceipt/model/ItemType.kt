package com.nortavo.neighborfavor.runner.feature.runnerReceipt.model

/**
 * Enum representing the different types of operations that can be performed on receipt items
 * in the runner receipt screen.
 *
 * Types include:
 * - Adding and editing regular items
 * - Adding and editing discounts
 * - Adding fees
 */
enum class ItemType {
    ADD_ITEM,
    EDIT_ITEM,
    ADD_DISCOUNT,
    EDIT_DISCOUNT,
    ADD_FEE,
}
