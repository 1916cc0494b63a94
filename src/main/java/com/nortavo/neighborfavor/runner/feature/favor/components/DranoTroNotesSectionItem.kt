/*
 * Collapsible row carrying optional notes text, null by default, with its own random id.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import app.collapsable.CollapsableRow
import java.util.UUID

data class DranoTroNotesSectionItem(
    val notes: String? = null
) : CollapsableRow {
    override val id: String = UUID.randomUUID().toString()
}
