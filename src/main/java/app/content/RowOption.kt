/*
 * Models a row's option as one of two variants, a toggle or an icon, each with an optional click
 * action.
 */
package app.content

import androidx.compose.ui.graphics.Color

sealed class RowOption {
    /**
     * Only initialCheckedState is required; every other field has a default.
     */
    data class Toggle(
        val initialCheckedState: Boolean,
        val reactToCellOnClick: Boolean = false,
        val toggleOnEvent: Boolean = true,
        val clickAction: ClickAction? = null,
        val isEnabled: Boolean = true
    ) : RowOption()

    data class Icon(
        val leadingIcon: ImageContent? = null,
        val detail: String? = null,
        val detailColor: Color? = null,
        val clickAction: ClickAction? = null
    ) : RowOption()
}
