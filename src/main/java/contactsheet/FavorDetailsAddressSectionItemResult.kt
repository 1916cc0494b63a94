package contactsheet

import androidx.annotation.StyleRes

/**
 * A contact row or message dialog of the favor details screen, as built by the view model:
 * title and body texts, the analytics id of its action, whether it shows a chevron, the leading
 * row and trailing buttons, and optional ids of its title and text style.
 */
data class FavorDetailsAddressSectionItemResult(
    val customerBody: String?,
    val actionBinding: String? = null,
    val enableClickId: Boolean = false,
    val favorTitleRow: FavorDetailsRow,
    val rightOption: FavorDetailsRightOption,
    val favorTitle: String?,
    val titleID: Int = 0,
    @StyleRes val descriptionID: Int = 0,
)
