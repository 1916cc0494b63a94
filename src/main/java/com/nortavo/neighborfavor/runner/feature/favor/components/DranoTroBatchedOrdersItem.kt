/*
 * A single batched-orders row, whose id is generated once at object initialization.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import app.collapsable.CollapsableRow
import java.util.UUID

data object DranoTroBatchedOrdersItem : CollapsableRow {
    override val id: String = UUID.randomUUID().toString()
}
