package menu

import androidx.annotation.DrawableRes
import app.text.UiText

/**
 * The content of a dropdown menu: sections, each with an optional header and its items.
 */
data class MenuSections(
    val sections: List<Section>,
) {
    data class Section(
        val header: Header?,
        val items: List<Item>,
    )

    data class Header(
        val title: UiText,
    )

    data class Item(
        @DrawableRes val iconRes: Int,
        val text: UiText,
        val onClick: () -> Unit,
    )
}
