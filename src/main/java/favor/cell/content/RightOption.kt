/*
 * Holds a cell's right-side content: detail text, a square image, leading and trailing icons with
 * their actions and click flags, and toggle switch state.
 */
package favor.cell.content

import androidx.annotation.ColorRes

/**
 * All three toggle flags default to false, so a switch is off and disabled unless they are set.
 */
data class RightOption(
    val detail: String? = null,
    @ColorRes val detailColor: Int? = null,
    val leadingOptionAction: OptionAction? = null,
    val leadingIcon: ImageContent? = null,
    val leadingIconClickable: Boolean = false,
    val leadingIconInvisibleWithoutContent: Boolean = false,
    val squareImage: ImageContent? = null,
    val trailingOptionAction: OptionAction? = null,
    val trailingIcon: ImageContent? = null,
    val trailingIconClickable: Boolean = false,
    val isToggleSwitch: Boolean = false,
    val toggleSwitchOn: Boolean = false,
    val toggleSwitchEnabled: Boolean = false
)
