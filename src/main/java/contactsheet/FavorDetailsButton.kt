package contactsheet

import androidx.annotation.DrawableRes

/**
 * A button or image slot of a favor-details contact row: a drawable icon, or an image loaded from
 * imageUrl with a placeholder while loading and an error icon when the load fails.
 */
data class FavorDetailsButton(
    @DrawableRes val icon: Int? = null,
    val imageUrl: String? = null,
    @DrawableRes val placeholder: Int? = null,
    @DrawableRes val errorIcon: Int? = null,
)
