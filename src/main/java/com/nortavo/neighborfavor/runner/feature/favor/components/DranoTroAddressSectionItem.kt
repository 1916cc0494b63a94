/*
 * Describes an address row with a required first line, an optional second line and elevator note,
 * and a hide flag.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import app.text.UiText
import app.collapsable.CollapsableRow
import java.util.UUID

data class DranoTroAddressSectionItem(
    val addressLine1: UiText,
    val addressLine2: UiText? = null,
    val elevatorAvailable: UiText? = null,
    val isHideAddress: Boolean = false
) : CollapsableRow {
    /**
     * The id is declared outside the constructor, so equals ignores it and copy() generates a new
     * one.
     */
    override val id: String = UUID.randomUUID().toString()
}
