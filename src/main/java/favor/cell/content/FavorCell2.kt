/*
 * Bundles, as one immutable value, the texts, styles, colors, click settings and left and right
 * options of a single cell. Every property has a default, so callers name only what they set.
 */
package favor.cell.content

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * Body and detail each take a literal String and a string resource, both optional. Nothing here
 * decides which one wins.
 */
data class FavorCell(
    val body: String? = null,
    @StyleRes val bodyStyle: Int? = null,
    @ColorRes val bodyColor: Int? = null,
    @StringRes val bodyRes: Int? = null,

    val clickAction: String? = null,
    val clickId: String? = null,
    val clickable: Boolean = false,

    val disabled: Boolean = false,
    val detail: String? = null,
    @ColorRes val detailColor: Int? = null,
    @StyleRes val detailStyle: Int? = null,
    @StringRes val detailRes: Int? = null,
    val leftOption: LeftOption? = null,
    val rightOption: RightOption? = null,
    val title: String? = null,
    @DrawableRes val titleIcon: Int? = null,
    val titleIconClickable: Boolean = false,
    @ColorRes val titleColor: Int? = null,
    @StyleRes val titleStyle: Int? = null,
    val bodyMaxLines: Int = 2,
    val detailMaxLines: Int = 1,
    val showBottomBorder: Boolean = true
    )
