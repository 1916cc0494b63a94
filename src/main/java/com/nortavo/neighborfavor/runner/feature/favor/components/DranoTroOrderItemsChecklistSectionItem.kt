/*
 * Collapsible row holding only a String callback; data-class equality compares that lambda by
 * reference.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import app.collapsable.CollapsableRow
import java.util.UUID

data class DranoTroOrderItemsChecklistSectionItem(
    val viewAsChecklist: (String) -> Unit
) : CollapsableRow {
    override val id: String = UUID.randomUUID().toString()
}
