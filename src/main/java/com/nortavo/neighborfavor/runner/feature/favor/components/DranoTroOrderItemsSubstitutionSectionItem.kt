/*
 * Collapsible row pairing an Int icon with a UiText title, with a new random id per instance.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import app.collapsable.CollapsableRow
import app.text.UiText
import java.util.UUID

data class DranoTroOrderItemsSubstitutionSectionItem(
    val icon: Int,
    val title: UiText
) : CollapsableRow {
    override val id: String = UUID.randomUUID().toString()
}
