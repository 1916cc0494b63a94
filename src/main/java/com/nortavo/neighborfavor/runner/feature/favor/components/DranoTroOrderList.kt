/*
 * Collapsible row that nests other rows, empty by default, so rows can be grouped.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import app.collapsable.CollapsableRow
import java.util.UUID

data class DranoTroOrderList(
    val items: List<CollapsableRow> = emptyList()
) : CollapsableRow {
    override val id: String = UUID.randomUUID().toString()
}
