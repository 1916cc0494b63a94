/*
 * Describes one cell: optional left and right content, required main content, a bottom border
 * kind, an enabled flag and an optional click action.
 */
package com.brivodor.delivery.shared.design.systems.components.favor.cell.model

import app.content.ClickAction
import app.content.ContentSlot
import app.content.MainContentOptions
import app.content.RowOption

public data class FavorCell(
    val leftOption: ContentSlot? = null,
    val mainContentOptions: MainContentOptions,
    val rightOption: RowOption? = null,
    val bottomBorder: BottomBorderType = BottomBorderType.MARGIN,
    val isEnabled: Boolean = true,
    val clickAction: ClickAction? = null
) {
    /**
     * FavorCell uses MARGIN when no border kind is given.
     */
    public enum class BottomBorderType {
        NONE,
        FULL_SIZE,
        MARGIN
    }
}
