package promo

/**
 * Tooltip of a promo campaign page: a title and its description.
 */
data class TooltipInfo(
    val title: String,
    val description: String,
)
