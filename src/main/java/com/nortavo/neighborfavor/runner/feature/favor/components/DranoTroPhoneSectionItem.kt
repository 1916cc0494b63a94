/*
 * Collapsible row with a required phone number and an optional UiText order preference.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import app.collapsable.CollapsableRow
import app.text.UiText
import java.util.UUID

data class DranoTroPhoneSectionItem(
    val phoneNumber: String,
    val orderPreference: UiText?
) : CollapsableRow {
    override val id: String = UUID.randomUUID().toString()
}
