/*
 * Describes a collapsible section of rows with a title, collapsed and expanded subtitles, an
 * optional image and a section type.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import com.nortavo.neighborfavor.runner.R
import app.collapsable.CollapsableRow
import app.collapsable.CollapsableSection
import app.text.UiText
import app.text.resource
import java.util.UUID

data class DranoTroSection(
    override val items: List<CollapsableRow>,
    val title: UiText,
    val subTitleCollapsed: UiText,
    val subTitleExpanded: UiText = resource(R.string.collapse),
    var isCollapsed: Boolean = true,
    val imageUrl: String? = null,
    val imagePlaceholder: Int,
    val dranoTroSectionType: DranoTroSectionType
) : CollapsableSection {
    /**
     * Declared in the body, so equals ignores it and each copy gets a fresh id.
     */
    override val id: String = UUID.randomUUID().toString()
}
