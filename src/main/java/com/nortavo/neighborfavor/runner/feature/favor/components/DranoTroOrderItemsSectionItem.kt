/*
 * Bundles the display data for one order item row in a collapsible section, including a removed
 * flag.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import app.collapsable.CollapsableRow
import app.text.UiText
import java.util.UUID

data class DranoTroOrderItemsSectionItem(
    val quantity: UiText,
    val itemName: UiText,
    val orderItemOptionRows: List<OrderItemOptionRow>?,
    val hasItemBeenRemoved: Boolean,
    val sizeText: String?,
    val instructions: String?
) : CollapsableRow {
    /**
     * Declared in the body, so equals and copy ignore it, and each instance, copies included, gets
     * a new random id.
     */
    override val id: String = UUID.randomUUID().toString()
}
